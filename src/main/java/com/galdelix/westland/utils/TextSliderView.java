/*
 * Slider page for the daimajia slider library that shows one image loaded by Glide from a URL,
 * with the text caption hidden.
 */
package com.galdelix.westland.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdelix.westland.R;
import com.bumptech.glide.Glide;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

public class TextSliderView extends BaseSliderView {

    /**
     * A single URL string that is loaded into the page image.
     */
    String urls;

    public TextSliderView(Context context, String urls) {
        super(context);
        this.urls = urls;
    }

    @Override
    public View getView() {
        // Inflating with a null parent ignores the layout params of the layout's root.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.render_type_text,null);
        ImageView target = v.findViewById(R.id.daimajia_slider_image);
        TextView description = v.findViewById(R.id.description);
        LinearLayout description_layout = v.findViewById(R.id.description_layout);
        // The description text is set, but its container is hidden on the next line, so the text
        // never shows.
        description.setText(getDescription());
        description_layout.setVisibility(View.GONE);

        v.findViewById(R.id.loading_bar).setVisibility(View.INVISIBLE);

        // im_error is used both as the placeholder while loading and as the image shown on
        // failure.
        Glide.with(v.getContext())
                .load(urls)
                .error(R.drawable.im_error)
                .placeholder(R.drawable.im_error)
                .into(target);
        return v;
    }
}
