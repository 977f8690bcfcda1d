/*
 * Links the inflated option-screen views (an image slider and four tab bars under a scroll-view
 * root) to binding fields and keeps one bit set, guarded by this object's lock, that records
 * whether a rebind is pending. The constructor maps the tagged views into an array, passes them to
 * the superclass, then marks everything dirty and schedules a rebind. executeBindings later takes
 * and clears the bits that hasPendingBindings reports on.
 */
package com.galdelix.westland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdelix.westland.R;

/**
 * Binds activity_option_screen. The layout has no expressions, so the viewModel is held but never
 * pushed into any view.
 */
public class ActivityOptionScreenBindingImpl extends ActivityOptionScreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The tagged root takes bindings[0]; the views with ids take the next 5 of the 6 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot the constructor reads back. Four slots hold tab bars of one type,
        // so swapping two of their indices would still cast without error and bind the wrong bar.
        sViewsWithIds.put(R.id.sliderAdvertise, 1);
        sViewsWithIds.put(R.id.mTabLayout1, 2);
        sViewsWithIds.put(R.id.mTabMenu2, 3);
        sViewsWithIds.put(R.id.mTabMenu3, 4);
        sViewsWithIds.put(R.id.tbButtonIcon, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Guarded By: this
    private long mDirtyFlags = -1L;

    public ActivityOptionScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 sizes the array: the root at 0 plus indices 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityOptionScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order: slots 2, 3 and 4, then the slider
        // at 1, then 5. The 1 is the count of observable local fields.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.daimajia.slider.library.SliderLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1L with 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped, but the value stays
                // nonzero and a rebind is still requested.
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
        // Only id 1 is accepted. Another id returns false and stores nothing, and a wrong type
        // fails with ClassCastException.
        if (1 == variableId) {
            setViewModel((com.galdelix.westland.fristpage.OptionScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galdelix.westland.fristpage.OptionScreenViewModel ViewModel) {
        // No expression reads it, so it is only stored.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model, the only id the constructor's count of 1
                // allows. Other ids return false.
                return onChangeViewModel((com.galdelix.westland.fristpage.OptionScreenViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galdelix.westland.fristpage.OptionScreenViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a whole-object change: it sets 0x1 and returns true so the base class
            // schedules a rebind.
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
            // Example: the 0x2 left by construction becomes 0 here, so hasPendingBindings turns
            // false. The copied value is not read further.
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
