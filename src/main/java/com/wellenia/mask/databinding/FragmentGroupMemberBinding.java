/*
 * Holds the view handles of the group member screen: an action bar with a back icon and five
 * ActionItemLayout rows. The static inflate overloads create them from
 * R.layout.fragment_group_member, and bind wraps an existing root of that layout. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to those that take one.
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

public abstract class FragmentGroupMemberBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  /**
   * The five ActionItemLayout fields share one widget type. Which row is which depends only on the
   * slot the subclass passes for each parameter.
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
   * Stores each view the subclass found, once, in its final field. The local field count goes
   * straight to ViewDataBinding.
   */
  protected FragmentGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, ActionItemLayout itemBlock, ActionItemLayout itemGender,
      ActionItemLayout itemNickname, ActionItemLayout itemPlotRemark,
      ActionItemLayout itemRemovePlot, AppCompatImageView ivActionBarBack) {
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
  public static FragmentGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_group_member and returns its binding, so this type and that layout id must
    // correspond.
    return ViewDataBinding.<FragmentGroupMemberBinding>inflateInternal(inflater, R.layout.fragment_group_member, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentGroupMemberBinding>inflateInternal(inflater, R.layout.fragment_group_member, null, false, component);
  }

  public static FragmentGroupMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a fragment_group_member layout.
    return (FragmentGroupMemberBinding)bind(component, view, R.layout.fragment_group_member);
  }
}
