/*
 * Declares the schedule screen's binding type. It exposes the TabLayout and ViewPager from
 * R.layout.activity_schedule as final fields, keeps the bound ScheduleViewModel, and leaves
 * setViewModel to the concrete subclass. The static inflate and bind methods all pass that layout
 * id to ViewDataBinding.inflateInternal or bind, using DataBindingUtil's default component when
 * none is given.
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

import com.galdelix.westland.R;
import com.galdelix.westland.schedule.ScheduleViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityScheduleBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tbSchedule;

  @NonNull
  public final ViewPager vpSchedule;

  /**
   * Written by the concrete setViewModel; getViewModel returns null until one has been set.
   */
  @Bindable
  protected ScheduleViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the concrete
   * binding passes 1.
   */
  protected ActivityScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tbSchedule, ViewPager vpSchedule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbSchedule = tbSchedule;
    this.vpSchedule = vpSchedule;
  }

  public abstract void setViewModel(@Nullable ScheduleViewModel viewModel);

  @Nullable
  public ScheduleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScheduleBinding>inflateInternal(inflater, R.layout.activity_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached for the
    // caller to place.
    return ViewDataBinding.<ActivityScheduleBinding>inflateInternal(inflater, R.layout.activity_schedule, null, false, component);
  }

  public static ActivityScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScheduleBinding)bind(component, view, R.layout.activity_schedule);
  }
}
