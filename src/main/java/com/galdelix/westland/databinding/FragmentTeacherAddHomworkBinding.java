/*
 * Gives a typed binding for fragment_teacher_add_homwork, reached either by inflating the layout
 * or by binding its existing root. All four inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_teacher_add_homwork, and both bind
 * overloads end in ViewDataBinding.bind with the same id. Only the list is exposed as a field; the
 * root view is reached through getRoot(). The view model goes in through setViewModel and comes
 * back through getViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galdelix.westland.R;
import com.galdelix.westland.hometeacher.AddHomeWorkViewModel;

/**
 * Base type for the fragment_teacher_add_homwork binding: the teacher's homework list. It holds
 * the views with ids and the bound AddHomeWorkViewModel; the concrete class supplies setViewModel.
 */
public abstract class FragmentTeacherAddHomworkBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the concrete binding's slot 1.
   */
  @NonNull
  public final RecyclerView rcyList;

  @Bindable
  protected AddHomeWorkViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots ViewDataBinding keeps; the concrete binding
   * passes 1, for the view model.
   */
  protected FragmentTeacherAddHomworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcyList = rcyList;
  }

  /**
   * Accepts null, which leaves getViewModel returning null.
   */
  public abstract void setViewModel(@Nullable AddHomeWorkViewModel viewModel);

  /**
   * null until setViewModel stores a value.
   */
  @Nullable
  public AddHomeWorkViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root may be null; only with attachToRoot true is the inflated tree added to it.
   */
  @NonNull
  public static FragmentTeacherAddHomworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeacherAddHomworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTeacherAddHomworkBinding>inflateInternal(inflater, R.layout.fragment_teacher_add_homwork, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller must add getRoot() to the hierarchy.
   */
  @NonNull
  public static FragmentTeacherAddHomworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeacherAddHomworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTeacherAddHomworkBinding>inflateInternal(inflater, R.layout.fragment_teacher_add_homwork, null, false, component);
  }

  /**
   * Falls back to the default component from DataBindingUtil.
   */
  public static FragmentTeacherAddHomworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeacherAddHomworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_teacher_add_homwork.
    return (FragmentTeacherAddHomworkBinding)bind(component, view, R.layout.fragment_teacher_add_homwork);
  }
}
