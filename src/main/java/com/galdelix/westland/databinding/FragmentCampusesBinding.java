/*
 * Gives typed access to the fragment_campuses layout: its root CoordinatorLayout, a RecyclerView
 * wrapped by a SwipeRefreshLayout by name of the fields, and a ContactUsViewModelFragment slot.
 * The inflate overloads and bind pass this layout's id to ViewDataBinding, and the overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). A subclass supplies the three
 * views in the constructor and stores the model through the abstract setViewModel.
 */
package com.galdelix.westland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galdelix.westland.R;
import com.galdelix.westland.fristpage.contactus.ContactUsViewModelFragment;

/**
 * Base type for fragment_campuses (the campus list): the views with ids plus a bindable
 * ContactUsViewModelFragment that subclasses bind.
 */
public abstract class FragmentCampusesBinding extends ViewDataBinding {
  /**
   * The root view. All three view fields are final and set once in the constructor.
   */
  @NonNull
  public final CoordinatorLayout cdl;

  @NonNull
  public final RecyclerView rcyList;

  /**
   * Final like the other views, so it keeps pointing at the view mapped when the binding was made.
   */
  @NonNull
  public final SwipeRefreshLayout swpResfresh;

  @Bindable
  protected ContactUsViewModelFragment mViewModel;

  /**
   * The views arrive already cast by the subclass. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected FragmentCampusesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout cdl,
      RecyclerView rcyList,
      SwipeRefreshLayout swpResfresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdl = cdl;
    this.rcyList = rcyList;
    this.swpResfresh = swpResfresh;
  }

  /**
   * The concrete binding decides whether storing the model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ContactUsViewModelFragment viewModel);

  @Nullable
  public ContactUsViewModelFragment getViewModel() {
    // Returns the stored model, or null before setViewModel has run.
    return mViewModel;
  }

  @NonNull
  public static FragmentCampusesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCampusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCampusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree is added to root only when attachToRoot is true. With false, root may be
    // null.
    return ViewDataBinding.<FragmentCampusesBinding>inflateInternal(inflater, R.layout.fragment_campuses, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCampusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, with no parent and no attaching.
    return ViewDataBinding.<FragmentCampusesBinding>inflateInternal(inflater, R.layout.fragment_campuses, null, false, component);
  }

  public static FragmentCampusesBinding bind(@NonNull View view) {
    // Uses the default component. The cast in the overload below expects a binding made for this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCampusesBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the fragment_campuses layout.
    return (FragmentCampusesBinding)bind(component, view, R.layout.fragment_campuses);
  }
}
