/*
 * Gives typed access to the activity_teacher_chat layout, exposing its message input view and
 * message RecyclerView as final fields. The inflate overloads and bind all pass this layout's id
 * to ViewDataBinding, and the shorter overloads fill in DataBindingUtil.getDefaultComponent(). A
 * subclass supplies the two views in the constructor and keeps the ChatViewModel through the
 * abstract setViewModel.
 */
package com.galdelix.westland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdelix.westland.R;
import com.galdelix.westland.chat.ChatViewModel;

/**
 * Base type for the binding of activity_teacher_chat, the chat thread with a teacher: the message list and the input box. It holds the bound
 * ChatViewModel; the concrete class supplies setViewModel.
 */
public abstract class ActivityTeacherChatBinding extends ViewDataBinding {
  /**
   * The MessageInput view from the chatkit library. The subclass takes it from slot 1 of its
   * binding array.
   */
  @NonNull
  public final com.stfalcon.chatkit.messages.MessageInput input;

  /**
   * Taken by the subclass from slot 2 of its binding array. Like input, it is final and set once.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView messagesList;

  @Bindable
  protected ChatViewModel mViewModel;

  /**
   * Both views arrive already cast by the subclass from the output of mapBindings.
   */
  protected ActivityTeacherChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.stfalcon.chatkit.messages.MessageInput input,
      androidx.recyclerview.widget.RecyclerView messagesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.messagesList = messagesList;
  }

  /**
   * The concrete binding chooses whether storing the model marks anything dirty.
   */
  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @Nullable
  public ChatViewModel getViewModel() {
    // Returns the stored model, or null before setViewModel has run.
    return mViewModel;
  }

  @NonNull
  public static ActivityTeacherChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, nothing is
    // attached and root may be null.
    return ViewDataBinding.<ActivityTeacherChatBinding>inflateInternal(inflater, R.layout.activity_teacher_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeacherChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching.
    return ViewDataBinding.<ActivityTeacherChatBinding>inflateInternal(inflater, R.layout.activity_teacher_chat, null, false, component);
  }

  public static ActivityTeacherChatBinding bind(@NonNull View view) {
    // Uses the default component. The cast in the overload below expects a binding made for this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeacherChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_teacher_chat.
    return (ActivityTeacherChatBinding)bind(component, view, R.layout.activity_teacher_chat);
  }
}
