/*
 * Concrete binding for activity_home_student. mapBindings fills three slots: slot 0 is the root
 * DrawerLayout, and slots 1 and 2 are the toolbar and navigation view. The constructor hands all
 * three to the base fields. mDirtyFlags, touched only under synchronized(this), records pending
 * work: invalidateAll sets 0x2, a whole-object model change ORs in 0x1, and executeBindings takes
 * the value and zeroes it. The model itself is only stored.
 */
package com.galdelix.westland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.school.westland.R;

/**
 * Binding for activity_home_student. No view reads a view model value here, so executeBindings writes
 * nothing to any view.
 */
public class ActivityHomeStudentBindingImpl extends ActivityHomeStudentBinding {

    /**
     * Null since no layout is included, so only direct views are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table. The root is not listed here; it is found by its layout tag and takes slot
     * 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the tagged root; the views with ids take the slots after it.
        sViewsWithIds.put(R.id.toolbar, 1);
        // Index 2 must stay below the 3 passed to mapBindings, or the array would be too short.
        sViewsWithIds.put(R.id.nav_view, 2);
    }

    public ActivityHomeStudentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityHomeStudentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here drawerLayout is the root itself, since it comes from bindings[0]. The 1 is the
        // local-field count, matching localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Clears the layout tag on the root, which drawerLayout is, before setRootTag stores this
        // binding on root.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Runs last, so every field is set before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards any earlier 0x1 bit. The value is non-zero either way, so
                // hasPendingBindings stays true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the initial all-ones value held before the constructor
            // calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 1 leaves the model unchanged and returns false.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.galdelix.westland.homestudent.StudentHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galdelix.westland.homestudent.StudentHomeViewModel ViewModel) {
        // Stores without notifying or requesting a rebind, so hasPendingBindings is not changed by
        // this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other local field id returns false, so the base class schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galdelix.westland.homestudent.StudentHomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galdelix.westland.homestudent.StudentHomeViewModel ViewModel, int fieldId) {
        // 0 is the library's id for a change to the whole object. A change to one property returns
        // false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a bit set while bindings run is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
