/*
 * Gives typed access to the five views of the fragment_fast_login layout and static factories to
 * inflate it or bind a view already built from it. The views are the action bar with its back icon
 * and a tvActionbarHelp text, a tvAccount text and a login button. Every factory ends in a
 * ViewDataBinding helper keyed by R.layout.fragment_fast_login. The overloads without a component
 * forward DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.R;

public abstract class FragmentFastLoginBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final AppCompatTextView tvAccount;

  @NonNull
  public final AppCompatTextView tvActionbarHelp;

  /**
   * A subclass passes the views in this alphabetical order. tvAccount and tvActionbarHelp share a
   * type, so swapping them would compile but bind the wrong views.
   */
  protected FragmentFastLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, AppCompatButton btnLogin, AppCompatImageView ivActionBarBack,
      AppCompatTextView tvAccount, AppCompatTextView tvActionbarHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnLogin = btnLogin;
    this.ivActionBarBack = ivActionBarBack;
    this.tvAccount = tvAccount;
    this.tvActionbarHelp = tvActionbarHelp;
  }

  /**
   * attachToRoot true inserts the tree into root. false uses root, which may be null, only for
   * layout params.
   */
  @NonNull
  public static FragmentFastLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFastLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFastLoginBinding>inflateInternal(inflater, R.layout.fragment_fast_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFastLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFastLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root has no parent until the
    // caller adds it.
    return ViewDataBinding.<FragmentFastLoginBinding>inflateInternal(inflater, R.layout.fragment_fast_login, null, false, component);
  }

  public static FragmentFastLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFastLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_fast_login for the cast to this type to hold.
    return (FragmentFastLoginBinding)bind(component, view, R.layout.fragment_fast_login);
  }
}
