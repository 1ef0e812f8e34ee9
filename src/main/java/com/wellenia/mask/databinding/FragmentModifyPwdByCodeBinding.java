/*
 * Declares handles for the views of R.layout.fragment_modify_pwd_by_code, along with the factory
 * methods that inflate that layout or wrap a tree already inflated from it. The views are a
 * button, three AppCompatEditText fields, an image and a CountdownView. Every path passes the same
 * layout id, and a subclass constructor fills the fields once.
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
import com.wellenia.mask.ui.widget.CountdownView;

public abstract class FragmentModifyPwdByCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etConfirmPassword;

  @NonNull
  public final AppCompatEditText etNewPassword;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final CountdownView tvNotReceivedCode;

  /**
   * Parameters come in alphabetical field order. etCode, etConfirmPassword and etNewPassword share
   * one type, so passing them in the wrong order compiles and only shows up at run time.
   */
  protected FragmentModifyPwdByCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnConfirm, AppCompatEditText etCode,
      AppCompatEditText etConfirmPassword, AppCompatEditText etNewPassword,
      AppCompatImageView ivActionBarBack, CountdownView tvNotReceivedCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etCode = etCode;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.ivActionBarBack = ivActionBarBack;
    this.tvNotReceivedCode = tvNotReceivedCode;
  }

  /**
   * Uses the default component. If attachToRoot is false and root is non-null, root still supplies
   * layout params, but the view is not added to it.
   */
  @NonNull
  public static FragmentModifyPwdByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentModifyPwdByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns its binding, typed through the
    // explicit type argument.
    return ViewDataBinding.<FragmentModifyPwdByCodeBinding>inflateInternal(inflater, R.layout.fragment_modify_pwd_by_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentModifyPwdByCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentModifyPwdByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new tree is never attached.
    return ViewDataBinding.<FragmentModifyPwdByCodeBinding>inflateInternal(inflater, R.layout.fragment_modify_pwd_by_code, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view is expected to be the root of this layout.
   */
  public static FragmentModifyPwdByCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModifyPwdByCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which layout the view belongs to. The cast only narrows the
    // return type.
    return (FragmentModifyPwdByCodeBinding)bind(component, view, R.layout.fragment_modify_pwd_by_code);
  }
}
