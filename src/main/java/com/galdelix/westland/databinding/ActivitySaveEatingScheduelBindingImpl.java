/*
 * Keeps the eating-schedule screen's eight EditTexts (an all-day one and one per weekday) and its
 * submit button in step with a SaveEatingSchudelViewModel, in both directions. executeBindings
 * copies each ObservableField<String> into its EditText and gives the view model's click listener
 * to the button. Eight InverseBindingListeners copy typed text back into the same fields. A 64-bit
 * dirty mask, changed only while synchronized on this binding, records what changed: setViewModel,
 * the field-change callbacks and invalidateAll set bits, and executeBindings takes them and clears
 * them.
 */
package com.galdelix.westland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.school.westland.R;

public class ActivitySaveEatingScheduelBindingImpl extends ActivitySaveEatingScheduelBinding {

    /**
     * No included layouts are used, so mapBindings gets null here and finds views only by their
     * tags and by the id table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the bindings array for views that carry no binding expression.
     * Slots 11 to 14 sit after the tagged views 0 to 10 and must stay below the array size 15
     * passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivProfileImage, 11);
        sViewsWithIds.put(R.id.txtName, 12);
        sViewsWithIds.put(R.id.everyday_check, 13);
        sViewsWithIds.put(R.id.byday_check, 14);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * mboundView1 (slot 1, a LinearLayout) and mboundView10 (slot 10, a Button) are kept here
     * because the base class has no field for them. Of the two, only mboundView10 is changed
     * later, when executeBindings sets its click listener.
     */
    @NonNull
    private final android.widget.Button mboundView10;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edAllDayandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user edits edAllDay, once executeBindings has attached it through
        // setTextWatcher; it writes the current text into viewModel.mEdAllday. That set fires
        // onFieldChange for slot 1 and sets flag 0x2, so the next pass writes the same text back.
        // TextViewBindingAdapter.setText leaves the view alone when the content is unchanged, so
        // typing does not loop. If the view model or its field is null, the typed text is not
        // stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.mEdAllday.get()
            //         is viewModel.mEdAllday.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edAllDay);
            // localize variables for thread safety
            // viewModel
            com.galdelix.westland.balance.setupeatingschedule.SaveEatingSchudelViewModel viewModel = mViewModel;
            // viewModel.mEdAllday != null
            boolean viewModelMEdAlldayJavaLangObjectNull = false;
            // viewModel.mEdAllday
            androidx.databinding.ObservableField<java.lang.String> viewModelMEdAllday = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Both null checks run in order: without a view model there is no field to reach, and
            // calling set on a null field would throw.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMEdAllday = viewModel.getMEdAllday();

