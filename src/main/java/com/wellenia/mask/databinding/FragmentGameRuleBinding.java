/*
 * Holds the three view handles of the game-rule screen and offers static ways to obtain them. The
 * inflate overloads build R.layout.fragment_game_rule, and bind wraps a view already inflated from
 * it. Every overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with a
 * component, and DataBindingUtil's default component is used when the caller gives none.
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

public abstract class FragmentGameRuleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final AppCompatTextView tvRule;

  /**
   * The concrete subclass calls this with the views it found in the tree. Each field is assigned
   * once here and, being final, never changes.
   */
  protected FragmentGameRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, AppCompatImageView ivActionBarBack, AppCompatTextView tvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.ivActionBarBack = ivActionBarBack;
    this.tvRule = tvRule;
  }

  @NonNull
  public static FragmentGameRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. When attachToRoot is false, the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGameRuleBinding>inflateInternal(inflater, R.layout.fragment_game_rule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the new root stays detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentGameRuleBinding>inflateInternal(inflater, R.layout.fragment_game_rule, null, false, component);
  }

  public static FragmentGameRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_game_rule layout, because the cast relies on bind
    // returning the binding for that layout id.
    return (FragmentGameRuleBinding)bind(component, view, R.layout.fragment_game_rule);
  }
}
