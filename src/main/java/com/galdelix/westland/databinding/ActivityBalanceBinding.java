/*
 * Holds the views of the activity_balance layout and the view model given to them, and offers
 * static factories that either inflate the layout or attach to an already inflated root. Every
 * inflate overload ends in inflateInternal with R.layout.activity_balance, and each form without a
 * component argument fills in DataBindingUtil's default component. Both bind overloads likewise
 * end in the base class's bind for the same layout id. The view fields are final and set once in
 * the constructor, while mViewModel changes only through the subclass's setViewModel.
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
import android.widget.ProgressBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galdelix.westland.R;
import com.galdelix.westland.balance.BalanceViewModel;

/**
 * Base type for activity_balance: the 4 views with ids plus a bindable
 * BalanceViewModel that subclasses bind.
 */
public abstract class ActivityBalanceBinding extends ViewDataBinding {
  /**
   * Root coordinator of the layout; the subclass passes it from slot 0 of its mapped bindings.
   */
  @NonNull
  public final CoordinatorLayout cdl;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final RecyclerView rcyList;

  @NonNull
  public final SwipeRefreshLayout swpResfresh;

  /**
   * Null until setViewModel runs; getViewModel hands back whatever was stored, null included.
   */
  @Bindable
  protected BalanceViewModel mViewModel;

  protected ActivityBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout cdl,
      ProgressBar pbProgressBar,
      RecyclerView rcyList,
      SwipeRefreshLayout swpResfresh) {
    // The base constructor must run first, so the view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.cdl = cdl;
    this.pbProgressBar = pbProgressBar;
    this.rcyList = rcyList;
    this.swpResfresh = swpResfresh;
  }

  public abstract void setViewModel(@Nullable BalanceViewModel viewModel);

  @Nullable
  public BalanceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the overload that passes a null parent and false, so the returned root is not
    // attached to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component instead of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ActivityBalanceBinding>inflateInternal(inflater, R.layout.activity_balance, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBalanceBinding>inflateInternal(inflater, R.layout.activity_balance, null, false, component);
  }

  public static ActivityBalanceBinding bind(@NonNull View view) {
    // Attaches to a view inflated elsewhere instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a activity_balance layout.
    return (ActivityBalanceBinding)bind(component, view, R.layout.activity_balance);
  }
}
