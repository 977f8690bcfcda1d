/*
 * Declares the typed binding for activity_home_teacher. Four views reached by id, a DrawerLayout,
 * a FrameLayout, a NavigationView and a Toolbar, are stored in final fields by the constructor,
 * and a TeacherViewModel is held for a subclass to set. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.activity_home_teacher, and the bind overloads
 * reach the library's bind for that layout. Where no component is given,
 * DataBindingUtil.getDefaultComponent() is used.
 */
package com.galdelix.westland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.galdelix.westland.R;
import com.galdelix.westland.hometeacher.TeacherViewModel;
import com.google.android.material.navigation.NavigationView;

/**
 * Base type for the activity_home_teacher binding: the teacher home drawer and its fragment
 * container. It holds the views with ids and the bound TeacherViewModel; the concrete class
 * supplies setViewModel.
 */
public abstract class ActivityHomeTeacherBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Public and final despite its m prefix. The constructor sets it once, like the other views.
   */
  @NonNull
  public final FrameLayout mContentTeacher;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected TeacherViewModel mViewModel;

  /**
   * The subclass passes the views already located. _localFieldCount goes to ViewDataBinding, which
   * sizes its field-observer array from it.
   */
  protected ActivityHomeTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout,
      FrameLayout mContentTeacher,
      NavigationView navView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.mContentTeacher = mContentTeacher;
    this.navView = navView;
    this.toolbar = toolbar;
  }

  /**
   * Accepts null, as marked.
   */
  public abstract void setViewModel(@Nullable TeacherViewModel viewModel);

  @Nullable
  public TeacherViewModel getViewModel() {
    // Returns the last model stored, possibly null.
    return mViewModel;
  }

  @NonNull
  public static ActivityHomeTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. The binding is returned either
    // way, and getRoot() gives its top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is cast by the library to a DataBindingComponent, so it must be one or null.
    return ViewDataBinding.<ActivityHomeTeacherBinding>inflateInternal(inflater, R.layout.activity_home_teacher, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so nothing is attached and no parent layout params apply.
    return ViewDataBinding.<ActivityHomeTeacherBinding>inflateInternal(inflater, R.layout.activity_home_teacher, null, false, component);
  }

  public static ActivityHomeTeacherBinding bind(@NonNull View view) {
    // Uses the default component kept by DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeTeacherBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_home_teacher.
    return (ActivityHomeTeacherBinding)bind(component, view, R.layout.activity_home_teacher);
  }
}
