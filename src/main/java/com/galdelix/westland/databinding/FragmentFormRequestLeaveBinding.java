/*
 * Defines the binding for the fragment_form_request_leave layout: six public views and a bindable
 * ReqeustLeaveViewModel. A concrete subclass supplies the views through the constructor and
 * implements setViewModel. The static inflate and bind overloads route through the default
 * component to inflateInternal or bind with R.layout.fragment_form_request_leave. The fields are
 * final, so the views found at construction are used for the life of the binding.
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
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galdelix.westland.R;
import com.galdelix.westland.more.leaverequest.ReqeustLeaveViewModel;

/**
 * Base type for fragment_form_request_leave: the views with ids (the date fields and the count two-way bound) plus a bindable
 * ReqeustLeaveViewModel; FragmentFormRequestLeaveBindingImpl fixes the constructor order.
 */
public abstract class FragmentFormRequestLeaveBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSendRequest;

  @NonNull
  public final CoordinatorLayout cdl;

  @NonNull
  public final AppCompatSpinner spinnerSelectChild;

  @NonNull
  public final TextView textViewCountDay;

  @NonNull
  public final EditText toDataListner;

  @NonNull
  public final EditText txtStartDate;

  /**
   * Only a subclass's setViewModel assigns this. It is null until then, and getViewModel returns
   * it as is.
   */
  @Bindable
  protected ReqeustLeaveViewModel mViewModel;

  /**
   * The six views arrive already found in the layout. The subclass must cast each slot to the type
   * of its parameter here, or construction fails with a ClassCastException.
   */
  protected FragmentFormRequestLeaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSendRequest,
      CoordinatorLayout cdl,
      AppCompatSpinner spinnerSelectChild,
      TextView textViewCountDay,
      EditText toDataListner,
      EditText txtStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendRequest = btnSendRequest;
    this.cdl = cdl;
    this.spinnerSelectChild = spinnerSelectChild;
    this.textViewCountDay = textViewCountDay;
    this.toDataListner = toDataListner;
    this.txtStartDate = txtStartDate;
  }

  public abstract void setViewModel(@Nullable ReqeustLeaveViewModel viewModel);

  @Nullable
  public ReqeustLeaveViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component and no parent, so the returned root is not attached to any view
   * tree.
   */
  @NonNull
  public static FragmentFormRequestLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated root is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentFormRequestLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFormRequestLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFormRequestLeaveBinding>inflateInternal(inflater, R.layout.fragment_form_request_leave, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFormRequestLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean the returned root still has to be added to a view tree
    // by the caller.
    return ViewDataBinding.<FragmentFormRequestLeaveBinding>inflateInternal(inflater, R.layout.fragment_form_request_leave, null, false, component);
  }

  /**
   * Wraps an already inflated layout instead of creating views, using the default component.
   */
  public static FragmentFormRequestLeaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFormRequestLeaveBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_form_request_leave layout.
    return (FragmentFormRequestLeaveBinding)bind(component, view, R.layout.fragment_form_request_leave);
  }
}
