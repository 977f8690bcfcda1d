/*
 * Keeps a leave-request form in two-way sync with a ReqeustLeaveViewModel. Four text views show
 * the model's start-date, end-date, day-count and reason ObservableField strings, and typing in
 * them writes back into the same fields through the four InverseBindingListener fields. Changes
 * coming from the model reach onFieldChange, whose per-field handlers set bits in mDirtyFlags.
 * executeBindings later takes and clears those bits and refreshes only the views whose bits are
 * set. The text watchers that carry the reverse path are attached only on the full pass that
 * invalidateAll marks with bit 0x20.
 */
package com.galdelix.westland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.school.westland.R;

public class FragmentFormRequestLeaveBindingImpl extends FragmentFormRequestLeaveBinding {

    /**
     * No included layouts, so mapBindings receives null here and resolves only views of this
     * layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The spinner has no binding expression and no binding tag, so it is found by id and
        // stored in slot 6 of the bindings array, which the constructor passes up as the spinner
        // field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spinnerSelectChild, 6);
    }
    // views
    private final android.widget.EditText mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Runs whenever the reason EditText's text changes. It reads the current text and stores
        // it into viewModel.mReasonEditext. If the model or that field is null, the typed text is
        // simply dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.mReasonEditext.get()
            //         is viewModel.mReasonEditext.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel
            com.galdelix.westland.more.leaverequest.ReqeustLeaveViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mReasonEditext != null
            boolean viewModelMReasonEditextJavaLangObjectNull = false;
            // viewModel.mReasonEditext
            androidx.databinding.ObservableField<java.lang.String> viewModelMReasonEditext = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelMReasonEditext = viewModel.getMReasonEditext();

                viewModelMReasonEditextJavaLangObjectNull = (viewModelMReasonEditext) != (null);
                if (viewModelMReasonEditextJavaLangObjectNull) {




                    // Setting the field notifies its observers, including this binding through
                    // registration 2. That sets bit 0x4, and the next pass writes the same string
                    // back, which TextViewBindingAdapter.setText leaves alone when the text is
                    // unchanged.
                    viewModelMReasonEditext.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Reverse path for the day-count TextView: its current text is copied into
     * viewModel.mPermisionCountDay, with the same null checks on the model and the field.
     */
    private InverseBindingListener textViewCountDayandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mPermisionCountDay.get()
            //         is viewModel.mPermisionCountDay.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textViewCountDay);
            // localize variables for thread safety
            // viewModel.mPermisionCountDay
            androidx.databinding.ObservableField<java.lang.String> viewModelMPermisionCountDay = null;
            // viewModel.mPermisionCountDay != null
            boolean viewModelMPermisionCountDayJavaLangObjectNull = false;
            // viewModel
            com.galdelix.westland.more.leaverequest.ReqeustLeaveViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelMPermisionCountDay = viewModel.getMPermisionCountDay();

