/*
 * Gives typed, non-null access to the nine views of the fragment_forget_password layout, plus the
 * static ways to obtain such a binding. The inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which call
 * inflateInternal with this layout's resource id. The bind pair does the same for a view that is
 * already inflated. A concrete subclass supplies every view through the protected constructor, so
 * each field is fixed once construction ends.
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

public abstract class FragmentForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatButton btnConfirm;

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

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final CountdownView tvSendCheckCode;

  protected FragmentForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionBar, AppCompatButton btnConfirm,
      RegexEditText etAccount, AppCompatEditText etCheckCode, AppCompatEditText etPassword,
      AppCompatImageView ivActionBarBack, AppCompatImageView ivClearAccount,
      AppCompatImageView ivEye, CountdownView tvSendCheckCode) {
    // The base class receives the local field count before any view field is assigned; the
    // subclass shown passes zero because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnConfirm = btnConfirm;
    this.etAccount = etAccount;
    this.etCheckCode = etCheckCode;
    this.etPassword = etPassword;
    this.ivActionBarBack = ivActionBarBack;
    this.ivClearAccount = ivClearAccount;
    this.ivEye = ivEye;
    this.tvSendCheckCode = tvSendCheckCode;
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
    // returns the binding built for that layout id, typed as this class.
    return ViewDataBinding.<FragmentForgetPasswordBinding>inflateInternal(inflater, R.layout.fragment_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater has no container to resolve the root's layout attributes
    // against. The view is also returned unattached, so the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentForgetPasswordBinding>inflateInternal(inflater, R.layout.fragment_forget_password, null, false, component);
  }

  public static FragmentForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_forget_password, since the base bind
    // resolves the binding class from that layout id.
    return (FragmentForgetPasswordBinding)bind(component, view, R.layout.fragment_forget_password);
  }
}
