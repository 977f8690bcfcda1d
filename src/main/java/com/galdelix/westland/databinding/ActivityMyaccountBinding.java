/*
 * Holds the four views of activity_myaccount, a coordinator, a progress bar, a list and a swipe
 * refresh container, as final fields set once at construction. It also holds a protected
 * MyaccountViewModel slot. The static inflate overloads go through ViewDataBinding.inflateInternal
 * with R.layout.activity_myaccount. The bind overloads go through ViewDataBinding.bind for an
 * existing tree. Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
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
import com.galdelix.westland.myaccount.MyaccountViewModel;

/**
 * Base type for the binding of activity_myaccount, the children list (my account and my children screens). It holds the bound
 * MyaccountViewModel; the concrete class supplies setViewModel.
 */
public abstract class ActivityMyaccountBinding extends ViewDataBinding {
  /**
   * Assigned only in the constructor; ActivityMyaccountBindingImpl passes the view mapped to this
   * id, and the three fields below work the same way.
   */
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout cdl;

  @NonNull
  public final android.widget.ProgressBar pbProgressBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcyList;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swpResfresh;

  /**
   * Null until the subclass's setViewModel stores one; getViewModel returns this reference
   * unchanged.
   */
  @Bindable
  protected MyaccountViewModel mViewModel;

  /**
   * The subclass casts each slot of its bindings array to the matching type and passes them in
   * this parameter order.
   */
  protected ActivityMyaccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.coordinatorlayout.widget.CoordinatorLayout cdl,
      android.widget.ProgressBar pbProgressBar,
      androidx.recyclerview.widget.RecyclerView rcyList,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swpResfresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdl = cdl;
    this.pbProgressBar = pbProgressBar;
    this.rcyList = rcyList;
    this.swpResfresh = swpResfresh;
  }

  public abstract void setViewModel(@Nullable MyaccountViewModel viewModel);

  @Nullable
  public MyaccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyaccountBinding>inflateInternal(inflater, R.layout.activity_myaccount, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyaccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree, because the two-argument overload passes root null and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyaccountBinding>inflateInternal(inflater, R.layout.activity_myaccount, null, false, component);
  }

  public static ActivityMyaccountBinding bind(@NonNull View view) {
    // Wraps an existing tree rather than inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyaccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_myaccount.
    return (ActivityMyaccountBinding)bind(component, view, R.layout.activity_myaccount);
  }
}
