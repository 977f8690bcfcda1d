/*
 * Ties the inflated learning goal detail layout to its binding. mapBindings fills seven slots:
 * slot 0 is the LinearLayout root kept here, and slots 1 to 6 are the toolbar, its two texts, the
 * tab strip, the web view and the progress bar handed to the base class. Pending work is a set of
 * bits in mDirtyFlags under this object's lock. invalidateAll sets 0x2, a change on observable
 * slot 0 adds 0x1, and executeBindings takes and clears them. setViewModel only stores the view
 * model.
 */
package com.galdelix.westland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.school.westland.R;

/**
 * Binding for activity_learning_goal_detail. No view reads a view model value here, so executeBindings writes
 * nothing to any view.
 */
public class ActivityLearningGoalDetailBindingImpl extends ActivityLearningGoalDetailBinding {

    /**
     * Null because the layout has no include tags to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers must equal the bindings indexes read in the private constructor; for
        // example, webViewRender at 5 is cast from bindings[5] to WebView.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the tagged root; the views with ids take the slots after it.
        sViewsWithIds.put(R.id.mGeneralToolBar, 1);
        sViewsWithIds.put(R.id.general_title_toolbar, 2);
        sViewsWithIds.put(R.id.general_tv_celandar, 3);
        sViewsWithIds.put(R.id.tabs_layout, 4);
        sViewsWithIds.put(R.id.webViewRender, 5);
        sViewsWithIds.put(R.id.pbProgressBar, 6);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLearningGoalDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 plus the six ids mapped above, so the highest index is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLearningGoalDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, matching the single case in onFieldChange. Views follow the base
        // constructor's parameter order, hence indexes 2, 3, 1, 6, 4, 5.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.webkit.WebView) bindings[5]
            );
        // The root LinearLayout has no id, so it is reachable only through this private field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones value with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are dropped in favour of 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.galdelix.westland.home.persionallearninggoal.PersonalLearningGoalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galdelix.westland.home.persionallearninggoal.PersonalLearningGoalViewModel ViewModel) {
        // Stores the reference only. No observer is registered, no dirty bit is set and no rebind
        // is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the view model. Any other slot returns false.
                return onChangeViewModel((com.galdelix.westland.home.persionallearninggoal.PersonalLearningGoalViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galdelix.westland.home.persionallearninggoal.PersonalLearningGoalViewModel ViewModel, int fieldId) {
        // Only fieldId 0, a change of the whole object, sets 0x1 and returns true.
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
            // Read and cleared as one step under the lock, so a change during this pass waits for
            // the next one.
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
