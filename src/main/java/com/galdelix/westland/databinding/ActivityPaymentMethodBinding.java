/*
 * Gives typed access to the activity_payment_method layout, whose only view with an id is the
 * rclPayment list. The factories pass the layout id to ViewDataBinding to create the concrete
 * subclass, which sets rclPayment in its constructor. An InvoiceDetailViewModel, the same type
 * ActivityPaymentInvoiceDetailBinding holds, is attached through setViewModel and read back with
 * getViewModel.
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
import com.galdelix.westland.fragmentnextpayment.InvoiceDetailViewModel;

/**
 * Base type for activity_payment_method: the view with ids plus a bindable
 * InvoiceDetailViewModel that subclasses bind.
 */
public abstract class ActivityPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rclPayment;

  @Bindable
  protected InvoiceDetailViewModel mViewModel;

  /**
   * The list view is final and supplied by the subclass. _localFieldCount passes straight to
   * ViewDataBinding.
   */
  protected ActivityPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rclPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rclPayment = rclPayment;
  }

  public abstract void setViewModel(@Nullable InvoiceDetailViewModel viewModel);

  @Nullable
  public InvoiceDetailViewModel getViewModel() {
    // Returns the last value given to setViewModel, or null.
    return mViewModel;
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentMethodBinding>inflateInternal(inflater, R.layout.activity_payment_method, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree whose root layout parameters are
    // not read against a parent.
    return ViewDataBinding.<ActivityPaymentMethodBinding>inflateInternal(inflater, R.layout.activity_payment_method, null, false, component);
  }

  public static ActivityPaymentMethodBinding bind(@NonNull View view) {
    // Wraps an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a activity_payment_method layout.
    return (ActivityPaymentMethodBinding)bind(component, view, R.layout.activity_payment_method);
  }
}
