package com.galdelix.westland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galdelix.westland.login.LoginViewModel;

/**
 * Two-way text binding between the username and password EditTexts and the view model's
 * mUsername and mPassword ObservableFields, plus the login button's click listener
 * (viewModel.onLoginClicked) and the root container's (viewModel.onClickHideKeyboard).
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Every bound view is found through its layout tag (slots 0-3), so none is mapped by id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener edLoginUsernameandroidTextAttrChanged =
            new InverseBindingListener() {
                // Runs after the user edits edLoginUsername and copies the text into
                // viewModel.getMUsername(). Nothing is stored while the view model or its field
                // is null.
                @Override
                public void onChange() {
                    java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edLoginUsername);
                    // localize variables for thread safety
                    // viewModel
                    LoginViewModel viewModel = mViewModel;
                    // viewModel.mUsername
                    androidx.databinding.ObservableField<java.lang.String> viewModelMUsername = null;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel.mUsername != null
                    boolean viewModelMUsernameJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        viewModelMUsername = viewModel.getMUsername();

                        viewModelMUsernameJavaLangObjectNull = (viewModelMUsername) != (null);
                        if (viewModelMUsernameJavaLangObjectNull) {

                            // set() notifies slot 0, which marks 0x1 and rebinds.
                            // TextViewBindingAdapter.setText skips text that is equal, so this
                            // does not loop back into the EditText.
                            viewModelMUsername.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            };
    /**
     * Same as the username listener, for edLoginPassword and viewModel.getMPassword().
     */
    private InverseBindingListener edLoginPasswordandroidTextAttrChanged =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edLoginPassword);
                    // localize variables for thread safety
                    // viewModel
                    LoginViewModel viewModel = mViewModel;
                    // viewModel.mPassword
                    androidx.databinding.ObservableField<java.lang.String> viewModelMPassword = null;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel.mPassword != null
                    boolean viewModelMPasswordJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        viewModelMPassword = viewModel.getMPassword();

                        viewModelMPasswordJavaLangObjectNull = (viewModelMPassword) != (null);
                        if (viewModelMPasswordJavaLangObjectNull) {

                            viewModelMPassword.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            };

    /**
     * Dirty bits: 0x1 username, 0x2 password, 0x4 view model, 0x8 full rebind.
     * The initial -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 4 slots, all tagged views: root container, username, password, login button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 3 observable slots (0-2), matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[3]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[1]
        );
        // The tags served only to let mapBindings locate these views. Clearing them leaves each
        // view's tag free.
        this.btnLogin.setTag(null);
        this.edLoginPassword.setTag(null);
        this.edLoginUsername.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so that it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is set only here. It alone installs the text watchers, and every mask in
            // executeBindings includes it, so every value is reread.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the viewModel variable. Any other id returns false and leaves this binding
        // unchanged.
        if (1 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // Observes the view model in slot 2. Replacing it moves the listener from the old instance
        // to the new one, and null only removes the listener.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is part of every per-view mask (0xc, 0xd, 0xe), so a new view model rereads
            // both fields and the click listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelMPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModel((LoginViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMUsername(androidx.databinding.ObservableField<java.lang.String> ViewModelMUsername, int fieldId) {
        // fieldId 0 is a change of the whole value. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelMPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(LoginViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared under the lock. A change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMUsernameGet = null;
        java.lang.String viewModelMPasswordGet = null;
        android.view.View.OnClickListener viewModelOnLoginClicked = null;
        android.view.View.OnClickListener viewModelOnClickHideKeyboard = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMUsername = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMPassword = null;
        LoginViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = username 0x1 | view model 0x4 | full 0x8.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mUsername
                    viewModelMUsername = viewModel.getMUsername();
                }
                // Runs even when the field is null, which drops the listener from a previously
                // observed field.
                updateRegistration(0, viewModelMUsername);


                if (viewModelMUsername != null) {
                    // read viewModel.mUsername.get()
                    viewModelMUsernameGet = viewModelMUsername.get();
                }
            }
            // 0xe = password 0x2 | view model 0x4 | full 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mPassword
                    viewModelMPassword = viewModel.getMPassword();
                }
                updateRegistration(1, viewModelMPassword);


                if (viewModelMPassword != null) {
                    // read viewModel.mPassword.get()
                    viewModelMPasswordGet = viewModelMPassword.get();
                }
            }
            // The click listeners have no observable slot, so only a new view model or a full
            // rebind (0xc) reads them again.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.onLoginClicked
                    viewModelOnLoginClicked = viewModel.getOnLoginClicked();
                    // read viewModel.onClickHideKeyboard
                    viewModelOnClickHideKeyboard = viewModel.getOnClickHideKeyboard();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null view model sets null listeners, which clears both click handlers.
            this.btnLogin.setOnClickListener(viewModelOnLoginClicked);
            this.mboundView0.setOnClickListener(viewModelOnClickHideKeyboard);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edLoginUsername, viewModelMUsernameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edLoginPassword, viewModelMPasswordGet);
        }
        // Watchers are attached only on a full rebind, and are not added again when a single field
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edLoginPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, edLoginPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edLoginUsername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, edLoginUsernameandroidTextAttrChanged);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.mUsername
        flag 1 (0x2L): viewModel.mPassword
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
