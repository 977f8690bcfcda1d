/*
 * Concrete binding for the student class layout. The constructor maps the single root view, tags
 * it, and calls invalidateAll, which sets a dirty bit and asks for a rebind. Dirty bits live in
 * mDirtyFlags, guarded by this object's lock: onChangeViewModel ORs in 0x1, invalidateAll writes
 * 0x2, and executeBindings clears them all. hasPendingBindings reports whether any bit is still
 * set.
 */
package com.galdelix.westland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.school.westland.R;

/**
 * Binding for activity_student_class. No view reads a view model value here, so executeBindings writes
 * nothing to any view.
 */
public class ActivityStudentClassBindingImpl extends ActivityStudentClassBinding {

    /**
     * Null, so mapBindings handles no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the tagged root, slot 0: the layout has no views with ids.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityStudentClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of one slot. With no includes and no id
        // map, only the root at index 0 is filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityStudentClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: the number of observable slots onFieldChange can report on,
        // with slot 0 being the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag mapBindings used to find the root. setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer, with all 64 bits set, runs before this body, so
        // invalidateAll leaves the flags at 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. 0x2 alone still makes
                // hasPendingBindings true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. For example, 0x1 after a model change or 0x2 after invalidateAll
            // both stay pending until executeBindings zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for id 1 even when variable is null. A non-null value of another type fails
        // with ClassCastException at the cast.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.galdelix.westland.studentclass.StudentClassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galdelix.westland.studentclass.StudentClassViewModel ViewModel) {
        // Stores only: this method sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled. Any other id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galdelix.westland.studentclass.StudentClassViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galdelix.westland.studentclass.StudentClassViewModel ViewModel, int fieldId) {
        // Field id 0 ORs in 0x1, so flags of 0 become 0x1 and hasPendingBindings turns true. Any
        // other field id returns false.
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
            // Reading and zeroing under one lock means a bit set by another thread after the reset
            // stays for the next pass instead of being lost.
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
