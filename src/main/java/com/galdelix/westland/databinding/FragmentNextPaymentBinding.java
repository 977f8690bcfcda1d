/*
 * Defines the binding for fragment_next_payment, which exposes no child views, only a bindable
 * NextPaymentViewModel. A subclass implements setViewModel and builds the instance through the
 * protected constructor. The static inflate and bind overloads pass the default component on to
 * the deprecated ones, which call inflateInternal or bind with R.layout.fragment_next_payment.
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
import com.galdelix.westland.fragmentnextpayment.NextPaymentViewModel;

/**
 * Base type for fragment_next_payment: no views with ids plus a bindable
 * NextPaymentViewModel that subclasses bind.
 */
public abstract class FragmentNextPaymentBinding extends ViewDataBinding {
  /**
   * This is null until a subclass's setViewModel stores a model. getViewModel returns it without
   * copying.
   */
  @Bindable
  protected NextPaymentViewModel mViewModel;

  /**
   * Only the root and the count of observed slots are passed on, since the layout has no views
   * with ids.
   */
  protected FragmentNextPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable NextPaymentViewModel viewModel);

  @Nullable
  public NextPaymentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller attaches the returned root.
   */
  @NonNull
  public static FragmentNextPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated root is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentNextPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNextPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNextPaymentBinding>inflateInternal(inflater, R.layout.fragment_next_payment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNextPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNextPaymentBinding>inflateInternal(inflater, R.layout.fragment_next_payment, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_next_payment view with the default component.
   */
  public static FragmentNextPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNextPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_next_payment layout.
    return (FragmentNextPaymentBinding)bind(component, view, R.layout.fragment_next_payment);
  }
}
