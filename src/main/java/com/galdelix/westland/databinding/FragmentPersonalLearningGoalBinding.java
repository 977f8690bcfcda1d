/*
 * Gives a fragment a typed binding for fragment_personal_learning_goal, either by inflating the
 * layout or by binding a view tree that is already inflated. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_personal_learning_goal. Both bind
 * overloads end in ViewDataBinding.bind with the same id, so the layout resource decides which
 * binding comes back. That binding fills the protected constructor with its resolved views.
 * Callers then hand over a view model through setViewModel and read it back with getViewModel.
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
import com.galdelix.westland.home.persionallearninggoal.PersonalLearningGoalViewModel;

/**
 * Base type for the fragment_personal_learning_goal binding: the child list of the personal
 * learning goal tab. It holds the views with ids and the bound PersonalLearningGoalViewModel; the
 * concrete class supplies setViewModel.
 */
public abstract class FragmentPersonalLearningGoalBinding extends ViewDataBinding {
  /**
   * Layout root; the concrete binding takes it from the root slot rather than finding it by id.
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
  protected PersonalLearningGoalViewModel mViewModel;

  /**
   * Every view field is final and assigned once here, so a binding keeps the same view instances
   * for its whole life. _localFieldCount sets how many observable slots ViewDataBinding tracks;
   * the concrete binding passes 1.
   */
  protected FragmentPersonalLearningGoalBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public abstract void setViewModel(@Nullable PersonalLearningGoalViewModel viewModel);

  /**
   * Returns null until setViewModel has stored a value, or after it has stored null.
   */
  @Nullable
  public PersonalLearningGoalViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. root may be null, and then nothing
   * is attached.
   */
  @NonNull
  public static FragmentPersonalLearningGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalLearningGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalLearningGoalBinding>inflateInternal(inflater, R.layout.fragment_personal_learning_goal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static FragmentPersonalLearningGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalLearningGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalLearningGoalBinding>inflateInternal(inflater, R.layout.fragment_personal_learning_goal, null, false, component);
  }

  /**
   * Falls back to the default component from DataBindingUtil, which is null unless one has been
   * set.
   */
  public static FragmentPersonalLearningGoalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalLearningGoalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_personal_learning_goal.
    return (FragmentPersonalLearningGoalBinding)bind(component, view, R.layout.fragment_personal_learning_goal);
  }
}
