/*
 * Declares the view handles of the group management screen: an action bar, a member list, six
 * ActionItemLayout rows and a dismiss button. The static inflate and bind methods create the
 * binding for R.layout.fragment_group_manage, either by inflating it or by wrapping an existing
 * root. Each overload without a component forwards DataBindingUtil's default component to the
 * overload that takes one.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wellenia.mask.R;
import com.wellenia.mask.ui.widget.ActionItemLayout;

public abstract class FragmentGroupManageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatButton btnDismissGroup;

  /**
   * The six ActionItemLayout fields are rows of the same widget type, told apart only by which
   * tree slot the subclass assigns to each.
   */
  @NonNull
  public final ActionItemLayout itemClearChatRecord;

  @NonNull
  public final ActionItemLayout itemGroupDescription;

  @NonNull
  public final ActionItemLayout itemGroupName;

  @NonNull
  public final ActionItemLayout itemMyGroupNickname;

  @NonNull
  public final ActionItemLayout itemNoDisturb;

  @NonNull
  public final ActionItemLayout itemReport;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  /**
   * The member list is exposed as a bare RecyclerView, so its adapter and layout manager are left
   * to the caller.
   */
  @NonNull
  public final RecyclerView recyclerViewMember;

  /**
   * Called once by the subclass with already-cast views. Each one is kept in its same-named final
   * field.
   */
  protected FragmentGroupManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, AppCompatButton btnDismissGroup,
      ActionItemLayout itemClearChatRecord, ActionItemLayout itemGroupDescription,
      ActionItemLayout itemGroupName, ActionItemLayout itemMyGroupNickname,
      ActionItemLayout itemNoDisturb, ActionItemLayout itemReport,
      AppCompatImageView ivActionBarBack, RecyclerView recyclerViewMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnDismissGroup = btnDismissGroup;
    this.itemClearChatRecord = itemClearChatRecord;
    this.itemGroupDescription = itemGroupDescription;
    this.itemGroupName = itemGroupName;
    this.itemMyGroupNickname = itemMyGroupNickname;
    this.itemNoDisturb = itemNoDisturb;
    this.itemReport = itemReport;
    this.ivActionBarBack = ivActionBarBack;
    this.recyclerViewMember = recyclerViewMember;
  }

  @NonNull
  public static FragmentGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; if attachToRoot is true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_group_manage and returns its binding, so the layout id and this type must
    // stay in step.
    return ViewDataBinding.<FragmentGroupManageBinding>inflateInternal(inflater, R.layout.fragment_group_manage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is returned unattached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentGroupManageBinding>inflateInternal(inflater, R.layout.fragment_group_manage, null, false, component);
  }

  public static FragmentGroupManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_group_manage, or the cast of bind's result will fail.
    return (FragmentGroupManageBinding)bind(component, view, R.layout.fragment_group_manage);
  }
}
