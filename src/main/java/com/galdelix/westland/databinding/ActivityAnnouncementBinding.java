/*
 * Holds the four views that the announcement layout binding exposes, plus the static ways to
 * obtain one. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_announcement, and each bind overload goes through the inherited bind with the
 * same layout id. The overloads without a component pass DataBindingUtil.getDefaultComponent() in
 * its place. The view fields are final and are filled once by the constructor, which a subclass
 * calls with views it has already found in the tree.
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
import com.galdelix.westland.announcement.AnnounceViewModel;

/**
 * Base type for the binding of activity_announcement, the announcement list screen: the snackbar host, the refresh layout, the list and the progress bar. It holds the bound
 * AnnounceViewModel; the concrete class supplies setViewModel.
 */
public abstract class ActivityAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout cdl;

  @NonNull
  public final android.widget.ProgressBar pbProgressBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcyList;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swpResfresh;

  @Bindable
  protected AnnounceViewModel mViewModel;

  /**
   * _localFieldCount is how many observed objects the subclass tracks;
   * ActivityAnnouncementBindingImpl passes 1.
   */
  protected ActivityAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.coordinatorlayout.widget.CoordinatorLayout cdl,
      android.widget.ProgressBar pbProgressBar,
      androidx.recyclerview.widget.RecyclerView rcyList,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swpResfresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdl = cdl;
    this.pbProgressBar = pbProgressBar;
    this.rcyList = rcyList;
    this.swpResfresh = swpResfresh;
  }

  public abstract void setViewModel(@Nullable AnnounceViewModel viewModel);

  @Nullable
  public AnnounceViewModel getViewModel() {
    // Returns null until setViewModel is called, and null again after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root; with false, root, when given, only
    // supplies layout params for the top view.
    return ViewDataBinding.<ActivityAnnouncementBinding>inflateInternal(inflater, R.layout.activity_announcement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the top view's layout_ attributes have no parent to resolve
    // against, and the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityAnnouncementBinding>inflateInternal(inflater, R.layout.activity_announcement, null, false, component);
  }

  public static ActivityAnnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnnouncementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_announcement.
    return (ActivityAnnouncementBinding)bind(component, view, R.layout.activity_announcement);
  }
}
