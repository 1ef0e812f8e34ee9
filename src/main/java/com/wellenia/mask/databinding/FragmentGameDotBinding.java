/*
 * Exposes the five views of the fragment_game_dot layout as non-null final fields and gives static
 * helpers that create or attach a binding. Every inflate path reaches inflateInternal with this
 * layout's id, and every bind path reaches the base bind with that id. The overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The view references arrive once, through
 * the protected constructor called by the concrete subclass.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.R;

public abstract class FragmentGameDotBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final AppCompatImageView ivActionBarRanking;

  @NonNull
  public final AppCompatImageView ivActionBarRule;

  @NonNull
  public final AppCompatTextView tvResult;

  protected FragmentGameDotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, AppCompatImageView ivActionBarBack,
      AppCompatImageView ivActionBarRanking, AppCompatImageView ivActionBarRule,
      AppCompatTextView tvResult) {
    // The local field count goes to the base class before the five view references are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.ivActionBarBack = ivActionBarBack;
    this.ivActionBarRanking = ivActionBarRanking;
    this.ivActionBarRule = ivActionBarRule;
    this.tvResult = tvResult;
  }

  @NonNull
  public static FragmentGameDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component. attachToRoot decides
    // whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGameDotBinding>inflateInternal(inflater, R.layout.fragment_game_dot, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is not attached and the XML root's layout
    // parameters have no container to be resolved against.
    return ViewDataBinding.<FragmentGameDotBinding>inflateInternal(inflater, R.layout.fragment_game_dot, null, false, component);
  }

  public static FragmentGameDotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameDotBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view that is the root of fragment_game_dot, because the returned binding is
    // cast to this type.
    return (FragmentGameDotBinding)bind(component, view, R.layout.fragment_game_dot);
  }
}
