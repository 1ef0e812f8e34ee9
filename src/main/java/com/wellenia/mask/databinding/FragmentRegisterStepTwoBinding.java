/*
 * Exposes the eight views with ids in fragment_register_step_two as final non-null fields,
 * including a RegexEditText for etAccount and a CountdownView for tvSendCheckCode, plus static
 * factories to inflate the layout or bind an existing view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_register_step_two. FragmentRegisterStepTwoBindingImpl passes the found views
 * to the protected constructor, and the fields are never reassigned.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calrolix.library.widget.RegexEditText;
import com.wellenia.mask.R;
import com.wellenia.mask.ui.widget.CountdownView;

public abstract class FragmentRegisterStepTwoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final RegexEditText etAccount;

  @NonNull
  public final AppCompatEditText etCheckCode;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final AppCompatImageView ivClearAccount;

  /**
   * Despite the tv prefix, this field is typed as CountdownView.
   */
  @NonNull
  public final CountdownView tvSendCheckCode;

  /**
   * The view parameters are ordered alphabetically by field name, so etCheckCode precedes
   * etPassword. Subclasses must pass views in exactly this order.
   */
  protected FragmentRegisterStepTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionBar, AppCompatButton btnRegister,
      RegexEditText etAccount, AppCompatEditText etCheckCode, AppCompatEditText etPassword,
      AppCompatImageView ivActionBarBack, AppCompatImageView ivClearAccount,
      CountdownView tvSendCheckCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnRegister = btnRegister;
    this.etAccount = etAccount;
    this.etCheckCode = etCheckCode;
    this.etPassword = etPassword;
    this.ivActionBarBack = ivActionBarBack;
    this.ivClearAccount = ivClearAccount;
    this.tvSendCheckCode = tvSendCheckCode;
  }

  @NonNull
  public static FragmentRegisterStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegisterStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every attach-capable inflate goes through here, pairing this binding with
    // R.layout.fragment_register_step_two.
    return ViewDataBinding.<FragmentRegisterStepTwoBinding>inflateInternal(inflater, R.layout.fragment_register_step_two, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegisterStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the inflated tree is returned standalone
    // without parent layout params.
    return ViewDataBinding.<FragmentRegisterStepTwoBinding>inflateInternal(inflater, R.layout.fragment_register_step_two, null, false, component);
  }

  public static FragmentRegisterStepTwoBinding bind(@NonNull View view) {
    // Delegates with the default component. The result is not marked @NonNull, unlike inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterStepTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind finds the binding belonging to
    // R.layout.fragment_register_step_two for this view.
    return (FragmentRegisterStepTwoBinding)bind(component, view, R.layout.fragment_register_step_two);
  }
}
