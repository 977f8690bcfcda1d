/*
 * Typed holder for the fragment_inquiry layout: it exposes the root coordinator, the name, phone,
 * email and message EditTexts and their TextInputLayout wrappers as final fields, and keeps the
 * ContactUsViewModelFragment the layout reads. Callers get an instance from the static inflate or
 * bind factories, each of which ends in ViewDataBinding.inflateInternal or bind with
 * fragment_inquiry and a binding component. A subclass such as FragmentInquiryBindingImpl fills
 * the fields through the protected constructor and implements setViewModel.
 */
package com.galdelix.westland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdelix.westland.R;
import com.galdelix.westland.fristpage.contactus.ContactUsViewModelFragment;

public abstract class FragmentInquiryBinding extends ViewDataBinding {

    public final androidx.coordinatorlayout.widget.CoordinatorLayout cdl;

    @NonNull
    public final EditText inputEmail;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout
            inputLayoutEmail;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout
            inputLayoutMessage;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout
            inputLayoutName;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout
            inputLayoutPhone;

    @NonNull
    public final EditText inputMessage;

    @NonNull
    public final EditText inputName;

    @NonNull
    public final EditText inputPhone;

    /**
     * Stores each view exactly as handed in. The subclass decides which mapped view lands in which
     * parameter, so swapping two arguments of the same type would silently expose the wrong
     * widget. _localFieldCount is passed up to the base class unchanged.
     */
    protected FragmentInquiryBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            androidx.coordinatorlayout.widget.CoordinatorLayout cdl,
            EditText inputEmail,
            com.google.android.material.textfield.TextInputLayout inputLayoutEmail,
            com.google.android.material.textfield.TextInputLayout inputLayoutMessage,
            com.google.android.material.textfield.TextInputLayout inputLayoutName,
            com.google.android.material.textfield.TextInputLayout inputLayoutPhone,
            EditText inputMessage,
            EditText inputName,
            EditText inputPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cdl = cdl;
        this.inputEmail = inputEmail;
        this.inputLayoutEmail = inputLayoutEmail;
        this.inputLayoutMessage = inputLayoutMessage;
        this.inputLayoutName = inputLayoutName;
        this.inputLayoutPhone = inputLayoutPhone;
        this.inputMessage = inputMessage;
        this.inputName = inputName;
        this.inputPhone = inputPhone;
    }

    /**
     * Current view model, null until one is set; protected so the subclass can read it in its
     * listeners and bindings without going through getViewModel.
     */
    @Bindable
    protected ContactUsViewModelFragment mViewModel;

    public ContactUsViewModelFragment getViewModel() {
        return mViewModel;
    }

    /**
     * Each subclass decides what storing a new view model triggers; null is accepted.
     */
    public abstract void setViewModel(@Nullable ContactUsViewModelFragment viewModel);

    /**
     * Uses the default DataBindingUtil component; with attachToRoot false, root only supplies
     * layout parameters and the view is not added to it.
     */
    @NonNull
    public static FragmentInquiryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds because the layout id fixes which binding inflateInternal builds.
     */
    @Deprecated
    @NonNull
    public static FragmentInquiryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (FragmentInquiryBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_inquiry, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so the result is detached and has no parent layout parameters.
     */
    @NonNull
    public static FragmentInquiryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentInquiryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FragmentInquiryBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_inquiry, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from fragment_inquiry instead of creating a new one.
     */
    @NonNull
    public static FragmentInquiryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentInquiryBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentInquiryBinding) bind(bindingComponent, view, R.layout.fragment_inquiry);
    }
}