                viewModelMEdAlldayJavaLangObjectNull = (viewModelMEdAllday) != (null);
                if (viewModelMEdAlldayJavaLangObjectNull) {




                    // The value comes straight from the view; this path does no trimming or
                    // checking, so an empty box stores an empty string.
                    viewModelMEdAllday.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener edFriDayandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Does the same write-back for edFriDay into mEdFriday. The set marks slot 8, which is
        // flag 0x100, and that bit appears only in mask 0x380, so only edFriDay is rewritten on
        // the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.mEdFriday.get()
            //         is viewModel.mEdFriday.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edFriDay);
            // localize variables for thread safety
            // viewModel
            com.galdelix.westland.balance.setupeatingschedule.SaveEatingSchudelViewModel viewModel = mViewModel;
            // viewModel.mEdFriday != null
            boolean viewModelMEdFridayJavaLangObjectNull = false;
            // viewModel.mEdFriday
            androidx.databinding.ObservableField<java.lang.String> viewModelMEdFriday = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMEdFriday = viewModel.getMEdFriday();

                viewModelMEdFridayJavaLangObjectNull = (viewModelMEdFriday) != (null);
                if (viewModelMEdFridayJavaLangObjectNull) {




                    viewModelMEdFriday.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener edMonDayandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Does the same write-back for edMonDay into mEdMonday. The set marks slot 2, which is
        // flag 0x4, and mask 0x284 then refreshes only edMonDay.
        @Override
        public void onChange() {
            // Inverse of viewModel.mEdMonday.get()
            //         is viewModel.mEdMonday.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edMonDay);
            // localize variables for thread safety
            // viewModel.mEdMonday != null
            boolean viewModelMEdMondayJavaLangObjectNull = false;
            // viewModel
            com.galdelix.westland.balance.setupeatingschedule.SaveEatingSchudelViewModel viewModel = mViewModel;
            // viewModel.mEdMonday
            androidx.databinding.ObservableField<java.lang.String> viewModelMEdMonday = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMEdMonday = viewModel.getMEdMonday();

                viewModelMEdMondayJavaLangObjectNull = (viewModelMEdMonday) != (null);
                if (viewModelMEdMondayJavaLangObjectNull) {




                    viewModelMEdMonday.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener edSaturDayandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Does the same write-back for edSaturDay into mEdSaturday. The set marks slot 5, which is
        // flag 0x20, picked up by mask 0x2a0.
        @Override
        public void onChange() {
            // Inverse of viewModel.mEdSaturday.get()
            //         is viewModel.mEdSaturday.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edSaturDay);
            // localize variables for thread safety
            // viewModel
            com.galdelix.westland.balance.setupeatingschedule.SaveEatingSchudelViewModel viewModel = mViewModel;
            // viewModel.mEdSaturday
            androidx.databinding.ObservableField<java.lang.String> viewModelMEdSaturday = null;
            // viewModel.mEdSaturday != null
            boolean viewModelMEdSaturdayJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMEdSaturday = viewModel.getMEdSaturday();

                viewModelMEdSaturdayJavaLangObjectNull = (viewModelMEdSaturday) != (null);
                if (viewModelMEdSaturdayJavaLangObjectNull) {




                    viewModelMEdSaturday.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener edSunDayandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Does the same write-back for edSunDay into mEdSunday. The set marks slot 3, which is
        // flag 0x8, picked up by mask 0x288.
        @Override
        public void onChange() {
            // Inverse of viewModel.mEdSunday.get()
            //         is viewModel.mEdSunday.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edSunDay);
            // localize variables for thread safety
            // viewModel.mEdSunday != null
            boolean viewModelMEdSundayJavaLangObjectNull = false;
            // viewModel
            com.galdelix.westland.balance.setupeatingschedule.SaveEatingSchudelViewModel viewModel = mViewModel;
            // viewModel.mEdSunday
            androidx.databinding.ObservableField<java.lang.String> viewModelMEdSunday = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMEdSunday = viewModel.getMEdSunday();

                viewModelMEdSundayJavaLangObjectNull = (viewModelMEdSunday) != (null);
                if (viewModelMEdSundayJavaLangObjectNull) {




                    viewModelMEdSunday.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener edThurDayandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Does the same write-back for edThurDay into mEdThurday. The set marks slot 0, which is
        // flag 0x1, picked up by mask 0x281.
        @Override
        public void onChange() {
            // Inverse of viewModel.mEdThurday.get()
            //         is viewModel.mEdThurday.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edThurDay);
            // localize variables for thread safety
            // viewModel.mEdThurday != null
            boolean viewModelMEdThurdayJavaLangObjectNull = false;
            // viewModel
            com.galdelix.westland.balance.setupeatingschedule.SaveEatingSchudelViewModel viewModel = mViewModel;
            // viewModel.mEdThurday
            androidx.databinding.ObservableField<java.lang.String> viewModelMEdThurday = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMEdThurday = viewModel.getMEdThurday();

                viewModelMEdThurdayJavaLangObjectNull = (viewModelMEdThurday) != (null);
                if (viewModelMEdThurdayJavaLangObjectNull) {




                    viewModelMEdThurday.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener edTuesDayandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Does the same write-back for edTuesDay into mEdTuesday. The set marks slot 4, which is
        // flag 0x10, picked up by mask 0x290.
        @Override
        public void onChange() {
            // Inverse of viewModel.mEdTuesday.get()
            //         is viewModel.mEdTuesday.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edTuesDay);
            // localize variables for thread safety
            // viewModel
            com.galdelix.westland.balance.setupeatingschedule.SaveEatingSchudelViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mEdTuesday
            androidx.databinding.ObservableField<java.lang.String> viewModelMEdTuesday = null;
            // viewModel.mEdTuesday != null
            boolean viewModelMEdTuesdayJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMEdTuesday = viewModel.getMEdTuesday();

                viewModelMEdTuesdayJavaLangObjectNull = (viewModelMEdTuesday) != (null);
                if (viewModelMEdTuesdayJavaLangObjectNull) {




                    viewModelMEdTuesday.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener edWenesDayandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Does the same write-back for edWenesDay into mEdWednesday. The set marks slot 6, which
        // is flag 0x40, picked up by mask 0x2c0.
        @Override
        public void onChange() {
            // Inverse of viewModel.mEdWednesday.get()
            //         is viewModel.mEdWednesday.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edWenesDay);
            // localize variables for thread safety
            // viewModel.mEdWednesday != null
            boolean viewModelMEdWednesdayJavaLangObjectNull = false;
            // viewModel
            com.galdelix.westland.balance.setupeatingschedule.SaveEatingSchudelViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mEdWednesday
            androidx.databinding.ObservableField<java.lang.String> viewModelMEdWednesday = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMEdWednesday = viewModel.getMEdWednesday();

                viewModelMEdWednesdayJavaLangObjectNull = (viewModelMEdWednesday) != (null);
                if (viewModelMEdWednesdayJavaLangObjectNull) {




                    viewModelMEdWednesday.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 15-slot array, using view tags for slots 0
     * to 10 and sViewsWithIds for slots 11 to 14. The private constructor then takes the views out
     * of that array.
     */
    public ActivitySaveEatingScheduelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySaveEatingScheduelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots (0 to 8) this binding can listen to, matching
        // the cases in onFieldChange. Each array index passed here must match the layout's tags
        // and sViewsWithIds; for example, slot 14 is byday_check and slot 13 is everyday_check.
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Clearing the tags that mapBindings used frees them for other use. setRootTag then tags
        // the root with this binding, so the binding can be looked up from the view later.
        this.cdl.setTag(null);
        this.edAllDay.setTag(null);
        this.edFriDay.setTag(null);
        this.edMonDay.setTag(null);
        this.edSaturDay.setTag(null);
        this.edSunDay.setTag(null);
        this.edThurDay.setTag(null);
        this.edTuesDay.setTag(null);
        this.edWenesDay.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        // Must come last, after every view field is assigned, because it schedules the first
        // executeBindings, which reads those fields. It also replaces the mask's all-ones starting
        // value with the single flag 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x200 alone is enough: every mask tested in
        // executeBindings includes it. For example, 0x200 & 0x281 is 0x200, which is nonzero, so
        // all eight texts, the click listener and the text watchers are refreshed.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change until the executeBindings pass that clears the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the view model's, which tells a generic caller that
        // this layout has no such variable. An object of the wrong type for id 1 fails at the
        // cast.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.galdelix.westland.balance.setupeatingschedule.SaveEatingSchudelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galdelix.westland.balance.setupeatingschedule.SaveEatingSchudelViewModel ViewModel) {
        // Slot 7 makes this binding listen to the view model itself as an Observable and drops the
        // listener on any earlier one. A change reported there later sets 0x80 through
        // onChangeViewModel.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x80 is in every per-day mask and in the submit mask, so a new view model
            // re-reads all eight fields and the listener. With null, every text gets null and the
            // button gets a null listener.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that its view model property changed. requestRebind then
        // schedules a pass rather than running executeBindings right away.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number given to updateRegistration: slots 0 to 6 and 8 are the
        // day fields, and slot 7 is the view model. Each handler returns true only when it set a
        // flag, and that tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMEdThurday((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMEdAllday((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMEdMonday((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMEdSunday((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMEdTuesday((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMEdSaturday((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelMEdWednesday((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModel((com.galdelix.westland.balance.setupeatingschedule.SaveEatingSchudelViewModel) object, fieldId);
            case 8 :
                return onChangeViewModelMEdFriday((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMEdThurday(androidx.databinding.ObservableField<java.lang.String> ViewModelMEdThurday, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its whole value is set. Any other id
        // is ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMEdAllday(androidx.databinding.ObservableField<java.lang.String> ViewModelMEdAllday, int fieldId) {
        // Slot 1 belongs to the all-day field, so its changes set bit 0x2 and are matched only by
        // mask 0x282.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMEdMonday(androidx.databinding.ObservableField<java.lang.String> ViewModelMEdMonday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMEdSunday(androidx.databinding.ObservableField<java.lang.String> ViewModelMEdSunday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMEdTuesday(androidx.databinding.ObservableField<java.lang.String> ViewModelMEdTuesday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMEdSaturday(androidx.databinding.ObservableField<java.lang.String> ViewModelMEdSaturday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMEdWednesday(androidx.databinding.ObservableField<java.lang.String> ViewModelMEdWednesday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galdelix.westland.balance.setupeatingschedule.SaveEatingSchudelViewModel ViewModel, int fieldId) {
        // For the view model slot, only a change reported with id 0 marks 0x80 and re-reads every
        // field. Property-specific ids return false and leave the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMEdFriday(androidx.databinding.ObservableField<java.lang.String> ViewModelMEdFriday, int fieldId) {
        // Friday's field is in slot 8 rather than next to the other days, so its bit is 0x100 and
        // its mask in executeBindings is 0x380.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means changes that arrive while views are being
        // updated set bits in the fresh mask, so the next pass handles them instead of losing
        // them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMEdThurdayGet = null;
        java.lang.String viewModelMEdAlldayGet = null;
        java.lang.String viewModelMEdMondayGet = null;
        java.lang.String viewModelMEdSundayGet = null;
        java.lang.String viewModelMEdTuesdayGet = null;
        java.lang.String viewModelMEdSaturdayGet = null;
        java.lang.String viewModelMEdWednesdayGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEdAllday = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEdThurday = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEdMonday = null;
        android.view.View.OnClickListener viewModelOnclickSubmit = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEdSunday = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEdTuesday = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEdSaturday = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEdWednesday = null;
        // Read once, so every block in this pass uses the same view model even if setViewModel
        // runs at the same time.
        com.galdelix.westland.balance.setupeatingschedule.SaveEatingSchudelViewModel viewModel = mViewModel;
        java.lang.String viewModelMEdFridayGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEdFriday = null;

        // 0x3ff covers all ten flags, so any pending change enters the read phase. Each block
        // below has its own mask made of its field's bit plus 0x80 and 0x200.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // For example, after onChangeViewModelMEdThurday sets 0x1, mask 0x281 matches but
            // 0x282 through 0x2c0 do not. Only Thursday is re-read, and only edThurDay is written.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mEdThurday
                        viewModelMEdThurday = viewModel.getMEdThurday();
                    }
                    // Re-registering slot 0 on every matching pass, even with null, moves the
                    // listener to whatever field the current view model holds and drops it from a
                    // replaced field. Without this, edits to a new field object would go unseen.
                    updateRegistration(0, viewModelMEdThurday);


                    if (viewModelMEdThurday != null) {
                        // read viewModel.mEdThurday.get()
                        viewModelMEdThurdayGet = viewModelMEdThurday.get();
                    }
            }
            // Same read as Thursday for the all-day field in slot 1. It runs when bit 0x2, 0x80 or
            // 0x200 is set.
            if ((dirtyFlags & 0x282L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mEdAllday
                        viewModelMEdAllday = viewModel.getMEdAllday();
                    }
                    updateRegistration(1, viewModelMEdAllday);


                    if (viewModelMEdAllday != null) {
                        // read viewModel.mEdAllday.get()
                        viewModelMEdAlldayGet = viewModelMEdAllday.get();
                    }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mEdMonday
                        viewModelMEdMonday = viewModel.getMEdMonday();
                    }
                    updateRegistration(2, viewModelMEdMonday);


                    if (viewModelMEdMonday != null) {
                        // read viewModel.mEdMonday.get()
                        viewModelMEdMondayGet = viewModelMEdMonday.get();
                    }
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mEdSunday
                        viewModelMEdSunday = viewModel.getMEdSunday();
                    }
                    updateRegistration(3, viewModelMEdSunday);


                    if (viewModelMEdSunday != null) {
                        // read viewModel.mEdSunday.get()
                        viewModelMEdSundayGet = viewModelMEdSunday.get();
                    }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mEdTuesday
                        viewModelMEdTuesday = viewModel.getMEdTuesday();
                    }
                    updateRegistration(4, viewModelMEdTuesday);


                    if (viewModelMEdTuesday != null) {
                        // read viewModel.mEdTuesday.get()
                        viewModelMEdTuesdayGet = viewModelMEdTuesday.get();
                    }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mEdSaturday
                        viewModelMEdSaturday = viewModel.getMEdSaturday();
                    }
                    updateRegistration(5, viewModelMEdSaturday);


                    if (viewModelMEdSaturday != null) {
                        // read viewModel.mEdSaturday.get()
                        viewModelMEdSaturdayGet = viewModelMEdSaturday.get();
                    }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mEdWednesday
                        viewModelMEdWednesday = viewModel.getMEdWednesday();
                    }
                    updateRegistration(6, viewModelMEdWednesday);


                    if (viewModelMEdWednesday != null) {
                        // read viewModel.mEdWednesday.get()
                        viewModelMEdWednesdayGet = viewModelMEdWednesday.get();
                    }
            }
            // The submit listener has no bit of its own because no slot watches it. It is re-read
            // only on full invalidation or when the view model changes (0x280), so replacing the
            // listener inside the same view model is not picked up.
            if ((dirtyFlags & 0x280L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onclickSubmit
                        viewModelOnclickSubmit = viewModel.getOnclickSubmit();
                    }
            }
            // Friday uses slot 8 and bit 0x100, so its mask is 0x380 rather than following the
            // 0x28x pattern of the other days.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mEdFriday
                        viewModelMEdFriday = viewModel.getMEdFriday();
                    }
                    updateRegistration(8, viewModelMEdFriday);


                    if (viewModelMEdFriday != null) {
                        // read viewModel.mEdFriday.get()
                        viewModelMEdFridayGet = viewModelMEdFriday.get();
                    }
            }
        }
        // Each view is written only under the same mask that read its value. A null left over from
        // a skipped read therefore never reaches a view.
        if ((dirtyFlags & 0x282L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edAllDay, viewModelMEdAlldayGet);
        }
        // Watchers are attached only under flag 0x200, which invalidateAll sets. setTextWatcher
        // replaces any watcher it attached earlier to the same view, so a later invalidateAll does
        // not stack duplicate listeners.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edAllDay, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edAllDayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edFriDay, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edFriDayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edMonDay, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edMonDayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edSaturDay, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edSaturDayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edSunDay, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edSunDayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edThurDay, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edThurDayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edTuesDay, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edTuesDayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edWenesDay, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edWenesDayandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edFriDay, viewModelMEdFridayGet);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edMonDay, viewModelMEdMondayGet);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edSaturDay, viewModelMEdSaturdayGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edSunDay, viewModelMEdSundayGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edThurDay, viewModelMEdThurdayGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edTuesDay, viewModelMEdTuesdayGet);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edWenesDay, viewModelMEdWednesdayGet);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // A null listener from a missing view model clears the button's listener rather than
            // keeping the old one.
            this.mboundView10.setOnClickListener(viewModelOnclickSubmit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mEdThurday
        flag 1 (0x2L): viewModel.mEdAllday
        flag 2 (0x4L): viewModel.mEdMonday
        flag 3 (0x8L): viewModel.mEdSunday
        flag 4 (0x10L): viewModel.mEdTuesday
        flag 5 (0x20L): viewModel.mEdSaturday
        flag 6 (0x40L): viewModel.mEdWednesday
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): viewModel.mEdFriday
        flag 9 (0x200L): null
    flag mapping end*/
}
