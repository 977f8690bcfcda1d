/*
 * Gives typed access to the activity_video layout: its root CoordinatorLayout, progress bar,
 * RecyclerView and SwipeRefreshLayout, and a VideoViewModel slot. The inflate overloads and bind
 * pass this layout's id to ViewDataBinding, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the four views in the constructor and
 * keeps the model through the abstract setViewModel.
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
import com.galdelix.westland.fristpage.videos.VideoViewModel;

/**
 * Base type for activity_video (the video list): the views with ids plus a bindable
 * VideoViewModel that subclasses bind.
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {
  /**
   * The root view. All four view fields are final and set once in the constructor.
   */
  @NonNull
  public final CoordinatorLayout cdl;

  /**
   * Mapped by the subclass from its binding array; the constructor argument order need not match
   * the array order.
   */
  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final RecyclerView rcyList;

  /**
   * Holds the list named rcyList in this layout.
   */
  @NonNull
  public final SwipeRefreshLayout swpResfresh;

  @Bindable
  protected VideoViewModel mViewModel;

  /**
   * The subclass passes the views already cast. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * The concrete binding decides whether storing the model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable VideoViewModel viewModel);

  @Nullable
  public VideoViewModel getViewModel() {
    // Returns the stored model, or null before setViewModel has run.
    return mViewModel;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree is added to root only when attachToRoot is true. root may be null
    // otherwise.
    return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, null, false, component);
  }

  public static ActivityVideoBinding bind(@NonNull View view) {
    // Uses the default component. The cast in the overload below expects a binding made for this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_video layout.
    return (ActivityVideoBinding)bind(component, view, R.layout.activity_video);
  }
}
