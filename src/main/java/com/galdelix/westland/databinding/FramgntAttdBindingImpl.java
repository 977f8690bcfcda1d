/*
 * Builds the concrete binding for the attendance layout. mapBindings collects three slots, with
 * the root at 0, the list at 1 and the refresh layout at 2, and the private constructor passes
 * them to the base class in that order. Dirty bits in mDirtyFlags are guarded by
 * synchronized(this). invalidateAll overwrites them, onChangeViewModel ORs in 0x1,
 * hasPendingBindings tests them, and executeBindings takes and clears them.
 */
package com.galdelix.westland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdelix.westland.R;

/**
 * Binding for framgnt_attd. No view reads a view model value here, so executeBindings writes
 * nothing to any view.
 */
public class FramgntAttdBindingImpl extends FramgntAttdBinding {

    /**
     * No included-layout table is given to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 2 are found by id; slot 0 is the tagged root, cdl.
        sViewsWithIds.put(R.id.rcyList, 1);
        // Slot 2 holds the refresh layout, which is cast at bindings[2] below.
        sViewsWithIds.put(R.id.swpResfresh, 2);
    }

    public FramgntAttdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots for the root, the list and the refresh layout. Fewer would make bindings[2]
        // overrun the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FramgntAttdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 0, 1 and 2 line up with the base constructor's argument order. The 1 reserves
        // the single observable slot for the view model.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // Clears the root's layout tag once mapBindings has used it.
        this.cdl.setTag(null);
        // Puts this binding on the root view so that a later bind of the same view returns it.
        setRootTag(root);
        // Runs after every view field is assigned, so the requested rebind sees them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x1 from a view model change is dropped and only 0x2
                // remains.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction the flags hold 0x2, so this is true until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 1. null clears the view model, and a wrongly typed
        // value throws ClassCastException.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.galdelix.westland.attd.AttdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galdelix.westland.attd.AttdViewModel ViewModel) {
        // Only stores the reference: no expression of this layout reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only slot, matching the count of 1 passed to the base class.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galdelix.westland.attd.AttdViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galdelix.westland.attd.AttdViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the view model dirty; for example, fieldId 2 returns false and
        // changes nothing.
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
        // Taking and zeroing the flags in one locked step means a change arriving later sets a bit
        // for the next pass.
        synchronized(this) {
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
