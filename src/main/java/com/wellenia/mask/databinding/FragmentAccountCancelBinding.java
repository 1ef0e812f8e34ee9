/*
 * Typed view holder for the fragment_account_cancel layout, exposing its submit button, text input
 * and back icon as final fields. Each static inflate or bind factory goes through
 * ViewDataBinding.inflateInternal or the base bind with R.layout.fragment_account_cancel. When no
 * component is given, the factories use the DataBindingUtil default. The generated subclass that
 * the library returns fills these fields.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.R;

public abstract class FragmentAccountCancelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  /**
   * Only subclasses call this; they pass views already found in the inflated tree, in this order.
   */
  protected FragmentAccountCancelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSubmit, AppCompatEditText etContent,
      AppCompatImageView ivActionBarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.ivActionBarBack = ivActionBarBack;
  }

  @NonNull
  public static FragmentAccountCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_account_cancel, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAccountCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding that the library builds; the generic cast assumes it is this
    // type.
    return ViewDataBinding.<FragmentAccountCancelBinding>inflateInternal(inflater, R.layout.fragment_account_cancel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_account_cancel, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAccountCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null root and attachToRoot false to the four-argument form.
    return ViewDataBinding.<FragmentAccountCancelBinding>inflateInternal(inflater, R.layout.fragment_account_cancel, null, false, component);
  }

  /**
   * Binds a view that is already inflated, with the default component.
   */
  public static FragmentAccountCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAccountCancelBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding chosen by layout id, which is cast down here.
    return (FragmentAccountCancelBinding)bind(component, view, R.layout.fragment_account_cancel);
  }
}
