/*
 * Declares the typed handle for the activity_comment layout, with six views reached by id held in
 * final fields and a CommentViewModel slot. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_comment, and every bind overload ends in
 * the library's bind for the same layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The library creates the concrete subclass, whose
 * constructor fills the view fields once. The model is written only through the subclass's
 * setViewModel and read back by getViewModel.
 */
package com.galdelix.westland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.galdelix.westland.timeline.comment.CommentViewModel;

/**
 * Base type for the activity_comment binding: a timeline post's comments and the box that sends
 * one. It holds the views with ids and the bound CommentViewModel; the concrete class supplies
 * setViewModel.
 */
public abstract class ActivityCommentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSendComment;

  @NonNull
  public final CoordinatorLayout cdl;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final RecyclerView rcyList;

  @NonNull
  public final SwipeRefreshLayout swpResfresh;

  @Bindable
  protected CommentViewModel mViewModel;

  /**
   * The subclass finds the views before this runs. _localFieldCount goes to ViewDataBinding, which
   * uses it to size its array of observers for observed fields.
   */
  protected ActivityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSendComment,
      CoordinatorLayout cdl,
      EditText etComment,
      ProgressBar pbProgressBar,
      RecyclerView rcyList,
      SwipeRefreshLayout swpResfresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendComment = btnSendComment;
    this.cdl = cdl;
    this.etComment = etComment;
    this.pbProgressBar = pbProgressBar;
    this.rcyList = rcyList;
    this.swpResfresh = swpResfresh;
  }

  /**
   * Accepts null, as marked.
   */
  public abstract void setViewModel(@Nullable CommentViewModel viewModel);

  @Nullable
  public CommentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root, but the binding is still what is
    // returned. Reach the layout's top view through getRoot().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library casts component to a DataBindingComponent, so it must be one of those or null.
    return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, null, false, component);
  }

  public static ActivityCommentBinding bind(@NonNull View view) {
    // Uses the process-wide default component kept by DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_comment.
    return (ActivityCommentBinding)bind(component, view, R.layout.activity_comment);
  }
}
