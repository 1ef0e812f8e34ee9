/*
 * Exposes the views of the fragment_login layout as non-null final fields and offers static
 * factories to obtain an instance. The inflate overloads create a fresh tree from
 * R.layout.fragment_login through ViewDataBinding.inflateInternal. The bind overloads wrap a tree
 * that is already inflated through ViewDataBinding.bind. The overloads without a component forward
 * to the deprecated ones, passing DataBindingUtil's default component. The data binding library
 * picks the concrete subclass and feeds its views into the protected constructor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calrolix.library.widget.RegexEditText;
import com.wellenia.mask.R;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final RegexEditText etAccount;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final AppCompatImageView ivClearAccount;

  @NonNull
  public final AppCompatTextView tvActionBarRegister;

  @NonNull
  public final AppCompatTextView tvForgetPassword;

  /**
   * Parameters follow the field names alphabetically, not the layout's order. etAccount is typed
   * as the library class RegexEditText, while etPassword is a plain AppCompatEditText. The two
   * AppCompatImageView and two AppCompatTextView parameters could be swapped silently, so the
   * subclass must keep the exact sequence.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, AppCompatButton btnLogin, RegexEditText etAccount,
      AppCompatEditText etPassword, AppCompatImageView ivActionBarBack,
      AppCompatImageView ivClearAccount, AppCompatTextView tvActionBarRegister,
      AppCompatTextView tvForgetPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnLogin = btnLogin;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivActionBarBack = ivActionBarBack;
    this.ivClearAccount = ivClearAccount;
    this.tvActionBarRegister = tvActionBarRegister;
    this.tvForgetPassword = tvForgetPassword;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the component at call time, so it sees any default set earlier through
    // DataBindingUtil, or null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree under root; false with a non-null root only borrows its
    // layout parameters.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must insert the returned root view
    // somewhere.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a fragment_login tree; the cast narrows the library's generic binding
    // result.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
