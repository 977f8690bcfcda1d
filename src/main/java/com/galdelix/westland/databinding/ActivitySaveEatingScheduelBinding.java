/*
 * Gives typed access to the activity_save_eating_scheduel layout. It holds a coordinator, two
 * radio buttons, eight EditText fields, a round profile image and a name label. The factories
 * resolve the layout id through ViewDataBinding, which constructs the concrete subclass. That
 * subclass passes each view into the constructor, and the SaveEatingSchudelViewModel is attached
 * through setViewModel and read back with getViewModel.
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
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import de.hdodenhof.circleimageview.CircleImageView;

import com.galdelix.westland.R;
import com.galdelix.westland.balance.setupeatingschedule.SaveEatingSchudelViewModel;

/**
 * Base type for activity_save_eating_scheduel: the views with ids (the two-way bound amount fields among them) plus a bindable
 * SaveEatingSchudelViewModel; ActivitySaveEatingScheduelBindingImpl fixes the constructor order.
 */
public abstract class ActivitySaveEatingScheduelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton bydayCheck;

  @NonNull
  public final CoordinatorLayout cdl;

  /**
   * edAllDay and the seven per-day fields below share one type, so nothing at compile time stops
   * two of them from being swapped. Only the constructor's parameter order ties each field to its
   * view.
   */
  @NonNull
  public final EditText edAllDay;

  @NonNull
  public final EditText edFriDay;

  @NonNull
  public final EditText edMonDay;

  @NonNull
  public final EditText edSaturDay;

  @NonNull
  public final EditText edSunDay;

  @NonNull
  public final EditText edThurDay;

  @NonNull
  public final EditText edTuesDay;

  @NonNull
  public final EditText edWenesDay;

  @NonNull
  public final AppCompatRadioButton everydayCheck;

  @NonNull
  public final CircleImageView ivProfileImage;

  @NonNull
  public final TextView txtName;

  @Bindable
  protected SaveEatingSchudelViewModel mViewModel;

  /**
   * Parameters come in alphabetical order of field name, not on-screen order. A subclass that
   * passes the EditText arguments in another order still compiles but wires each field to the
   * wrong view.
   */
  protected ActivitySaveEatingScheduelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton bydayCheck,
      CoordinatorLayout cdl,
      EditText edAllDay,
      EditText edFriDay,
      EditText edMonDay,
      EditText edSaturDay,
      EditText edSunDay,
      EditText edThurDay,
      EditText edTuesDay,
      EditText edWenesDay,
      AppCompatRadioButton everydayCheck,
      CircleImageView ivProfileImage,
      TextView txtName) {
    // The base class is set up before any view field is assigned, and each final field is assigned
    // exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.bydayCheck = bydayCheck;
    this.cdl = cdl;
    this.edAllDay = edAllDay;
    this.edFriDay = edFriDay;
    this.edMonDay = edMonDay;
    this.edSaturDay = edSaturDay;
    this.edSunDay = edSunDay;
    this.edThurDay = edThurDay;
    this.edTuesDay = edTuesDay;
    this.edWenesDay = edWenesDay;
    this.everydayCheck = everydayCheck;
    this.ivProfileImage = ivProfileImage;
    this.txtName = txtName;
  }

  public abstract void setViewModel(@Nullable SaveEatingSchudelViewModel viewModel);

  @Nullable
  public SaveEatingSchudelViewModel getViewModel() {
    // Null until setViewModel is called.
    return mViewModel;
  }

  @NonNull
  public static ActivitySaveEatingScheduelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and no parent, ending in the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySaveEatingScheduelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaveEatingScheduelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. The tree joins root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivitySaveEatingScheduelBinding>inflateInternal(inflater, R.layout.activity_save_eating_scheduel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySaveEatingScheduelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false keeps the tree detached, so its root layout parameters are not
    // resolved.
    return ViewDataBinding.<ActivitySaveEatingScheduelBinding>inflateInternal(inflater, R.layout.activity_save_eating_scheduel, null, false, component);
  }

  public static ActivitySaveEatingScheduelBinding bind(@NonNull View view) {
    // Wraps an existing tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySaveEatingScheduelBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a activity_save_eating_scheduel layout.
    return (ActivitySaveEatingScheduelBinding)bind(component, view, R.layout.activity_save_eating_scheduel);
  }
}
