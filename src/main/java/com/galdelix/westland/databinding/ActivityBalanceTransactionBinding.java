/*
 * Exposes the views of the activity_balance_transaction layout together with the view model bound
 * to them, and builds instances either by inflating that layout or by attaching to an existing
 * root view. The no-component inflate and bind forms each supply DataBindingUtil's default
 * component and defer to their component-taking counterparts. Those counterparts call
 * inflateInternal or the base bind with R.layout.activity_balance_transaction, so every path
 * yields a binding tied to this one layout. The four view references are fixed at construction;
 * only mViewModel is reassigned later, by the subclass.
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
import com.galdelix.westland.balance.BalanceTransactionViewModel;

/**
 * Base type for activity_balance_transaction: the 4 views with ids plus a bindable
 * BalanceTransactionViewModel that subclasses bind.
 */
public abstract class ActivityBalanceTransactionBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout cdl;

  /**
   * The progress indicator of this layout; note it is named pBLoading here, unlike pbProgressBar
   * in the balance layout.
   */
  @NonNull
  public final ProgressBar pBLoading;

  @NonNull
  public final RecyclerView rcyList;

  @NonNull
  public final SwipeRefreshLayout swpResfresh;

  /**
   * Stays null until the subclass's setViewModel stores a value; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected BalanceTransactionViewModel mViewModel;

  protected ActivityBalanceTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout cdl,
      ProgressBar pBLoading,
      RecyclerView rcyList,
      SwipeRefreshLayout swpResfresh) {
    // The view fields can only be assigned after the base constructor returns, hence the order.
    super(_bindingComponent, _root, _localFieldCount);
    this.cdl = cdl;
    this.pBLoading = pBLoading;
    this.rcyList = rcyList;
    this.swpResfresh = swpResfresh;
  }

  public abstract void setViewModel(@Nullable BalanceTransactionViewModel viewModel);

  @Nullable
  public BalanceTransactionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBalanceTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that uses a null parent with attachToRoot false, so the root comes
    // back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBalanceTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component, then follows the explicit-component path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the layout is added under root; if false, root only provides layout
    // parameters and may be null.
    return ViewDataBinding.<ActivityBalanceTransactionBinding>inflateInternal(inflater, R.layout.activity_balance_transaction, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBalanceTransactionBinding>inflateInternal(inflater, R.layout.activity_balance_transaction, null, false, component);
  }

  public static ActivityBalanceTransactionBinding bind(@NonNull View view) {
    // Use this when the layout was already inflated, for example by setContentView, rather than
    // creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBalanceTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a activity_balance_transaction layout.
    return (ActivityBalanceTransactionBinding)bind(component, view, R.layout.activity_balance_transaction);
  }
}