                viewModelMPermisionCountDayJavaLangObjectNull = (viewModelMPermisionCountDay) != (null);
                if (viewModelMPermisionCountDayJavaLangObjectNull) {




                    viewModelMPermisionCountDay.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Reverse path for the end-date view: its text goes into viewModel.mToDateEditext, and nothing
     * is written when the model or the field is null.
     */
    private InverseBindingListener toDataListnerandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mToDateEditext.get()
            //         is viewModel.mToDateEditext.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(toDataListner);
            // localize variables for thread safety
            // viewModel.mToDateEditext
            androidx.databinding.ObservableField<java.lang.String> viewModelMToDateEditext = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mToDateEditext != null
            boolean viewModelMToDateEditextJavaLangObjectNull = false;
            // viewModel
            com.galdelix.westland.more.leaverequest.ReqeustLeaveViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelMToDateEditext = viewModel.getMToDateEditext();

                viewModelMToDateEditextJavaLangObjectNull = (viewModelMToDateEditext) != (null);
                if (viewModelMToDateEditextJavaLangObjectNull) {




                    viewModelMToDateEditext.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Reverse path for the start-date view: its text goes into viewModel.mStartDateEditext under
     * the same two null checks.
     */
    private InverseBindingListener txtStartDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mStartDateEditext.get()
            //         is viewModel.mStartDateEditext.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtStartDate);
            // localize variables for thread safety
            // viewModel.mStartDateEditext
            androidx.databinding.ObservableField<java.lang.String> viewModelMStartDateEditext = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mStartDateEditext != null
            boolean viewModelMStartDateEditextJavaLangObjectNull = false;
            // viewModel
            com.galdelix.westland.more.leaverequest.ReqeustLeaveViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelMStartDateEditext = viewModel.getMStartDateEditext();

                viewModelMStartDateEditextJavaLangObjectNull = (viewModelMStartDateEditext) != (null);
                if (viewModelMStartDateEditextJavaLangObjectNull) {




                    viewModelMStartDateEditext.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Guarded By: this
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a seven-slot array: tagged views by their tag
     * index, and the spinner by id into slot 6.
     */
    public FragmentFormRequestLeaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFormRequestLeaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observer slots, ids 0 to 4, used by updateRegistration and
        // onFieldChange. Slot mapping: 5 button, 0 root CoordinatorLayout, 6 spinner, 3 day count,
        // 2 end date, 1 start date. Slot 4, the reason EditText, is kept in this class only.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        // The tags served only to locate the views during mapBindings, and are cleared once the
        // views are held in fields.
        this.btnSendRequest.setTag(null);
        this.cdl.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.textViewCountDay.setTag(null);
        this.toDataListner.setTag(null);
        this.txtStartDate.setTag(null);
        setRootTag(root);
        // Marks the full pass, so the first executeBindings fills every view and attaches the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask that executeBindings tests (0x31, 0x34, 0x32, 0x30,
                // 0x38, 0x20), so assigning it alone makes every block run. Any other pending bit
                // it overwrites is covered by the full pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the view model, belongs to this layout. Other ids return false so
        // the caller knows the variable was not taken.
        if (1 == variableId) {
            setViewModel((com.galdelix.westland.more.leaverequest.ReqeustLeaveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galdelix.westland.more.leaverequest.ReqeustLeaveViewModel ViewModel) {
        // Slot 4 observes the model object itself, replacing whatever object that slot watched
        // before, or dropping the watch when the argument is null.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every field mask, because each of those blocks reads through
            // viewModel, so a new model refreshes every text and the click listener.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that variable 1 changed, before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 start date, 1 day count, 2 reason, 3 end date,
        // 4 the model. A true return means a bit was set, and the base class then schedules a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMStartDateEditext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMPermisionCountDay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMReasonEditext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMToDateEditext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.galdelix.westland.more.leaverequest.ReqeustLeaveViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change that ObservableField.set reports, marks the start
     * date dirty. Any other id is ignored and returns false.
     */
    private boolean onChangeViewModelMStartDateEditext(androidx.databinding.ObservableField<java.lang.String> ViewModelMStartDateEditext, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMPermisionCountDay(androidx.databinding.ObservableField<java.lang.String> ViewModelMPermisionCountDay, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMReasonEditext(androidx.databinding.ObservableField<java.lang.String> ViewModelMReasonEditext, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMToDateEditext(androidx.databinding.ObservableField<java.lang.String> ViewModelMToDateEditext, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only a whole-object notification (fieldId 0) from the model counts. A notification naming a
     * specific property is ignored, so the views are not refreshed by it.
     */
    private boolean onChangeViewModel(com.galdelix.westland.more.leaverequest.ReqeustLeaveViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while this
        // pass runs sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMStartDateEditextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMStartDateEditext = null;
        com.galdelix.westland.more.leaverequest.ReqeustLeaveViewModel viewModel = mViewModel;
        java.lang.String viewModelMReasonEditextGet = null;
        java.lang.String viewModelMPermisionCountDayGet = null;
        java.lang.String viewModelMToDateEditextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMPermisionCountDay = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMToDateEditext = null;
        android.view.View.OnClickListener viewModelGetOnClickSubmitRequestLeave = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMReasonEditext = null;

        // Mask 0x31 is the start-date bit, the model bit and the full-pass bit. For example, if
        // only the start-date field changed, dirty is 0x1. Then only this read and the matching
        // setText at the end run, and the other blocks are skipped.
        if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mStartDateEditext
                    viewModelMStartDateEditext = viewModel.getMStartDateEditext();
                }
                // Points slot 0 at the field currently held by the model, or clears it when that
                // field is null, so a replaced ObservableField instance is still observed.
                updateRegistration(0, viewModelMStartDateEditext);


                if (viewModelMStartDateEditext != null) {
                    // read viewModel.mStartDateEditext.get()
                    viewModelMStartDateEditextGet = viewModelMStartDateEditext.get();
                }
        }
        // 0x34 covers the reason field (0x4) plus the model and full-pass bits.
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mReasonEditext
                    viewModelMReasonEditext = viewModel.getMReasonEditext();
                }
                updateRegistration(2, viewModelMReasonEditext);


                if (viewModelMReasonEditext != null) {
                    // read viewModel.mReasonEditext.get()
                    viewModelMReasonEditextGet = viewModelMReasonEditext.get();
                }
        }
        // 0x32 covers the day-count field (0x2) plus the model and full-pass bits.
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mPermisionCountDay
                    viewModelMPermisionCountDay = viewModel.getMPermisionCountDay();
                }
                updateRegistration(1, viewModelMPermisionCountDay);


                if (viewModelMPermisionCountDay != null) {
                    // read viewModel.mPermisionCountDay.get()
                    viewModelMPermisionCountDayGet = viewModelMPermisionCountDay.get();
                }
        }
        // The click listener is a plain getter with no observable slot, so it is re-read only when
        // the model is replaced or on the full pass.
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getOnClickSubmitRequestLeave
                    viewModelGetOnClickSubmitRequestLeave = viewModel.getOnClickSubmitRequestLeave();
                }
        }
        // 0x38 covers the end-date field (0x8) plus the model and full-pass bits.
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mToDateEditext
                    viewModelMToDateEditext = viewModel.getMToDateEditext();
                }
                updateRegistration(3, viewModelMToDateEditext);


                if (viewModelMToDateEditext != null) {
                    // read viewModel.mToDateEditext.get()
                    viewModelMToDateEditextGet = viewModelMToDateEditext.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // With a null model the listener passed here is null, so the button ends up with no
            // click handling.
            this.btnSendRequest.setOnClickListener(viewModelGetOnClickSubmitRequestLeave);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelMReasonEditextGet);
        }
        // Watchers are attached only on the full pass. A later setViewModel sets 0x10 only, skips
        // this block, and keeps the watchers from the first pass, since they read mViewModel when
        // they fire.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textViewCountDay, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textViewCountDayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.toDataListner, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, toDataListnerandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtStartDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtStartDateandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCountDay, viewModelMPermisionCountDayGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toDataListner, viewModelMToDateEditextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStartDate, viewModelMStartDateEditextGet);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.mStartDateEditext
        flag 1 (0x2L): viewModel.mPermisionCountDay
        flag 2 (0x4L): viewModel.mReasonEditext
        flag 3 (0x8L): viewModel.mToDateEditext
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
