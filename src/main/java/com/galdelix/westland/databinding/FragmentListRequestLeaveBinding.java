/*
 * Typed holder for the fragment_list_request_leave layout: it exposes the root coordinator, a
 * RecyclerView and a SwipeRefreshLayout as final fields, and keeps a ListLeaveViewModel reference.
 * Instances come from the static inflate and bind factories, which pass the layout id to
 * ViewDataBinding with a binding component. A subclass such as FragmentListRequestLeaveBindingImpl
 * supplies the views through the protected constructor.
 */
package com.galdelix.westland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdelix.westland.R;
import com.galdelix.westland.more.leaverequest.ListLeaveViewModel;

public abstract class FragmentListRequestLeaveBinding extends ViewDataBinding {

    public final androidx.coordinatorlayout.widget.CoordinatorLayout cdl;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcyList;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout
            swpResfresh;

    /**
     * Keeps the three views as handed in; the subclass picks which mapped slot goes to each
     * parameter, and _localFieldCount goes to the base class unchanged.
     */
    protected FragmentListRequestLeaveBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            androidx.coordinatorlayout.widget.CoordinatorLayout cdl,
            androidx.recyclerview.widget.RecyclerView rcyList,
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swpResfresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cdl = cdl;
        this.rcyList = rcyList;
        this.swpResfresh = swpResfresh;
    }

    /**
     * Null until a view model is set; the subclass writes it directly.
     */
    @Bindable
    protected ListLeaveViewModel mViewModel;

    public ListLeaveViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Left to the subclass; null is accepted.
     */
    public abstract void setViewModel(@Nullable ListLeaveViewModel viewModel);

    /**
     * Inflates with the default component; when attachToRoot is false, root only provides layout
     * parameters.
     */
    @NonNull
    public static FragmentListRequestLeaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id decides which binding inflateInternal creates, which is what makes the cast
     * hold.
     */
    @Deprecated
    @NonNull
    public static FragmentListRequestLeaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (FragmentListRequestLeaveBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_list_request_leave, root, attachToRoot, bindingComponent);
    }

    /**
     * Gives a detached result, with no parent and no attachment.
     */
    @NonNull
    public static FragmentListRequestLeaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentListRequestLeaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FragmentListRequestLeaveBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_list_request_leave, null, false, bindingComponent);
    }

    /**
     * Wraps an existing view from this layout instead of inflating a new one.
     */
    @NonNull
    public static FragmentListRequestLeaveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentListRequestLeaveBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentListRequestLeaveBinding) bind(bindingComponent, view, R.layout.fragment_list_request_leave);
    }
}
