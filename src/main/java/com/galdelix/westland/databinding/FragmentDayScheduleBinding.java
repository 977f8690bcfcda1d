/*
 * Holds the swipe layout, list and progress bar of the fragment_day_schedule layout and the bound
 * DaySchudelModel, with static factories that inflate or bind that layout. Overloads without a
 * component pass the default component on to the deprecated overloads. Those overloads call
 * inflateInternal or bind with R.layout.fragment_day_schedule. The root view is not exposed here;
 * only the three child views are public fields.
 */
package com.galdelix.westland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galdelix.westland.R;
import com.galdelix.westland.schedule.DaySchudelModel;

/**
 * Base type for the fragment_day_schedule binding: one day's page of the class schedule. It holds
 * the views with ids and the bound DaySchudelModel; the concrete class supplies setViewModel.
 */
public abstract class FragmentDayScheduleBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final RecyclerView rcyList;

  @NonNull
  public final SwipeRefreshLayout swpResfresh;

  /**
   * This stays null until a subclass's setViewModel stores a model. getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected DaySchudelModel mViewModel;

  /**
   * The subclass casts these out of its bindings array, and its slot numbers need not follow this
   * parameter order.
   */
  protected FragmentDayScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbProgressBar,
      RecyclerView rcyList,
      SwipeRefreshLayout swpResfresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbProgressBar = pbProgressBar;
    this.rcyList = rcyList;
    this.swpResfresh = swpResfresh;
  }

  public abstract void setViewModel(@Nullable DaySchudelModel viewModel);

  @Nullable
  public DaySchudelModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated root is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentDayScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDayScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDayScheduleBinding>inflateInternal(inflater, R.layout.fragment_day_schedule, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, leaving the caller to attach the returned
   * root.
   */
  @NonNull
  public static FragmentDayScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDayScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDayScheduleBinding>inflateInternal(inflater, R.layout.fragment_day_schedule, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one.
   */
  public static FragmentDayScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDayScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_day_schedule.
    return (FragmentDayScheduleBinding)bind(component, view, R.layout.fragment_day_schedule);
  }
}
