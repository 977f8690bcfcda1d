/*
 * Defines the typed binding for activity_contact_us. It exposes a progress bar, a tab strip and a
 * view pager as final fields set once by the constructor, plus a ContactUsViewModel that only a
 * subclass's setViewModel assigns. The static inflate and bind overloads all resolve to the
 * library with R.layout.activity_contact_us. Those without a component pass
 * DataBindingUtil.getDefaultComponent(), and the forms that take only an inflater (plus an
 * optional component) inflate with no parent and attach nothing.
 */
package com.galdelix.westland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galdelix.westland.R;
import com.galdelix.westland.fristpage.contactus.ContactUsViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Base type for activity_contact_us (the contact tabs): the views with ids plus a bindable
 * ContactUsViewModel that subclasses bind.
 */
public abstract class ActivityContactUsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final TabLayout tbCampuses;

  @NonNull
  public final ViewPager viewPagerPayment;

  /**
   * Null until a subclass stores a model.
   */
  @Bindable
  protected ContactUsViewModel mViewModel;

  /**
   * The three views arrive already located by the subclass. _localFieldCount goes to
   * ViewDataBinding to size its observer array.
   */
  protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbProgressBar,
      TabLayout tbCampuses,
      ViewPager viewPagerPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbProgressBar = pbProgressBar;
    this.tbCampuses = tbCampuses;
    this.viewPagerPayment = viewPagerPayment;
  }

  public abstract void setViewModel(@Nullable ContactUsViewModel viewModel);

  @Nullable
  public ContactUsViewModel getViewModel() {
    // Returns whatever was last stored, possibly null.
    return mViewModel;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root, but the binding is returned. Its
    // getRoot() gives the layout's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library casts component to a DataBindingComponent, so any other non-null object is
    // rejected.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot false, so no parent layout params are applied.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
  }

  public static ActivityContactUsBinding bind(@NonNull View view) {
    // Relies on the default component set through DataBindingUtil, if any.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_contact_us layout.
    return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
