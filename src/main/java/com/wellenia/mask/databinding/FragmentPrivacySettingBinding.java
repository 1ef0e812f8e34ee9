/*
 * Provides typed, final handles to the action bar, the back icon and the chat-shock
 * ActionItemLayout of fragment_privacy_setting. Static factories either inflate that layout or
 * bind a view already inflated from it. Every overload without a component argument fetches
 * DataBindingUtil's default and forwards. Only the component-taking overloads reach
 * ViewDataBinding with the layout id, and the subclass returned there fills the fields.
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

public abstract class FragmentPrivacySettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  /**
   * Holds the project's ActionItemLayout; like the other fields, it is set once in the constructor
   * and never reassigned.
   */
  @NonNull
  public final ActionItemLayout itemChatShock;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  /**
   * Only subclasses call this; the views are taken in field order, so the mapped slot order can
   * differ from the parameter order.
   */
  protected FragmentPrivacySettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionBar, ActionItemLayout itemChatShock,
      AppCompatImageView ivActionBarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.itemChatShock = itemChatShock;
    this.ivActionBarBack = ivActionBarBack;
  }

  @NonNull
  public static FragmentPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivacySettingBinding>inflateInternal(inflater, R.layout.fragment_privacy_setting, root, attachToRoot, component);
  }

  /**
   * Shorthand for inflating with the default component, no parent and attachToRoot false.
   */
  @NonNull
  public static FragmentPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivacySettingBinding>inflateInternal(inflater, R.layout.fragment_privacy_setting, null, false, component);
  }

  public static FragmentPrivacySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding ViewDataBinding.bind returns for fragment_privacy_setting, so the view
   * must come from that layout.
   */
  @Deprecated
  public static FragmentPrivacySettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPrivacySettingBinding)bind(component, view, R.layout.fragment_privacy_setting);
  }
}
