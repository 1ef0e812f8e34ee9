/*
 * Gives typed access to the views of the fragment_p2p_chat_setting layout. The constructor stores
 * each view handed in by a subclass in a public final field. The static inflate methods build an
 * instance for a new view tree, and the bind methods build one for an existing tree. The short
 * overloads pass DataBindingUtil's default component to the deprecated overloads that take a
 * component, so all inflation goes through inflateInternal with this one layout id.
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

public abstract class FragmentP2pChatSettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ActionItemLayout itemAddFriend;

  @NonNull
  public final ActionItemLayout itemBlock;

  @NonNull
  public final ActionItemLayout itemClearChatRecord;

  @NonNull
  public final ActionItemLayout itemNoDisturb;

  @NonNull
  public final ActionItemLayout itemReport;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  /**
   * Subclasses pass in views already found in the inflated tree, in this parameter order. Each
   * field is set once here and never reassigned.
   */
  protected FragmentP2pChatSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, ActionItemLayout itemAddFriend, ActionItemLayout itemBlock,
      ActionItemLayout itemClearChatRecord, ActionItemLayout itemNoDisturb,
      ActionItemLayout itemReport, AppCompatImageView ivActionBarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.itemAddFriend = itemAddFriend;
    this.itemBlock = itemBlock;
    this.itemClearChatRecord = itemClearChatRecord;
    this.itemNoDisturb = itemNoDisturb;
    this.itemReport = itemReport;
    this.ivActionBarBack = ivActionBarBack;
  }

  @NonNull
  public static FragmentP2pChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller choose the parent and whether to attach. With attachToRoot false, the parent
    // only supplies layout params for the root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentP2pChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_p2p_chat_setting and returns the binding the library creates for
    // it, cast to this type.
    return ViewDataBinding.<FragmentP2pChatSettingBinding>inflateInternal(inflater, R.layout.fragment_p2p_chat_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentP2pChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentP2pChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FragmentP2pChatSettingBinding>inflateInternal(inflater, R.layout.fragment_p2p_chat_setting, null, false, component);
  }

  @NonNull
  public static FragmentP2pChatSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentP2pChatSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated tree of this layout, whose root is the given view, and casts the
    // result to this type.
    return (FragmentP2pChatSettingBinding)bind(component, view, R.layout.fragment_p2p_chat_setting);
  }
}
