/*
 * Gives the absence tab a typed binding for framgnt_absance, built by inflating the layout or by
 * binding a view that was already inflated. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.framgnt_absance, and the bind overloads end in
 * ViewDataBinding.bind with the same id. The protected constructor receives the root, the list and
 * the refresh layout from the concrete binding. Callers set the view model through setViewModel
 * and read it through getViewModel.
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
import com.galdelix.westland.attd.AbsenceViewModel;

/**
 * Base type for the binding of framgnt_absance, the absence tab (children list); the root is the snackbar host cdl. It holds the bound
 * AbsenceViewModel; the concrete class supplies setViewModel.
 */
public abstract class FramgntAbsanceBinding extends ViewDataBinding {
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout cdl;

  /**
   * Filled from slot 1 of the mapped views.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcyList;

  /**
   * Filled from slot 2 of the mapped views.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swpResfresh;

  @Bindable
  protected AbsenceViewModel mViewModel;

  /**
   * Each view is stored once into a final field, so the references never change. _localFieldCount
   * sets the number of observable slots, and the concrete binding passes 1.
   */
  protected FramgntAbsanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.coordinatorlayout.widget.CoordinatorLayout cdl,
      androidx.recyclerview.widget.RecyclerView rcyList,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swpResfresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdl = cdl;
    this.rcyList = rcyList;
    this.swpResfresh = swpResfresh;
  }

  /**
   * Accepts null, which leaves getViewModel returning null.
   */
  public abstract void setViewModel(@Nullable AbsenceViewModel viewModel);

  /**
   * null until setViewModel has stored a value.
   */
  @Nullable
  public AbsenceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With a non-null root and attachToRoot true, the inflated tree is added to root.
   */
  @NonNull
  public static FramgntAbsanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramgntAbsanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FramgntAbsanceBinding>inflateInternal(inflater, R.layout.framgnt_absance, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static FramgntAbsanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramgntAbsanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FramgntAbsanceBinding>inflateInternal(inflater, R.layout.framgnt_absance, null, false, component);
  }

  /**
   * Uses DataBindingUtil's default component.
   */
  public static FramgntAbsanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FramgntAbsanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of framgnt_absance.
    return (FramgntAbsanceBinding)bind(component, view, R.layout.framgnt_absance);
  }
}
