/*
 * Wires the fragment_history_payment views into the base class fields and tracks pending work in
 * mDirtyFlags. There are no binding expressions, so executeBindings only clears the flags.
 * setViewModel just stores the model reference, whether it is called directly or through
 * setVariable with id 1.
 */
package com.galdelix.westland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.school.westland.R;

public class FragmentHistoryPaymentBindingImpl extends FragmentHistoryPaymentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Neither the swipe layout nor the list carries a binding tag, so both are found by id and
        // stored in slots 1 and 2. The root lands in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swpResfresh, 1);
        sViewsWithIds.put(R.id.rcyList, 2);
    }
    // Guarded By: this
    private long mDirtyFlags = -1L;

    public FragmentHistoryPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, swipe layout and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot (id 0), which onFieldChange routes to onChangeViewModel.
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
        synchronized(this) {
                // Bit 0x2 marks a full pass, but executeBindings has nothing to apply, so it only
                // clears the word.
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
        if (1 == variableId) {
            setViewModel((com.galdelix.westland.fragmenthistorypayment.HistoryPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galdelix.westland.fragmenthistorypayment.HistoryPaymentViewModel ViewModel) {
        // Only the field is written: no registration, no dirty bit and no rebind request, so
        // nothing in this binding reacts to the new model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A change reported by slot 0 is treated as the model changing.
                return onChangeViewModel((com.galdelix.westland.fragmenthistorypayment.HistoryPaymentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galdelix.westland.fragmenthistorypayment.HistoryPaymentViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // A whole-object change (fieldId 0) sets bit 0x1 and returns true. Other ids return
            // false.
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
        // Clearing the word is the whole pass, after which hasPendingBindings reports false until
        // a new bit is set.
        long dirtyFlags = 0;
        synchronized(this) {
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
