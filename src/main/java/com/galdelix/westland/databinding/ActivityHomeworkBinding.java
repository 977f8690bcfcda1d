/*
 * Holds the four views with ids from activity_homework and the bound view model, and offers static
 * entry points that either inflate that layout or wrap a root that is already inflated. Overloads
 * without a component pass DataBindingUtil's default component on to the deprecated overloads,
 * which call inflateInternal or bind with the layout id. The concrete subclass fills the final
 * view fields once, through the protected constructor.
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
import com.galdelix.westland.homework.HomeworkViewModel;

/**
 * Base type for the activity_homework binding: a child's homework list. It holds the views with
 * ids and the bound HomeworkViewModel; the concrete class supplies setViewModel.
 */
public abstract class ActivityHomeworkBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout cdl;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final RecyclerView rcyList;

  @NonNull
  public final SwipeRefreshLayout swpResfresh;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel. It is null until a
   * view model is set.
   */
  @Bindable
  protected HomeworkViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass uses, passed straight to
   * ViewDataBinding.
   */
  protected ActivityHomeworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setViewModel(@Nullable HomeworkViewModel viewModel);

  @Nullable
  public HomeworkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, as LayoutInflater defines.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeworkBinding>inflateInternal(inflater, R.layout.activity_homework, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root to a view hierarchy
    // itself.
    return ViewDataBinding.<ActivityHomeworkBinding>inflateInternal(inflater, R.layout.activity_homework, null, false, component);
  }

  public static ActivityHomeworkBinding bind(@NonNull View view) {
    // Wraps views that are already inflated instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_homework.
    return (ActivityHomeworkBinding)bind(component, view, R.layout.activity_homework);
  }
}
