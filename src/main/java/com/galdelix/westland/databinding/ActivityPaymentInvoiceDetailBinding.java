/*
 * Gives typed access to the activity_payment_invoice_detail layout and its btnPaymentMethod
 * button. The static factories hand the layout id to ViewDataBinding, which builds the concrete
 * subclass. Its constructor sets the final button field, and the view model is attached afterwards
 * through setViewModel and read back through getViewModel. Inflate creates a fresh view tree,
 * while bind wraps one already inflated from this layout.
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
import android.widget.Button;

import com.galdelix.westland.R;
import com.galdelix.westland.fragmentnextpayment.InvoiceDetailViewModel;

/**
 * Base type for activity_payment_invoice_detail: the view with ids plus a bindable
 * InvoiceDetailViewModel that subclasses bind.
 */
public abstract class ActivityPaymentInvoiceDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPaymentMethod;

  @Bindable
  protected InvoiceDetailViewModel mViewModel;

  /**
   * btnPaymentMethod is final, so the subclass must find it before calling this constructor.
   * _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  protected ActivityPaymentInvoiceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPaymentMethod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPaymentMethod = btnPaymentMethod;
  }

  public abstract void setViewModel(@Nullable InvoiceDetailViewModel viewModel);

  @Nullable
  public InvoiceDetailViewModel getViewModel() {
    // Null until setViewModel stores a value.
    return mViewModel;
  }

  @NonNull
  public static ActivityPaymentInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with DataBindingUtil's default component, so the
    // result is detached and has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaymentInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. attachToRoot
    // decides whether the new tree is added to root.
    return ViewDataBinding.<ActivityPaymentInvoiceDetailBinding>inflateInternal(inflater, R.layout.activity_payment_invoice_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentInvoiceDetailBinding>inflateInternal(inflater, R.layout.activity_payment_invoice_detail, null, false, component);
  }

  public static ActivityPaymentInvoiceDetailBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentInvoiceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a activity_payment_invoice_detail layout.
    return (ActivityPaymentInvoiceDetailBinding)bind(component, view, R.layout.activity_payment_invoice_detail);
  }
}
