/*
 * Declares the typed binding for activity_home_student, holding a DrawerLayout, a NavigationView
 * and a Toolbar in final fields set once by the constructor, plus a StudentHomeViewModel. The
 * inflate overloads all call ViewDataBinding.inflateInternal with R.layout.activity_home_student,
 * and the bind overloads call the library's bind for that layout. Overloads with no component
 * argument supply DataBindingUtil.getDefaultComponent(). Only a subclass assigns the model, and
 * getViewModel returns it.
 */
package com.galdelix.westland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.galdelix.westland.R;
import com.galdelix.westland.homestudent.StudentHomeViewModel;
import com.google.android.material.navigation.NavigationView;

/**
 * Base type for the activity_home_student binding: the student home drawer. It holds the views
 * with ids and the bound StudentHomeViewModel; the concrete class supplies setViewModel.
 */
public abstract class ActivityHomeStudentBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected StudentHomeViewModel mViewModel;

  /**
   * The views come in already found. _localFieldCount is handed to ViewDataBinding to size its
   * array of field observers.
   */
  protected ActivityHomeStudentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout,
      NavigationView navView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.toolbar = toolbar;
  }

  /**
   * Accepts null, as marked.
   */
  public abstract void setViewModel(@Nullable StudentHomeViewModel viewModel);

  @Nullable
  public StudentHomeViewModel getViewModel() {
    // Returns the last model stored, which may be null.
    return mViewModel;
  }

  @NonNull
  public static ActivityHomeStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root, but the binding, not the view, is
    // returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library casts component to a DataBindingComponent, so it must be one or null.
    return ViewDataBinding.<ActivityHomeStudentBinding>inflateInternal(inflater, R.layout.activity_home_student, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the tree is left unattached and gets no container layout params.
    return ViewDataBinding.<ActivityHomeStudentBinding>inflateInternal(inflater, R.layout.activity_home_student, null, false, component);
  }

  public static ActivityHomeStudentBinding bind(@NonNull View view) {
    // Falls back to DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeStudentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_home_student.
    return (ActivityHomeStudentBinding)bind(component, view, R.layout.activity_home_student);
  }
}
