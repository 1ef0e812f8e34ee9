/*
 * Declares the view references for the settings layout, which has a back image, a button and
 * eleven ActionItemLayout rows, plus static factories to inflate or wrap it. Overloads without a
 * component fill in DataBindingUtil's default and forward to the deprecated overloads. Those hand
 * R.layout.fragment_setting to ViewDataBinding, which creates the concrete subclass. That subclass
 * then assigns every final field once through the protected constructor, so the fields always
 * refer to views in the same inflated tree.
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

import com.wellenia.mask.R;
import com.wellenia.mask.ui.widget.ActionItemLayout;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatButton btnReborn;

  @NonNull
  public final ActionItemLayout itemAccountSafe;

  @NonNull
  public final ActionItemLayout itemBlackHouse;

  @NonNull
  public final ActionItemLayout itemClearCache;

  @NonNull
  public final ActionItemLayout itemComment;

  @NonNull
  public final ActionItemLayout itemContactUs;

  @NonNull
  public final ActionItemLayout itemFeedback;

  @NonNull
  public final ActionItemLayout itemLogout;

  @NonNull
  public final ActionItemLayout itemPrivacySetting;

  @NonNull
  public final ActionItemLayout itemUpdateVersion;

  @NonNull
  public final ActionItemLayout itemYinSiXieYi;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  /**
   * Parameters are in alphabetical name order, not layout order, so the generated subclass has to
   * pass each slot in this sequence. For example, itemPrivacySetting sits in slot 4 but is the
   * tenth view argument.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, AppCompatButton btnReborn, ActionItemLayout itemAccountSafe,
      ActionItemLayout itemBlackHouse, ActionItemLayout itemClearCache,
      ActionItemLayout itemComment, ActionItemLayout itemContactUs, ActionItemLayout itemFeedback,
      ActionItemLayout itemLogout, ActionItemLayout itemPrivacySetting,
      ActionItemLayout itemUpdateVersion, ActionItemLayout itemYinSiXieYi,
      AppCompatImageView ivActionBarBack) {
    // _localFieldCount goes to ViewDataBinding before any field is assigned; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnReborn = btnReborn;
    this.itemAccountSafe = itemAccountSafe;
    this.itemBlackHouse = itemBlackHouse;
    this.itemClearCache = itemClearCache;
    this.itemComment = itemComment;
    this.itemContactUs = itemContactUs;
    this.itemFeedback = itemFeedback;
    this.itemLogout = itemLogout;
    this.itemPrivacySetting = itemPrivacySetting;
    this.itemUpdateVersion = itemUpdateVersion;
    this.itemYinSiXieYi = itemYinSiXieYi;
    this.ivActionBarBack = ivActionBarBack;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters and the new root stays
    // unattached.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, so the caller must add the returned root to a view
    // tree.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_setting; the result is cast to this binding type.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
