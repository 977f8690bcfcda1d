/*
 * Concrete binding for fragment_list_request_leave: it locates the coordinator root, the swipe
 * refresh layout and the recycler view, and stores a ListLeaveViewModel reference. Pending work
 * lives in mDirtyFlags, with bit 0x1 for view model changes and 0x2 for a full rebind.
 * executeBindings only clears those bits, so no view receives a value from this class.
 */
package com.galdelix.westland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdelix.westland.more.leaverequest.ListLeaveViewModel;
import com.school.westland.R;

public class FragmentListRequestLeaveBindingImpl extends FragmentListRequestLeaveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both inner views are found by id; slot 0 is the root.
        sViewsWithIds.put(R.id.swpResfresh, 1);
        sViewsWithIds.put(R.id.rcyList, 2);
    }

    private long mDirtyFlags = -1L;

    public FragmentListRequestLeaveBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentListRequestLeaveBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // One observer slot, id 0, matching onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        );
        this.cdl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit; the first pass after construction runs with only this bit set.
            mDirtyFlags = 0x2L;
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
        if (1 == variableId) {
            setViewModel((ListLeaveViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference: it registers nothing on slot 0, sets no bit and requests no
     * rebind, so getViewModel returns it while the views stay as they were.
     */
    public void setViewModel(@Nullable ListLeaveViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ListLeaveViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x1 for fieldId 0 and returns false for other ids.
     */
    private boolean onChangeViewModel(ListLeaveViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clearing the bits under the lock is the whole pass; afterwards hasPendingBindings reports
     * false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
