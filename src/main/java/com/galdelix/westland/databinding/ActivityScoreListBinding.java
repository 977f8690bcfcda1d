/*
 * Gives typed access to the activity_score_list layout: a CoordinatorLayout, a progress bar, a
 * list and a swipe-to-refresh container. The factories resolve the layout id through
 * ViewDataBinding, which builds ActivityScoreListBindingImpl. That subclass passes bindings[0],
 * the root itself, as cdl and the three id-mapped views after it, then stores the
 * StudentClassViewModel through setViewModel.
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
import android.widget.ProgressBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galdelix.westland.R;
import com.galdelix.westland.studentclass.StudentClassViewModel;

/**
 * Base type for activity_score_list: the 4 views with ids plus a bindable
 * StudentClassViewModel that subclasses bind.
 */
public abstract class ActivityScoreListBinding extends ViewDataBinding {
  /**
   * This is the layout's root view, not a child, because the subclass fills it from bindings slot
   * 0.
   */
  @NonNull
  public final CoordinatorLayout cdl;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final RecyclerView rcyList;

  @NonNull
  public final SwipeRefreshLayout swpResfresh;

  @Bindable
  protected StudentClassViewModel mViewModel;

  /**
   * The four views arrive in the order cdl, pbProgressBar, rcyList, swpResfresh, matching bindings
   * slots 0 to 3 in the subclass.
   */
  protected ActivityScoreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setViewModel(@Nullable StudentClassViewModel viewModel);

  @Nullable
  public StudentClassViewModel getViewModel() {
    // Null until setViewModel stores one.
    return mViewModel;
  }

  @NonNull
  public static ActivityScoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component. attachToRoot decides whether the tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScoreListBinding>inflateInternal(inflater, R.layout.activity_score_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityScoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached tree with no parent for its root layout parameters.
    return ViewDataBinding.<ActivityScoreListBinding>inflateInternal(inflater, R.layout.activity_score_list, null, false, component);
  }

  public static ActivityScoreListBinding bind(@NonNull View view) {
    // Delegates to the cast variant with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScoreListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a activity_score_list layout.
    return (ActivityScoreListBinding)bind(component, view, R.layout.activity_score_list);
  }
}
