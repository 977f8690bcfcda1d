/*
 * Defines the binding for fragment_payment: a CoordinatorLayout, a list and a swipe layout as
 * public final fields, plus a bindable NextPaymentViewModel. A subclass passes the views it found
 * into the constructor and implements setViewModel. Each inflate or bind overload without a
 * component uses the default component and ends in inflateInternal or bind with
 * R.layout.fragment_payment.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galdelix.westland.R;
import com.galdelix.westland.fragmentnextpayment.NextPaymentViewModel;

/**
 * Base type for fragment_payment: the 3 views with ids plus a bindable
 * NextPaymentViewModel that subclasses bind.
 */
public abstract class FragmentPaymentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout cdl;

  @NonNull
  public final RecyclerView rcyList;

  @NonNull
  public final SwipeRefreshLayout swpResfresh;

  /**
   * Only a subclass's setViewModel writes this, so getViewModel returns null before that.
   */
  @Bindable
  protected NextPaymentViewModel mViewModel;

  /**
   * The subclass casts each view out of its bindings array before calling this, so a slot of the
   * wrong type fails at that cast.
   */
  protected FragmentPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout cdl,
      RecyclerView rcyList,
      SwipeRefreshLayout swpResfresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdl = cdl;
    this.rcyList = rcyList;
    this.swpResfresh = swpResfresh;
  }

  public abstract void setViewModel(@Nullable NextPaymentViewModel viewModel);

  @Nullable
  public NextPaymentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and attachToRoot false, leaving the returned root detached.
   */
  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated root is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentBinding>inflateInternal(inflater, R.layout.fragment_payment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentBinding>inflateInternal(inflater, R.layout.fragment_payment, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_payment, using the default component.
   */
  public static FragmentPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_payment layout.
    return (FragmentPaymentBinding)bind(component, view, R.layout.fragment_payment);
  }
}
