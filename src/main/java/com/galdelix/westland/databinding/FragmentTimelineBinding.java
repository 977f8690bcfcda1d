/*
 * Gives the timeline screen a typed binding for fragment_timeline, built by inflation or from an
 * already inflated root. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_timeline, and the bind overloads end in ViewDataBinding.bind with the same id,
 * so the resource id selects the binding class returned. That binding passes its four resolved
 * views to the protected constructor. Callers then attach a view model through setViewModel and
 * can read it back with getViewModel.
 */
package com.galdelix.westland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galdelix.westland.R;
import com.galdelix.westland.timeline.TimelineViewModel;

/**
 * Base type for the fragment_timeline binding: the class activity timeline. It holds the views
 * with ids and the bound TimelineViewModel; the concrete class supplies setViewModel.
 */
public abstract class FragmentTimelineBinding extends ViewDataBinding {
  /**
   * Layout root; the concrete binding takes it from slot 0, not by id lookup.
   */
  @NonNull
  public final CoordinatorLayout cdl;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final RecyclerView rcyList;

  /**
   * The list sits inside this refresh layout; the field only holds the view and adds no behavior.
   */
  @NonNull
  public final SwipeRefreshLayout swpResfresh;

  @Bindable
  protected TimelineViewModel mViewModel;

  /**
   * Views are stored as given, once, into final fields. _localFieldCount is how many observable
   * slots ViewDataBinding keeps, 1 from the concrete binding.
   */
  protected FragmentTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout cdl,
      ProgressBar pbProgressBar,
      RecyclerView rcyList,
      SwipeRefreshLayout swpResfresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdl = cdl;
    this.pbProgressBar = pbProgressBar;
    this.rcyList = rcyList;
    this.swpResfresh = swpResfresh;
  }

  /**
   * Accepts null, which leaves getViewModel returning null.
   */
  public abstract void setViewModel(@Nullable TimelineViewModel viewModel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public TimelineViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root may be null. When it is given and attachToRoot is true, the inflated tree is added to it.
   */
  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTimelineBinding>inflateInternal(inflater, R.layout.fragment_timeline, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTimelineBinding>inflateInternal(inflater, R.layout.fragment_timeline, null, false, component);
  }

  /**
   * Uses the default component from DataBindingUtil.
   */
  public static FragmentTimelineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimelineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_timeline.
    return (FragmentTimelineBinding)bind(component, view, R.layout.fragment_timeline);
  }
}
