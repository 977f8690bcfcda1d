/*
 * Carries the two views with ids from activity_brand_location and the MapBandViewModel assigned to
 * them, and provides static ways to get an instance by inflating the layout or by binding an
 * existing root. Each inflate overload resolves to inflateInternal with
 * R.layout.activity_brand_location; those without a component use DataBindingUtil's default one.
 * The bind pair follows the same pattern through the base bind. The concrete subclass builds it
 * with one local field, while setViewModel only stores the reference.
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

import com.galdelix.westland.R;
import com.galdelix.westland.fristpage.brandlocation.MapBandViewModel;

/**
 * Base type for activity_brand_location (the campus map (the map fragment is no view, so it has no field)): the views with ids plus a bindable
 * MapBandViewModel that subclasses bind.
 */
public abstract class ActivityBrandLocationBinding extends ViewDataBinding {
  /**
   * Layout root; the subclass fills it from slot 0 of its mapped bindings.
   */
  @NonNull
  public final CoordinatorLayout cdl;

  @NonNull
  public final ProgressBar pbProgressBar;

  /**
   * May be null; it changes only through setViewModel, and getViewModel returns it as stored.
   */
  @Bindable
  protected MapBandViewModel mViewModel;

  protected ActivityBrandLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout cdl,
      ProgressBar pbProgressBar) {
    // Runs before the view fields are set, which is the order Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.cdl = cdl;
    this.pbProgressBar = pbProgressBar;
  }

  public abstract void setViewModel(@Nullable MapBandViewModel viewModel);

  @Nullable
  public MapBandViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBrandLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the path with no parent and attachToRoot false, so the root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBrandLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrandLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false uses root for layout parameters only, and a
    // null root is allowed.
    return ViewDataBinding.<ActivityBrandLocationBinding>inflateInternal(inflater, R.layout.activity_brand_location, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBrandLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBrandLocationBinding>inflateInternal(inflater, R.layout.activity_brand_location, null, false, component);
  }

  public static ActivityBrandLocationBinding bind(@NonNull View view) {
    // Wraps views that already exist instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrandLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_brand_location layout.
    return (ActivityBrandLocationBinding)bind(component, view, R.layout.activity_brand_location);
  }
}
