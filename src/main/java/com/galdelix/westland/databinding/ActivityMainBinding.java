/*
 * Exposes the four views of activity_main as final fields, plus a protected view model slot that
 * only a subclass writes. Instances come from the static inflate and bind overloads. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones. Those
 * call ViewDataBinding.inflateInternal or bind with R.layout.activity_main, and the library
 * returns the concrete binding registered for that layout.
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
import com.galdelix.westland.home.HomeViewModel;

/**
 * Base type for activity_main (the logged-in home): the toolbar with its home button, the tabs and
 * the pager, plus a bindable HomeViewModel that subclasses bind.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass found for this id; the three fields
   * below follow the same rule.
   */
  @NonNull
  public final android.widget.RelativeLayout imgHome;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabs;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Written only by the subclass's setViewModel, so getViewModel returns null until that has run.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * _localFieldCount sizes the superclass's per-field observer slots; ActivityMainBindingImpl
   * passes 1, for the view model alone.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout imgHome,
      com.google.android.material.tabs.TabLayout tabs,
      androidx.appcompat.widget.Toolbar toolbar,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHome = imgHome;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree: goes through the overload that uses root null and attachToRoot false,
    // with the default component, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_main instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_main layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
