/*
 * Holds the six views that the attendance layout binding exposes, plus the static ways to obtain
 * one. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_attendent, and each bind overload goes through the inherited bind with the
 * same layout id. The overloads without a component pass DataBindingUtil.getDefaultComponent() in
 * its place. All six view fields are final and are set once by the constructor, which a subclass
 * calls with views it has already found by id.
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
import com.galdelix.westland.attd.AttdViewModel;

/**
 * Base type for the binding of activity_attendent, the attendance screen: its toolbar with the title and the chosen date, the tabs, the pager and the progress bar the two tabs share. It holds the bound
 * AttdViewModel; the concrete class supplies setViewModel.
 */
public abstract class ActivityAttendentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView generalTitleToolbar;

  @NonNull
  public final android.widget.TextView generalTvCelandar;

  @NonNull
  public final androidx.appcompat.widget.Toolbar mGeneralToolBar;

  @NonNull
  public final android.widget.ProgressBar pBLoading;

  @NonNull
  public final androidx.viewpager.widget.ViewPager pager;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabsLayout;

  @Bindable
  protected AttdViewModel mViewModel;

  /**
   * _localFieldCount is how many observed objects the subclass tracks;
   * ActivityAttendentBindingImpl passes 1, for the view model.
   */
  protected ActivityAttendentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView generalTitleToolbar,
      android.widget.TextView generalTvCelandar,
      androidx.appcompat.widget.Toolbar mGeneralToolBar,
      android.widget.ProgressBar pBLoading,
      androidx.viewpager.widget.ViewPager pager,
      com.google.android.material.tabs.TabLayout tabsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.generalTitleToolbar = generalTitleToolbar;
    this.generalTvCelandar = generalTvCelandar;
    this.mGeneralToolBar = mGeneralToolBar;
    this.pBLoading = pBLoading;
    this.pager = pager;
    this.tabsLayout = tabsLayout;
  }

  public abstract void setViewModel(@Nullable AttdViewModel viewModel);

  @Nullable
  public AttdViewModel getViewModel() {
    // Returns null until setViewModel is called, and null again after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static ActivityAttendentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttendentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root; with false, root, when given, only
    // supplies layout params for the top view.
    return ViewDataBinding.<ActivityAttendentBinding>inflateInternal(inflater, R.layout.activity_attendent, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttendentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttendentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the top view's layout_ attributes have no parent to resolve
    // against, and the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityAttendentBinding>inflateInternal(inflater, R.layout.activity_attendent, null, false, component);
  }

  public static ActivityAttendentBinding bind(@NonNull View view) {
    // Passes the default component; the layout id check is done by the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttendentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_attendent.
    return (ActivityAttendentBinding)bind(component, view, R.layout.activity_attendent);
  }
}
