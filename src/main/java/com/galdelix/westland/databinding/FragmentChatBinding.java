/*
 * Holds the four views of the fragment_chat layout and the bound ChatViewModel, and provides the
 * static entry points that build such a binding. Each inflate or bind overload without a component
 * passes the default component on to its deprecated twin. That twin hands R.layout.fragment_chat
 * to inflateInternal or to ViewDataBinding.bind. The subclass constructor receives the views
 * already found in the tree, and these final fields never change after that.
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
import com.galdelix.westland.chat.ChatViewModel;

/**
 * Base type for the binding of fragment_chat, the school-message list; the root is the snackbar host cdl. It holds the bound
 * ChatViewModel; the concrete class supplies setViewModel.
 */
public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout cdl;

  @NonNull
  public final android.widget.ProgressBar pbProgressBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcyList;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swpResfresh;

  /**
   * Only a subclass's setViewModel writes this. getViewModel returns it unchanged, so it stays
   * null until a view model is set.
   */
  @Bindable
  protected ChatViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks. The subclass supplies
   * the views by casting them out of its bindings array, so a wrong slot in the subclass fails at
   * that cast rather than at compile time.
   */
  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.coordinatorlayout.widget.CoordinatorLayout cdl,
      android.widget.ProgressBar pbProgressBar,
      androidx.recyclerview.widget.RecyclerView rcyList,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swpResfresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdl = cdl;
    this.pbProgressBar = pbProgressBar;
    this.rcyList = rcyList;
    this.swpResfresh = swpResfresh;
  }

  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated root is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * view tree itself.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from fragment_chat instead of inflating a new one.
   */
  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_chat.
    return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
  }
}
