/*
 * Holds the views of the fragment_history_payment layout (root CoordinatorLayout, RecyclerView and
 * SwipeRefreshLayout) together with a nullable HistoryPaymentViewModel. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id. The shorter
 * overloads supply DataBindingUtil's default component. How setViewModel reacts is left to the
 * subclass.
 */
package com.galdelix.westland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galdelix.westland.R;
import com.galdelix.westland.fragmenthistorypayment.HistoryPaymentViewModel;

public abstract class FragmentHistoryPaymentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout cdl;

  @NonNull
  public final RecyclerView rcyList;

  @NonNull
  public final SwipeRefreshLayout swpResfresh;

  /**
   * Read by getViewModel. Only the subclass's setViewModel writes it.
   */
  @Bindable
  protected HistoryPaymentViewModel mViewModel;

  /**
   * _localFieldCount is passed up so the base class can size its observer slots; the subclass
   * passes 1.
   */
  protected FragmentHistoryPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout cdl, RecyclerView rcyList, SwipeRefreshLayout swpResfresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdl = cdl;
    this.rcyList = rcyList;
    this.swpResfresh = swpResfresh;
  }

  public abstract void setViewModel(@Nullable HistoryPaymentViewModel viewModel);

  @Nullable
  public HistoryPaymentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHistoryPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the Object-component overload, which inflates with no parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHistoryPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryPaymentBinding>inflateInternal(inflater, R.layout.fragment_history_payment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached anywhere and the caller must add it
    // to a view tree.
    return ViewDataBinding.<FragmentHistoryPaymentBinding>inflateInternal(inflater, R.layout.fragment_history_payment, null, false, component);
  }

  public static FragmentHistoryPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for the view, so the view must be the root of a
    // fragment_history_payment layout.
    return (FragmentHistoryPaymentBinding)bind(component, view, R.layout.fragment_history_payment);
  }
}
