/*
 * Gives typed, non-null access to five views of the fragment_novel_index layout: the action bar
 * row with a back icon, a SmartRefreshLayout, a HintLayout and a RecyclerView. The inflate
 * overloads lead to ViewDataBinding.inflateInternal with this layout id. The bind overloads lead
 * to ViewDataBinding.bind for a root that is already inflated. The concrete subclass that either
 * path returns is what supplies the views.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calrolix.library.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellenia.mask.R;

public abstract class FragmentNovelIndexBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The five references are final and set only here, so they never move to other views.
   */
  protected FragmentNovelIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, HintLayout hintLayout, AppCompatImageView ivActionBarBack,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.hintLayout = hintLayout;
    this.ivActionBarBack = ivActionBarBack;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * Passes the default component. With attachToRoot false, root lends layout parameters but does
   * not receive the view.
   */
  @NonNull
  public static FragmentNovelIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNovelIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNovelIndexBinding>inflateInternal(inflater, R.layout.fragment_novel_index, root, attachToRoot, component);
  }

  /**
   * No parent is used, so layout parameters are resolved only when the caller attaches the view.
   */
  @NonNull
  public static FragmentNovelIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNovelIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNovelIndexBinding>inflateInternal(inflater, R.layout.fragment_novel_index, null, false, component);
  }

  /**
   * Expects the root view of a fragment_novel_index layout, since the cast assumes a binding of
   * this type.
   */
  public static FragmentNovelIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNovelIndexBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNovelIndexBinding)bind(component, view, R.layout.fragment_novel_index);
  }
}
