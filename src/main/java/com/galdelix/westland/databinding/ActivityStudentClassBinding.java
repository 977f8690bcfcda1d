/*
 * Gives typed access to the activity_student_class layout, which exposes no view fields and only a
 * StudentClassViewModel slot. The inflate overloads and bind funnel into ViewDataBinding with this
 * layout's id. The shorter overloads fill in DataBindingUtil.getDefaultComponent(). The subclass
 * decides in setViewModel how the model is kept.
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
import com.galdelix.westland.studentclass.StudentClassViewModel;

/**
 * Base type for the activity_student_class binding: the student class screen, whose layout has no
 * views with ids. It holds the views with ids and the bound StudentClassViewModel; the concrete
 * class supplies setViewModel.
 */
public abstract class ActivityStudentClassBinding extends ViewDataBinding {
  @Bindable
  protected StudentClassViewModel mViewModel;

  /**
   * Only the base arguments are taken, because no view with an id is handed over.
   */
  protected ActivityStudentClassBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left to the concrete binding, which chooses whether storing the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable StudentClassViewModel viewModel);

  @Nullable
  public StudentClassViewModel getViewModel() {
    // Returns the stored model, or null before setViewModel has run.
    return mViewModel;
  }

  @NonNull
  public static ActivityStudentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root as parent, attaches it only when attachToRoot
    // is true, and returns the binding made for it.
    return ViewDataBinding.<ActivityStudentClassBinding>inflateInternal(inflater, R.layout.activity_student_class, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudentClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and defers to the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, with no parent and no attaching.
    return ViewDataBinding.<ActivityStudentClassBinding>inflateInternal(inflater, R.layout.activity_student_class, null, false, component);
  }

  public static ActivityStudentClassBinding bind(@NonNull View view) {
    // Uses the default component. The cast in the overload below expects a binding made for this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudentClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_student_class.
    return (ActivityStudentClassBinding)bind(component, view, R.layout.activity_student_class);
  }
}
