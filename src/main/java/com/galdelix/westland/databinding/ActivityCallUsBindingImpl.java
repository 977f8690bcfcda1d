/*
 * Binds the call-us layout: a LinearLayout root kept in mboundView0, a VideoEnabledWebView and a
 * ProgressBar. One observable slot is reserved, and a change to field 0 in it marks bit 0x1
 * through onChangeViewModel. No expression is bound, so each pass set off by invalidateAll or that
 * bit only resets the flags.
 */
package com.galdelix.westland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdelix.westland.R;

/**
 * Binds activity_call_us. The layout has no expressions, so the viewModel is held but never
 * pushed into any view.
 */
public class ActivityCallUsBindingImpl extends ActivityCallUsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The tagged root takes bindings[0]; the views with ids take the next 2 of the 3 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot indexes here are the ones the private constructor casts: 1 to the web view, 2 to
        // the ProgressBar.
        sViewsWithIds.put(R.id.webViewRender, 1);
        sViewsWithIds.put(R.id.pbProgressBar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Guarded By: this
    private long mDirtyFlags = -1L;

    public ActivityCallUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the tagged root and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCallUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so slot 2 is
        // passed before slot 1.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[2]
            , (com.galdelix.westland.utils.VideoEnabledWebView) bindings[1]
            );
        // The root is not a base-class field, so this class keeps its own typed reference to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits, including the initial -1, with the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id but 1, leaving the view model untouched.
        if (1 == variableId) {
            setViewModel((com.galdelix.westland.fristpage.callus.CallUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galdelix.westland.fristpage.callus.CallUsViewModel ViewModel) {
        // No expression reads it, so it is only stored.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only one handled; its object is cast to CallUsViewModel.
                return onChangeViewModel((com.galdelix.westland.fristpage.callus.CallUsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galdelix.westland.fristpage.callus.CallUsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the binding dirty; other ids change nothing and return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing in the same locked block as the read means bits set afterwards wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
