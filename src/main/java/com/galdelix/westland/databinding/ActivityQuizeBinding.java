/*
 * Gives typed access to the activity_quize layout and its rcyList list. The factories resolve
 * R.layout.activity_quize through ViewDataBinding, which constructs the concrete subclass. That
 * subclass passes rcyList into this constructor and stores the QuizeViewModel through
 * setViewModel, which getViewModel reads back.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galdelix.westland.R;
import com.galdelix.westland.quize.QuizeViewModel;

/**
 * Base type for the activity_quize binding: the quiz question list. It holds the views with ids
 * and the bound QuizeViewModel; the concrete class supplies setViewModel.
 */
public abstract class ActivityQuizeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcyList;

  @Bindable
  protected QuizeViewModel mViewModel;

  /**
   * rcyList is final and must be found before this runs. _localFieldCount, which
   * ActivityQuizeBindingImpl sets to 1, goes on to ViewDataBinding.
   */
  protected ActivityQuizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcyList = rcyList;
  }

  public abstract void setViewModel(@Nullable QuizeViewModel viewModel);

  @Nullable
  public QuizeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityQuizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component. attachToRoot decides whether the tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuizeBinding>inflateInternal(inflater, R.layout.activity_quize, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree through the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the tree has no parent, so its root layout
    // parameters are not resolved.
    return ViewDataBinding.<ActivityQuizeBinding>inflateInternal(inflater, R.layout.activity_quize, null, false, component);
  }

  public static ActivityQuizeBinding bind(@NonNull View view) {
    // Delegates to the cast variant below with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_quize.
    return (ActivityQuizeBinding)bind(component, view, R.layout.activity_quize);
  }
}
