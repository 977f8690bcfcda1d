/*
 * Links the inflated main-screen views to binding fields and keeps one bit set, guarded by this
 * object's lock, that records whether a rebind is pending. The constructor maps the tagged views
 * into an array, passes them to the superclass, then marks everything dirty and schedules a
 * rebind. Change notices and invalidateAll set bits. executeBindings later takes and clears those
 * bits, and hasPendingBindings reports on them.
 */
package com.galdelix.westland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdelix.westland.R;

/**
 * Binds activity_main. The layout has no expressions, so the viewModel is held but never
 * pushed into any view.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The tagged root takes bindings[0]; the views with ids take the next 4 of the 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot the private constructor reads back, so changing one means
        // changing the matching cast there.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imgHome, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Guarded By: this
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 sizes the array: the root at 0 plus indices 1 to 4, so it must exceed the highest
        // index above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, which gives onFieldChange its single id
        // 0. The casts follow the superclass parameter order, not the slot order.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // Only id 1 is accepted. Another id returns false and stores nothing, and a value of the
        // wrong type fails with ClassCastException at the cast.
        if (1 == variableId) {
            setViewModel((com.galdelix.westland.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galdelix.westland.home.HomeViewModel ViewModel) {
        // No expression reads it, so it is only stored.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galdelix.westland.home.HomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galdelix.westland.home.HomeViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a whole-object change: it sets 0x1, and returning true tells the base
            // class to schedule a rebind. Other field ids change nothing.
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
            // Example: after construction and a whole-object change, the flags are 0x2 | 0x1 =
            // 0x3. This takes 0x3 and leaves 0, so hasPendingBindings then returns false.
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
