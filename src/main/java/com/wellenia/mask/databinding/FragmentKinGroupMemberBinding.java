/*
 * Holds the seven views of fragment_kin_group_member as public final fields, with static factories
 * to inflate or bind that layout. Five of the fields are ActionItemLayout views and the other two
 * are the action bar and its back icon. A subclass constructor hands over all seven views once,
 * and they are never reassigned. The component-free inflate and bind overloads supply
 * DataBindingUtil's default component and forward to overloads that use the
 * fragment_kin_group_member layout id.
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

import com.wellenia.mask.R;
import com.wellenia.mask.ui.widget.ActionItemLayout;

public abstract class FragmentKinGroupMemberBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  /**
   * The five ActionItemLayout fields share one type, so only the constructor's argument order
   * keeps them distinct.
   */
  @NonNull
  public final ActionItemLayout itemBlock;

  @NonNull
  public final ActionItemLayout itemGender;

  @NonNull
  public final ActionItemLayout itemNickname;

  @NonNull
  public final ActionItemLayout itemPlotRemark;

  @NonNull
  public final ActionItemLayout itemRemovePlot;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  /**
   * Parameters run in alphabetical field order, from actionBar to ivActionBarBack, and the
   * subclass must match it.
   */
  protected FragmentKinGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, ActionItemLayout itemBlock, ActionItemLayout itemGender,
      ActionItemLayout itemNickname, ActionItemLayout itemPlotRemark,
      ActionItemLayout itemRemovePlot, AppCompatImageView ivActionBarBack) {
    // _localFieldCount goes to ViewDataBinding, which uses it to size its observed-field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.itemBlock = itemBlock;
    this.itemGender = itemGender;
    this.itemNickname = itemNickname;
    this.itemPlotRemark = itemPlotRemark;
    this.itemRemovePlot = itemRemovePlot;
    this.ivActionBarBack = ivActionBarBack;
  }

  @NonNull
  public static FragmentKinGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKinGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<FragmentKinGroupMemberBinding>inflateInternal(inflater, R.layout.fragment_kin_group_member, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKinGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKinGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, parent layout params are not applied to the new root view.
    return ViewDataBinding.<FragmentKinGroupMemberBinding>inflateInternal(inflater, R.layout.fragment_kin_group_member, null, false, component);
  }

  public static FragmentKinGroupMemberBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKinGroupMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks this binding class; the cast narrows the ViewDataBinding result.
    return (FragmentKinGroupMemberBinding)bind(component, view, R.layout.fragment_kin_group_member);
  }
}
