/*
 * Gives typed access to the activity_set_up_eating_schedule layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps a view that was inflated
 * earlier. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(). A subclass hands the four view references to the
 * constructor, where they are fixed for the life of the binding. The view model is stored later
 * through the abstract setViewModel and read back through getViewModel.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galdelix.westland.R;
import com.galdelix.westland.myaccount.MyaccountViewModel;

/**
 * Base type for activity_set_up_eating_schedule: the 4 views with ids plus a bindable
 * MyaccountViewModel that subclasses bind.
 */
public abstract class ActivitySetUpEatingScheduleBinding extends ViewDataBinding {
  /**
   * The root view. It and the other three view fields are final and assigned once in the
   * constructor, so they cannot be replaced after mapping.
   */
  @NonNull
  public final CoordinatorLayout cdl;

  @NonNull
  public final LinearLayout linContentNoted;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final RecyclerView rcyList;

  @Bindable
  protected MyaccountViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. It goes straight to
   * ViewDataBinding, while the views arrive already cast by the subclass.
   */
  protected ActivitySetUpEatingScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout cdl,
      LinearLayout linContentNoted,
      ProgressBar pbProgressBar,
      RecyclerView rcyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdl = cdl;
    this.linContentNoted = linContentNoted;
    this.pbProgressBar = pbProgressBar;
    this.rcyList = rcyList;
  }

  /**
   * Each concrete binding decides whether storing the model also marks anything dirty or asks for
   * a rebind.
   */
  public abstract void setViewModel(@Nullable MyaccountViewModel viewModel);

  @Nullable
  public MyaccountViewModel getViewModel() {
    // Returns the last model given to setViewModel, or null if none was stored.
    return mViewModel;
  }

  @NonNull
  public static ActivitySetUpEatingScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetUpEatingScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetUpEatingScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. The inflated tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivitySetUpEatingScheduleBinding>inflateInternal(inflater, R.layout.activity_set_up_eating_schedule, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySetUpEatingScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetUpEatingScheduleBinding>inflateInternal(inflater, R.layout.activity_set_up_eating_schedule, null, false, component);
  }

  public static ActivitySetUpEatingScheduleBinding bind(@NonNull View view) {
    // Fills in the default component and defers to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetUpEatingScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a activity_set_up_eating_schedule layout.
    return (ActivitySetUpEatingScheduleBinding)bind(component, view, R.layout.activity_set_up_eating_schedule);
  }
}
