/*
 * Typed view holder for the fragment_account_safe layout that exposes its action bar, three action
 * items and back icon as final fields. Each static inflate or bind factory goes through
 * ViewDataBinding.inflateInternal or the base bind with R.layout.fragment_account_safe. A factory
 * without a component argument takes the default from DataBindingUtil. The concrete subclass that
 * the library builds fills these fields.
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

public abstract class FragmentAccountSafeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ActionItemLayout itemAccount;

  @NonNull
  public final ActionItemLayout itemAccountCancel;

  @NonNull
  public final ActionItemLayout itemModifyPassword;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  /**
   * Only subclasses call this, handing over views already located in the inflated tree, in this
   * parameter order.
   */
  protected FragmentAccountSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, ActionItemLayout itemAccount, ActionItemLayout itemAccountCancel,
      ActionItemLayout itemModifyPassword, AppCompatImageView ivActionBarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.itemAccount = itemAccount;
    this.itemAccountCancel = itemAccountCancel;
    this.itemModifyPassword = itemModifyPassword;
    this.ivActionBarBack = ivActionBarBack;
  }

  @NonNull
  public static FragmentAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_account_safe, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding to create; the generic cast relies on it being this type.
    return ViewDataBinding.<FragmentAccountSafeBinding>inflateInternal(inflater, R.layout.fragment_account_safe, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_account_safe, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentAccountSafeBinding>inflateInternal(inflater, R.layout.fragment_account_safe, null, false, component);
  }

  /**
   * Binds an existing view through the default component.
   */
  public static FragmentAccountSafeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAccountSafeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks a ViewDataBinding by layout id, and this cast narrows it to this type.
    return (FragmentAccountSafeBinding)bind(component, view, R.layout.fragment_account_safe);
  }
}
