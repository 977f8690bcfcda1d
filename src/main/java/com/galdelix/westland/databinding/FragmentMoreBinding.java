/*
 * Typed holder for the fragment_more layout that exposes its RecyclerView as rvMore and keeps a
 * MoreViewModel reference. The static inflate and bind factories hand fragment_more and a binding
 * component to ViewDataBinding. A subclass such as FragmentMoreBindingImpl supplies the view and
 * implements setViewModel.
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
import com.galdelix.westland.more.MoreViewModel;

public abstract class FragmentMoreBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMore;

    /**
     * Stores the RecyclerView it receives; the base class gets _localFieldCount unchanged.
     */
    protected FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView rvMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMore = rvMore;
    }

    /**
     * Null until set; the subclass assigns it directly.
     */
    @Bindable
    protected MoreViewModel mViewModel;

    public MoreViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable MoreViewModel viewModel);

    /**
     * Default-component form; root only lends layout parameters unless attachToRoot is true.
     */
    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast is sound because the layout id fixes which binding inflateInternal builds.
     */
    @Deprecated
    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (FragmentMoreBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_more, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FragmentMoreBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_more, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from fragment_more rather than inflating a new one.
     */
    @NonNull
    public static FragmentMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMoreBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentMoreBinding) bind(bindingComponent, view, R.layout.fragment_more);
    }
}
