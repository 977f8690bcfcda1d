/*
 * Gives typed access to the activity_payment layout. The static inflate and bind factories pass
 * the layout id to ViewDataBinding, which creates the concrete subclass. That subclass's
 * constructor fills the final view fields, and callers then read tbPayment and viewPagerPayment
 * directly and set the view model through setViewModel. Inflate builds a new view tree, while bind
 * wraps a tree already inflated from this layout.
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
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.galdelix.westland.R;
import com.galdelix.westland.payment.PaymentViewModel;

/**
 * Base type for activity_payment: the 2 views with ids plus a bindable
 * PaymentViewModel that subclasses bind.
 */
public abstract class ActivityPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tbPayment;

  @NonNull
  public final ViewPager viewPagerPayment;

  @Bindable
  protected PaymentViewModel mViewModel;

  /**
   * The subclass supplies the views it found for each id, and _localFieldCount goes unchanged to
   * ViewDataBinding. The view fields are final, so they stay fixed for the binding's lifetime.
   */
  protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tbPayment,
      ViewPager viewPagerPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbPayment = tbPayment;
    this.viewPagerPayment = viewPagerPayment;
  }

  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

  @Nullable
  public PaymentViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends here or in the two-argument variant below. The view is attached
    // to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the inflated tree stays detached and its root layout parameters
    // are not resolved against a parent.
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, null, false, component);
  }

  public static ActivityPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a activity_payment layout.
    return (ActivityPaymentBinding)bind(component, view, R.layout.activity_payment);
  }
}
