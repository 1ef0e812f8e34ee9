/*
 * Gives typed, final access to the hint layout, back icon, list and pull-to-refresh container of
 * fragment_recommend_app. Factories either inflate that layout or bind an already inflated view.
 * Component-free overloads fetch DataBindingUtil's default component and forward. The
 * component-taking overloads hand the layout id to ViewDataBinding, and the subclass it returns
 * fills the four fields in the protected constructor.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calrolix.library.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellenia.mask.R;

public abstract class FragmentRecommendAppBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned, like every field here.
   */
  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The views come in field order, which differs from the slot order the subclass maps them in.
   */
  protected FragmentRecommendAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HintLayout hintLayout, AppCompatImageView ivActionBarBack, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintLayout = hintLayout;
    this.ivActionBarBack = ivActionBarBack;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentRecommendAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendAppBinding>inflateInternal(inflater, R.layout.fragment_recommend_app, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, using the default component.
   */
  @NonNull
  public static FragmentRecommendAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendAppBinding>inflateInternal(inflater, R.layout.fragment_recommend_app, null, false, component);
  }

  /**
   * Binds a view from fragment_recommend_app with the default component; the cast assumes the view
   * came from that layout.
   */
  public static FragmentRecommendAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendAppBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRecommendAppBinding)bind(component, view, R.layout.fragment_recommend_app);
  }
}
