/*
 * Gives access to the progress bar and the VideoEnabledWebView of activity_call_us, plus the
 * CallUsViewModel bound to the layout, and creates instances by inflating the layout or by binding
 * a root already on screen. Inflation calls without a component fall back to DataBindingUtil's
 * default and then reach inflateInternal with R.layout.activity_call_us; bind does the same
 * through the base bind. The root LinearLayout has no field here; the concrete subclass keeps it
 * privately.
 */
package com.galdelix.westland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdelix.westland.R;
import com.galdelix.westland.fristpage.callus.CallUsViewModel;
import com.galdelix.westland.utils.VideoEnabledWebView;

/**
 * Base type for activity_call_us (the phone contact page): the views with ids plus a bindable
 * CallUsViewModel that subclasses bind.
 */
public abstract class ActivityCallUsBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 2 of its mapped bindings, not slot 1, so constructor
   * argument order differs from slot order.
   */
  @NonNull
  public final ProgressBar pbProgressBar;

  /**
   * Filled from slot 1 of the mapped bindings.
   */
  @NonNull
  public final VideoEnabledWebView webViewRender;

  /**
   * Null until set; only setViewModel changes it.
   */
  @Bindable
  protected CallUsViewModel mViewModel;

  protected ActivityCallUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbProgressBar,
      VideoEnabledWebView webViewRender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbProgressBar = pbProgressBar;
    this.webViewRender = webViewRender;
  }

  public abstract void setViewModel(@Nullable CallUsViewModel viewModel);

  @Nullable
  public CallUsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCallUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToRoot false, so the returned root stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCallUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout joins root; with false root only lends layout parameters.
    return ViewDataBinding.<ActivityCallUsBinding>inflateInternal(inflater, R.layout.activity_call_us, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCallUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCallUsBinding>inflateInternal(inflater, R.layout.activity_call_us, null, false, component);
  }

  public static ActivityCallUsBinding bind(@NonNull View view) {
    // Binds to already inflated views, for instance after setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallUsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_call_us layout.
    return (ActivityCallUsBinding)bind(component, view, R.layout.activity_call_us);
  }
}
