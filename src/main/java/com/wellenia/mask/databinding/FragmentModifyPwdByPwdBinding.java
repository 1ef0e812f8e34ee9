/*
 * Declares handles for the views of R.layout.fragment_modify_pwd_by_pwd, along with the factory
 * methods that inflate that layout or wrap a tree already inflated from it. The views are a
 * button, three AppCompatEditText fields, an image and a text view. Every path passes the same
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.R;

public abstract class FragmentModifyPwdByPwdBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatEditText etConfirmPassword;

  @NonNull
  public final AppCompatEditText etNewPassword;

  @NonNull
  public final AppCompatEditText etOldPassword;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final AppCompatTextView tvForgetPassword;

  /**
   * Parameters come in alphabetical field order. The three AppCompatEditText parameters share a
   * type, so mixing up etConfirmPassword, etNewPassword and etOldPassword compiles and only shows
   * up at run time.
   */
  protected FragmentModifyPwdByPwdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnConfirm, AppCompatEditText etConfirmPassword,
      AppCompatEditText etNewPassword, AppCompatEditText etOldPassword,
      AppCompatImageView ivActionBarBack, AppCompatTextView tvForgetPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.ivActionBarBack = ivActionBarBack;
    this.tvForgetPassword = tvForgetPassword;
  }

  /**
   * Uses the default component. If attachToRoot is false and root is non-null, root still supplies
   * layout params, but the view is not added to it.
   */
  @NonNull
  public static FragmentModifyPwdByPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentModifyPwdByPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns its binding, typed through the
    // explicit type argument.
    return ViewDataBinding.<FragmentModifyPwdByPwdBinding>inflateInternal(inflater, R.layout.fragment_modify_pwd_by_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentModifyPwdByPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentModifyPwdByPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new tree is never attached.
    return ViewDataBinding.<FragmentModifyPwdByPwdBinding>inflateInternal(inflater, R.layout.fragment_modify_pwd_by_pwd, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view is expected to be the root of this layout.
   */
  public static FragmentModifyPwdByPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModifyPwdByPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which layout the view belongs to. The cast only narrows the
    // return type.
    return (FragmentModifyPwdByPwdBinding)bind(component, view, R.layout.fragment_modify_pwd_by_pwd);
  }
}
