/*
 * Gives the attendance tab a typed binding for framgnt_attd, built by inflation or from an already
 * inflated root view. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.framgnt_attd, and the bind overloads end in ViewDataBinding.bind with the same id. The
 * concrete binding calls the protected constructor with the resolved root, list and refresh
 * layout. Callers attach an AttdViewModel with setViewModel and read it back with getViewModel.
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
import com.galdelix.westland.attd.AttdViewModel;

/**
 * Base type for the binding of framgnt_attd, the attendance-by-date tab; the root is the snackbar host cdl. It holds the bound
 * AttdViewModel; the concrete class supplies setViewModel.
 */
public abstract class FramgntAttdBinding extends ViewDataBinding {
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout cdl;

  /**
   * Taken from slot 1 of the mapped views.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcyList;

  /**
   * Taken from slot 2 of the mapped views.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swpResfresh;

  @Bindable
  protected AttdViewModel mViewModel;

  /**
   * Views are stored once into final fields. _localFieldCount sizes ViewDataBinding's observable
   * slots, and the concrete binding gives 1.
   */
  protected FramgntAttdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.coordinatorlayout.widget.CoordinatorLayout cdl,
      androidx.recyclerview.widget.RecyclerView rcyList,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swpResfresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdl = cdl;
    this.rcyList = rcyList;
    this.swpResfresh = swpResfresh;
  }

  /**
   * Accepts null, which leaves getViewModel returning null.
   */
  public abstract void setViewModel(@Nullable AttdViewModel viewModel);

  /**
   * Returns null until a view model is set.
   */
  @Nullable
  public AttdViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root may be null; the tree is attached to root only when attachToRoot is true.
   */
  @NonNull
  public static FramgntAttdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramgntAttdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FramgntAttdBinding>inflateInternal(inflater, R.layout.framgnt_attd, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; attaching getRoot() is left to the caller.
   */
  @NonNull
  public static FramgntAttdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramgntAttdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FramgntAttdBinding>inflateInternal(inflater, R.layout.framgnt_attd, null, false, component);
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was set.
   */
  public static FramgntAttdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FramgntAttdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of framgnt_attd.
    return (FramgntAttdBinding)bind(component, view, R.layout.framgnt_attd);
  }
}
