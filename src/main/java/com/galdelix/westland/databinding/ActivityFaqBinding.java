/*
 * Gives typed access to the activity_faq layout. It holds a coordinator root, a swipe-refresh
 * container, a recycler list and a progress bar as final fields filled once by the constructor,
 * and a FaqViewModel set only through a subclass. Every inflate overload leads to
 * ViewDataBinding.inflateInternal with R.layout.activity_faq, and every bind overload leads to the
 * library's bind for that layout. Overloads lacking a component substitute
 * DataBindingUtil.getDefaultComponent().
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
import com.galdelix.westland.fristpage.faq.FaqViewModel;

/**
 * Base type for activity_faq (the FAQ list): the views with ids plus a bindable
 * FaqViewModel that subclasses bind.
 */
public abstract class ActivityFaqBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout cdl;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final RecyclerView rcyList;

  @NonNull
  public final SwipeRefreshLayout swpResfresh;

  @Bindable
  protected FaqViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which sizes its per-field observer array
   * from it. The subclass locates the views.
   */
  protected ActivityFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setViewModel(@Nullable FaqViewModel viewModel);

  @Nullable
  public FaqViewModel getViewModel() {
    // May be null when no model has been stored.
    return mViewModel;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned object is the binding. The inflated top view is reached through getRoot(), and
    // is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component must be a DataBindingComponent or null, because the library casts it.
    return ViewDataBinding.<ActivityFaqBinding>inflateInternal(inflater, R.layout.activity_faq, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<ActivityFaqBinding>inflateInternal(inflater, R.layout.activity_faq, null, false, component);
  }

  public static ActivityFaqBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_faq layout.
    return (ActivityFaqBinding)bind(component, view, R.layout.activity_faq);
  }
}
