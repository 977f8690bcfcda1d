/*
 * Keeps the two TextViews of activity_chat_detail and the ChatViewModel assigned to the layout,
 * and offers static factories that inflate the layout or bind an existing root. Inflate forms
 * without a component supply DataBindingUtil's default one, then reach inflateInternal with
 * R.layout.activity_chat_detail; the bind forms reach the base bind with the same id. The
 * overloads are declared in a different order from the other layouts, but each calls the same
 * library paths. The root LinearLayout is not exposed here; the concrete subclass holds it.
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
 * Base type for the binding of activity_chat_detail, one school message: its text and how long ago it came. It holds the bound
 * ChatViewModel; the concrete class supplies setViewModel.
 */
public abstract class ActivityChatDetailBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's mapped bindings.
   */
  @NonNull
  public final android.widget.TextView textView1;

  /**
   * Filled from slot 2 of the mapped bindings.
   */
  @NonNull
  public final android.widget.TextView tvMessageDate;

  /**
   * Null until setViewModel stores a value; getViewModel does not create one.
   */
  @Bindable
  protected ChatViewModel mViewModel;

  protected ActivityChatDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textView1,
      android.widget.TextView tvMessageDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.tvMessageDate = tvMessageDate;
  }

  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, then follows the explicit-component path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the views to root; false leaves them detached, with root only giving
    // layout parameters.
    return ViewDataBinding.<ActivityChatDetailBinding>inflateInternal(inflater, R.layout.activity_chat_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload with a null parent and false, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatDetailBinding>inflateInternal(inflater, R.layout.activity_chat_detail, null, false, component);
  }

  public static ActivityChatDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_chat_detail.
    return (ActivityChatDetailBinding)bind(component, view, R.layout.activity_chat_detail);
  }
}
