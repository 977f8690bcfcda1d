/*
 * Holds the six views with ids from activity_learning_goal_detail and the bound view model, and
 * offers static entry points that inflate that layout or wrap a root that already exists. The
 * inflate overloads without a component and bind(View) forward DataBindingUtil's default component
 * to the deprecated overloads. Those call inflateInternal or bind with the layout id. The subclass
 * the library picks fills the final view fields once, through the protected constructor.
 */
package com.galdelix.westland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdelix.westland.R;
import com.galdelix.westland.home.persionallearninggoal.PersonalLearningGoalViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Base type for the activity_learning_goal_detail binding: the learning goal detail: toolbar with
 * title and date, the hidden tab strip, the web view and its spinner. It holds the views with ids
 * and the bound PersonalLearningGoalViewModel; the concrete class supplies setViewModel.
 */
public abstract class ActivityLearningGoalDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView generalTitleToolbar;

  @NonNull
  public final TextView generalTvCelandar;

  @NonNull
  public final Toolbar mGeneralToolBar;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final TabLayout tabsLayout;

  @NonNull
  public final WebView webViewRender;

  /**
   * Written by the subclass's setViewModel and read by getViewModel. It is null until a view model
   * is set.
   */
  @Bindable
  protected PersonalLearningGoalViewModel mViewModel;

  /**
   * Views arrive in this parameter order, which differs from the slot order the subclass reads
   * them in. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityLearningGoalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView generalTitleToolbar,
      TextView generalTvCelandar,
      Toolbar mGeneralToolBar,
      ProgressBar pbProgressBar,
      TabLayout tabsLayout,
      WebView webViewRender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.generalTitleToolbar = generalTitleToolbar;
    this.generalTvCelandar = generalTvCelandar;
    this.mGeneralToolBar = mGeneralToolBar;
    this.pbProgressBar = pbProgressBar;
    this.tabsLayout = tabsLayout;
    this.webViewRender = webViewRender;
  }

  /**
   * Implemented by the concrete subclass, which stores the value in mViewModel.
   */
  public abstract void setViewModel(@Nullable PersonalLearningGoalViewModel viewModel);

  @Nullable
  public PersonalLearningGoalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLearningGoalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, as LayoutInflater defines.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearningGoalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_learning_goal_detail and returns the binding for its root.
    return ViewDataBinding.<ActivityLearningGoalDetailBinding>inflateInternal(inflater, R.layout.activity_learning_goal_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLearningGoalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearningGoalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root to a view hierarchy
    // itself.
    return ViewDataBinding.<ActivityLearningGoalDetailBinding>inflateInternal(inflater, R.layout.activity_learning_goal_detail, null, false, component);
  }

  public static ActivityLearningGoalDetailBinding bind(@NonNull View view) {
    // Wraps views that are already inflated instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLearningGoalDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_learning_goal_detail.
    return (ActivityLearningGoalDetailBinding)bind(component, view, R.layout.activity_learning_goal_detail);
  }
}
