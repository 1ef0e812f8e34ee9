/*
 * Declares the ten views of R.layout.fragment_kin_group_setting: the action bar, the back icon, a
 * member list, six ActionItemLayout rows and a button. The static entry points create an instance.
 * The inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads end in
 * ViewDataBinding.bind, both with this layout id. The overloads without a component fill in
 * DataBindingUtil's default component. A subclass must pass every view to the protected
 * constructor, which assigns each final field once.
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

public abstract class FragmentKinGroupSettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatButton btnDismissGroup;

  /**
   * All six item fields share the ActionItemLayout type, so only the constructor's argument
   * position tells them apart.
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

  @NonNull
  public final RecyclerView recyclerViewMember;

  /**
   * Parameters are in alphabetical field order. Two ActionItemLayout arguments swapped by a
   * subclass would still compile and would silently bind the wrong rows.
   */
  protected FragmentKinGroupSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionBar, AppCompatButton btnDismissGroup,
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
  public static FragmentKinGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKinGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root is used for layout params, and the inflated view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentKinGroupSettingBinding>inflateInternal(inflater, R.layout.fragment_kin_group_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKinGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKinGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the root view to its
    // container.
    return ViewDataBinding.<FragmentKinGroupSettingBinding>inflateInternal(inflater, R.layout.fragment_kin_group_setting, null, false, component);
  }

  public static FragmentKinGroupSettingBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKinGroupSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here fixes which layout the view is bound as, and the result is cast to
    // this type.
    return (FragmentKinGroupSettingBinding)bind(component, view, R.layout.fragment_kin_group_setting);
  }
}
