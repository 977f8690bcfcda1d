/*
 * Holds the first page's views as final fields: a SliderLayout banner and four TabLayout rows. It
 * also holds an OptionScreenViewModel slot that only a subclass writes. The static inflate
 * overloads create the binding through ViewDataBinding.inflateInternal with
 * R.layout.activity_option_screen. The bind overloads wrap an existing tree through
 * ViewDataBinding.bind. Every overload without a component parameter passes
 * DataBindingUtil.getDefaultComponent() on to a deprecated one.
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
import com.galdelix.westland.fristpage.OptionScreenViewModel;

/**
 * Base type for activity_option_screen (the first page): the banner slider and the four tab rows,
 * plus a bindable OptionScreenViewModel that subclasses bind.
 */
public abstract class ActivityOptionScreenBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor, like the other four view fields.
   * ActivityOptionScreenBindingImpl passes its slot 2 here and slots 3, 4, 1 and 5 to the
   * following fields.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout mTabLayout1;

  @NonNull
  public final com.google.android.material.tabs.TabLayout mTabMenu2;

  @NonNull
  public final com.google.android.material.tabs.TabLayout mTabMenu3;

  /**
   * The banner view; only this field is a SliderLayout, and the other four are TabLayout rows.
   */
  @NonNull
  public final com.daimajia.slider.library.SliderLayout sliderAdvertise;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tbButtonIcon;

  /**
   * Null until the subclass's setViewModel stores a value; getViewModel returns it directly.
   */
  @Bindable
  protected OptionScreenViewModel mViewModel;

  /**
   * The three TabLayout parameters before sliderAdvertise share one type, so passing them in the
   * wrong order would still compile but bind the wrong rows.
   */
  protected ActivityOptionScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.tabs.TabLayout mTabLayout1,
      com.google.android.material.tabs.TabLayout mTabMenu2,
      com.google.android.material.tabs.TabLayout mTabMenu3,
      com.daimajia.slider.library.SliderLayout sliderAdvertise,
      com.google.android.material.tabs.TabLayout tbButtonIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTabLayout1 = mTabLayout1;
    this.mTabMenu2 = mTabMenu2;
    this.mTabMenu3 = mTabMenu3;
    this.sliderAdvertise = sliderAdvertise;
    this.tbButtonIcon = tbButtonIcon;
  }

  public abstract void setViewModel(@Nullable OptionScreenViewModel viewModel);

  @Nullable
  public OptionScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOptionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a tree with no parent, through the overload that passes root null and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOptionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOptionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; the binding returned is the one the library
    // maps to that id.
    return ViewDataBinding.<ActivityOptionScreenBinding>inflateInternal(inflater, R.layout.activity_option_screen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOptionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload, with root null and attachToRoot false.
    return ViewDataBinding.<ActivityOptionScreenBinding>inflateInternal(inflater, R.layout.activity_option_screen, null, false, component);
  }

  public static ActivityOptionScreenBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from activity_option_screen rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOptionScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_option_screen layout.
    return (ActivityOptionScreenBinding)bind(component, view, R.layout.activity_option_screen);
  }
}
