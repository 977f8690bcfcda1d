// Stand-in for ChatKit's MessageInput (not served here): a text box and a "Send" button built in
// code (no styling attributes). Send hands the text to the InputListener and clears the box when
// the listener returns true; blank text is not sent.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MessageInput extends LinearLayout {
    public interface InputListener {
        /** Returns true when the input was accepted and the box may be cleared. */
        boolean onSubmit(CharSequence input);
    }

    private final EditText inputText;
    private InputListener inputListener;

    public MessageInput(Context context) { this(context, null); }

    public MessageInput(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public MessageInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inputText = new EditText(context);
        inputText.setMaxLines(5);
        addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("Send");
        send.setOnClickListener(v -> submit());
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setInputListener(InputListener inputListener) { this.inputListener = inputListener; }

    private void submit() {
        String text = inputText.getText().toString();
        if (inputListener == null || text.trim().isEmpty()) return;
        if (inputListener.onSubmit(text)) inputText.setText("");
    }
}
