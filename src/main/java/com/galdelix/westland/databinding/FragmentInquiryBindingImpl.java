/*
 * Binds the inquiry form's four text fields and its button to a ContactUsViewModelFragment in both
 * directions. Values from the view model's name, phone, email and message ObservableFields flow
 * into the EditTexts in executeBindings. TextWatchers installed on a full rebind push each edit
 * back into the same field through an InverseBindingListener. Every change funnels through the
 * mDirtyFlags bit set: invalidateAll, setViewModel and the per-field change callbacks only set
 * bits and request a rebind, and executeBindings later consumes those bits to refresh just the
 * affected views. Observer slots 0 to 4 tie each watched object to one bit.
 */
package com.galdelix.westland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galdelix.westland.R;
import com.galdelix.westland.fristpage.contactus.ContactUsViewModelFragment;

public class FragmentInquiryBindingImpl extends FragmentInquiryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings has no nested bindings to build.
        sIncludes = null;
        // Views located by id instead of by binding tag, with their slots in the bindings array;
        // only the four input layouts are found this way, and none of them receives a bound value.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_layout_name, 6);
        sViewsWithIds.put(R.id.input_layout_phone, 7);
        sViewsWithIds.put(R.id.input_layout_email, 8);
        sViewsWithIds.put(R.id.input_layout_message, 9);
    }

    // views
    @NonNull
    private final android.widget.Button mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputEmailandroidTextAttrChanged =
            new InverseBindingListener() {
                // Runs when inputEmail's text changes: it reads the text and writes it into
                // viewModel.getInput_email(). When the view model or that field is null, the edit
                // is stored nowhere and the method simply returns.
                @Override
                public void onChange() {
                    java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputEmail);
                    // localize variables for thread safety
                    // viewModel
                    ContactUsViewModelFragment viewModel = mViewModel;
                    // viewModel.getInput_email()
                    androidx.databinding.ObservableField<java.lang.String> viewModelInputEmail = null;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel.getInput_email() != null
                    boolean viewModelInputEmailJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (
                            viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        viewModelInputEmail = viewModel.getInput_email();

                        viewModelInputEmailJavaLangObjectNull = (viewModelInputEmail) != (null);
                        if (viewModelInputEmailJavaLangObjectNull) {


                            // This set notifies slot 4, which sets bit 0x10 and schedules a pass
                            // that writes the same text back to inputEmail.
                            // TextViewBindingAdapter.setText leaves a view alone when its text
                            // already matches, so the loop ends there.
                            viewModelInputEmail.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            };
    /**
     * Same flow for inputMessage and getInput_message(); its write comes back through slot 1 as
     * bit 0x2.
     */
    private InverseBindingListener inputMessageandroidTextAttrChanged =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputMessage);
                    // localize variables for thread safety
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel
                    ContactUsViewModelFragment viewModel = mViewModel;
                    // viewModel.getInput_message()
                    androidx.databinding.ObservableField<java.lang.String> viewModelInputMessage = null;
                    // viewModel.getInput_message() != null
                    boolean viewModelInputMessageJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (
                            viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelInputMessage = viewModel.getInput_message();

                        viewModelInputMessageJavaLangObjectNull = (viewModelInputMessage) != (null);
                        if (viewModelInputMessageJavaLangObjectNull) {




                            viewModelInputMessage.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            };
    /**
     * Same flow for inputName and getInput_name(); its write comes back through slot 2 as bit 0x4.
     */
    private InverseBindingListener inputNameandroidTextAttrChanged =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputName);
                    // localize variables for thread safety
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel
                    ContactUsViewModelFragment viewModel = mViewModel;
                    // viewModel.getInput_name()
                    androidx.databinding.ObservableField<java.lang.String> viewModelInputName = null;
                    // viewModel.getInput_name() != null
                    boolean viewModelInputNameJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (
                            viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelInputName = viewModel.getInput_name();

                        viewModelInputNameJavaLangObjectNull = (viewModelInputName) != (null);
                        if (viewModelInputNameJavaLangObjectNull) {




                            viewModelInputName.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            };
    /**
     * Same flow for inputPhone and getInput_phone(); its write comes back through slot 0 as bit
     * 0x1.
     */
    private InverseBindingListener inputPhoneandroidTextAttrChanged =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputPhone);
                    // localize variables for thread safety
                    // viewModel.getInput_phone() != null
                    boolean viewModelInputPhoneJavaLangObjectNull = false;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel.getInput_phone()
                    androidx.databinding.ObservableField<java.lang.String> viewModelInputPhone = null;
                    // viewModel
                    ContactUsViewModelFragment viewModel = mViewModel;


                    viewModelJavaLangObjectNull = (
                            viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {




                        viewModelInputPhone = viewModel.getInput_phone();

                        viewModelInputPhoneJavaLangObjectNull = (viewModelInputPhone) != (null);
                        if (viewModelInputPhoneJavaLangObjectNull) {


                            viewModelInputPhone.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            };

    /**
     * Pending-work bits: 0x1 phone field, 0x2 message field, 0x4 name field, 0x8 view model, 0x10
     * email field, 0x20 full rebind. It holds -1L, with every bit set, until the constructor's
     * invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentInquiryBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills 10 slots: 0 is the root coordinator, 1 to 4 are the name, phone, email
        // and message EditTexts, 5 is the button, and 6 to 9 are the input layouts listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentInquiryBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 5 is the count of observer slots, ids 0 to 4, used by updateRegistration and
        // onFieldChange. The casts pick slots out of array order, so the slot table in the public
        // constructor is what ties each field to its view.
        super(bindingComponent, root, 5
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.EditText) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[2]
        );
        // Clears the tags on the mapped views once they have been found.
        this.cdl.setTag(null);
        this.inputEmail.setTag(null);
        this.inputMessage.setTag(null);
        this.inputName.setTag(null);
        this.inputPhone.setTag(null);
        // The button has no public field; executeBindings gives it the view model's click
        // listener.
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        // Records this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // The first pass therefore runs with only 0x20 set, which fills every view and installs
        // the TextWatchers.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags: 0x20 passes every mask in executeBindings, so earlier
     * bits add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; only executeBindings clears the bits, so this stays true from a
     * change until the next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 1 and casts the value, so a non-null object of another type throws
     * ClassCastException; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((ContactUsViewModelFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers slot 3 on the new object before storing it, so its own change notifications reach
     * onChangeViewModel; a null argument leaves slot 3 with nothing to observe. Bit 0x8 makes the
     * next pass re-read every field and the click listener from the new object.
     */
    public void setViewModel(@Nullable ContactUsViewModelFragment ViewModel) {
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Uses the same id 1 that setVariable accepts, telling observers of this binding that its
        // view model changed.
        notifyPropertyChanged(1);
        // Views update later, in executeBindings, not during this call.
        super.requestRebind();
    }

    /**
     * Maps each slot to its handler: 0 phone, 1 message, 2 name, 3 view model, 4 email, matching
     * the ids given to updateRegistration. True means a bit was set and a rebind is wanted; any
     * other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelInputPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelInputMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelInputName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModel((ContactUsViewModelFragment) object, fieldId);
            case 4:
                return onChangeViewModelInputEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts as a change and sets bit 0x1; any other property id returns false and
     * schedules nothing.
     */
    private boolean onChangeViewModelInputPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelInputPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, setting bit 0x2 for the message field.
     */
    private boolean onChangeViewModelInputMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelInputMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, setting bit 0x4 for the name field.
     */
    private boolean onChangeViewModelInputName(androidx.databinding.ObservableField<java.lang.String> ViewModelInputName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, setting bit 0x8, which refreshes everything read from the view model except the
     * TextWatchers.
     */
    private boolean onChangeViewModel(ContactUsViewModelFragment ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, setting bit 0x10 for the email field.
     */
    private boolean onChangeViewModelInputEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelInputEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Refreshes only what the consumed bits name. Example: typing into the name field sets 0x4;
     * 0x4 & 0x3f and 0x4 & 0x2c are nonzero, while 0x29, 0x2a, 0x28, 0x38 and 0x20 give zero, so
     * only inputName is re-read and set. After setViewModel the bits are 0x8, which hits every
     * mask except 0x20, so all four texts and the click listener refresh but the watchers are not
     * installed again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a change that arrives during the pass sets fresh bits
        // for a later pass instead of being wiped by this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInputMessageGet = null;
        android.view.View.OnClickListener viewModelOnLoginClicked = null;
        java.lang.String viewModelInputNameGet = null;
        java.lang.String viewModelInputPhoneGet = null;
        java.lang.String viewModelInputEmailGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputMessage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputPhone = null;
        ContactUsViewModelFragment viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputEmail = null;

        // 0x3f is the union of all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x29 is 0x20 | 0x8 | 0x1: a full rebind, a new view model or a phone field change.
            if ((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getInput_phone()
                    viewModelInputPhone = viewModel.getInput_phone();
                }
                // Runs even when the lookup gave null, so slot 0 follows whichever phone field is
                // current and stops observing a replaced one.
                updateRegistration(0, viewModelInputPhone);


                if (viewModelInputPhone != null) {
                    // read viewModel.getInput_phone().get()
                    viewModelInputPhoneGet = viewModelInputPhone.get();
                }
            }
            // 0x2a = 0x20 | 0x8 | 0x2, the message field's bits.
            if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getInput_message()
                    viewModelInputMessage = viewModel.getInput_message();
                }
                updateRegistration(1, viewModelInputMessage);


                if (viewModelInputMessage != null) {
                    // read viewModel.getInput_message().get()
                    viewModelInputMessageGet = viewModelInputMessage.get();
                }
            }
            // 0x2c = 0x20 | 0x8 | 0x4, the name field's bits.
            if ((dirtyFlags & 0x2cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getInput_name()
                    viewModelInputName = viewModel.getInput_name();
                }
                updateRegistration(2, viewModelInputName);


                if (viewModelInputName != null) {
                    // read viewModel.getInput_name().get()
                    viewModelInputNameGet = viewModelInputName.get();
                }
            }
            // No slot is registered for the click listener, so only a full rebind or a new view
            // model (0x28) re-reads it.
            if ((dirtyFlags & 0x28L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getOnLoginClicked()
                    viewModelOnLoginClicked = viewModel.getOnLoginClicked();
                }
            }
            // 0x38 = 0x20 | 0x10 | 0x8, the email field's bits.
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getInput_email()
                    viewModelInputEmail = viewModel.getInput_email();
                }
                updateRegistration(4, viewModelInputEmail);


                if (viewModelInputEmail != null) {
                    // read viewModel.getInput_email().get()
                    viewModelInputEmailGet = viewModelInputEmail.get();
                }
            }
        }
        // A missing view model or field leaves the value null, and that null is passed to setText.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmail, viewModelInputEmailGet);
        }
        // Only a full rebind installs the four TextWatchers, each calling its inverse listener on
        // text changes; a plain field or view model change never adds watchers again.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, inputEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, inputMessageandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, inputNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, inputPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputMessage, viewModelInputMessageGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputName, viewModelInputNameGet);
        }
        // Uses the same mask as the matching read above, so a text is only set in a pass where its
        // value was read.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPhone, viewModelInputPhoneGet);
        }
        // With no view model the listener is null, which removes any earlier click handler from
        // the button.
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView5.setOnClickListener(viewModelOnLoginClicked);
        }
    }
}
