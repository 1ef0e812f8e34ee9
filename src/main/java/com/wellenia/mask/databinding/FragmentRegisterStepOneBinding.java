/*
 * Exposes the nine views with ids in fragment_register_step_one as final non-null fields, together
 * with static factories that inflate the layout or bind an existing view. The overloads without a
 * component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Those
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_register_step_one. FragmentRegisterStepOneBindingImpl supplies the found views
 * through the protected constructor, after which the fields never change.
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

public abstract class FragmentRegisterStepOneBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final AppCompatImageView ivFemale;

  @NonNull
  public final AppCompatImageView ivFemaleChecked;

  @NonNull
  public final AppCompatImageView ivMale;

  @NonNull
  public final AppCompatImageView ivMaleChecked;

  @NonNull
  public final AppCompatTextView tvFemale;

  @NonNull
  public final AppCompatTextView tvMale;

  /**
   * Parameters run in alphabetical field order: actionBar, btnRegister, then the image views, then
   * the text views. A subclass has to pass its views in that exact order for the typed fields to
   * match.
   */
  protected FragmentRegisterStepOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionBar, AppCompatButton btnRegister,
      AppCompatImageView ivActionBarBack, AppCompatImageView ivFemale,
      AppCompatImageView ivFemaleChecked, AppCompatImageView ivMale,
      AppCompatImageView ivMaleChecked, AppCompatTextView tvFemale, AppCompatTextView tvMale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnRegister = btnRegister;
    this.ivActionBarBack = ivActionBarBack;
    this.ivFemale = ivFemale;
    this.ivFemaleChecked = ivFemaleChecked;
    this.ivMale = ivMale;
    this.ivMaleChecked = ivMaleChecked;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
  }

  @NonNull
  public static FragmentRegisterStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegisterStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The single link between this binding and R.layout.fragment_register_step_one on the
    // attach-capable inflate path.
    return ViewDataBinding.<FragmentRegisterStepOneBinding>inflateInternal(inflater, R.layout.fragment_register_step_one, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegisterStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false. The view comes back unattached and
    // without parent layout params.
    return ViewDataBinding.<FragmentRegisterStepOneBinding>inflateInternal(inflater, R.layout.fragment_register_step_one, null, false, component);
  }

  public static FragmentRegisterStepOneBinding bind(@NonNull View view) {
    // Delegates with the default component. Unlike the inflate overloads, the result is not
    // annotated @NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterStepOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on ViewDataBinding.bind resolving the binding tied to
    // R.layout.fragment_register_step_one for this view.
    return (FragmentRegisterStepOneBinding)bind(component, view, R.layout.fragment_register_step_one);
  }
}
