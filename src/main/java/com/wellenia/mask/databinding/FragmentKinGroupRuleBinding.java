/*
 * Holds the three views of fragment_kin_group_rule as public final fields: the action bar, its
 * back icon and one text view. Static factories create the holder either by inflating the layout
 * or by wrapping a view that already exists. The constructor assigns each field once from
 * arguments that a subclass supplies. The component-free overloads add DataBindingUtil's default
 * component and forward to the overloads that pass the fragment_kin_group_rule id to
 * ViewDataBinding.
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

public abstract class FragmentKinGroupRuleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final AppCompatTextView tvRule;

  /**
   * Arguments follow alphabetical field order, and a subclass must pass its views in that
   * sequence.
   */
  protected FragmentKinGroupRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, AppCompatImageView ivActionBarBack, AppCompatTextView tvRule) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.ivActionBarBack = ivActionBarBack;
    this.tvRule = tvRule;
  }

  @NonNull
  public static FragmentKinGroupRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKinGroupRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only if attachToRoot is true.
    return ViewDataBinding.<FragmentKinGroupRuleBinding>inflateInternal(inflater, R.layout.fragment_kin_group_rule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKinGroupRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKinGroupRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means parent layout params are not applied.
    return ViewDataBinding.<FragmentKinGroupRuleBinding>inflateInternal(inflater, R.layout.fragment_kin_group_rule, null, false, component);
  }

  public static FragmentKinGroupRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKinGroupRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses this binding class; the cast narrows the base result.
    return (FragmentKinGroupRuleBinding)bind(component, view, R.layout.fragment_kin_group_rule);
  }
}
