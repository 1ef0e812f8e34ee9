/*
 * Holds the seven views of fragment_kin_group_create as public final fields, with static factories
 * to build or attach a holder for that layout. A subclass constructor supplies the views in a
 * fixed parameter order, and each field is set exactly once. The component-free inflate and bind
 * overloads add DataBindingUtil's default component and forward to the component-taking overloads.
 * Those overloads pass the fragment_kin_group_create id to inflateInternal or to
 * ViewDataBinding.bind.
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

import com.wellenia.mask.R;

public abstract class FragmentKinGroupCreateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  /**
   * A button in the action bar row, reached by callers through this field.
   */
  @NonNull
  public final AppCompatButton btnActionBarSubmit;

  /**
   * One of two editable text fields, the other being etName.
   */
  @NonNull
  public final AppCompatEditText etIntroduction;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  /**
   * A text view kept next to etIntroduction, matching tvNameCount beside etName.
   */
  @NonNull
  public final AppCompatTextView tvIntroductionCount;

  @NonNull
  public final AppCompatTextView tvNameCount;

  /**
   * Views arrive in alphabetical field order, so the subclass must pass them in this exact
   * sequence.
   */
  protected FragmentKinGroupCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionBar, AppCompatButton btnActionBarSubmit,
      AppCompatEditText etIntroduction, AppCompatEditText etName, AppCompatImageView ivActionBarBack,
      AppCompatTextView tvIntroductionCount, AppCompatTextView tvNameCount) {
    // The super call must come first; _localFieldCount sets how many observable fields
    // ViewDataBinding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnActionBarSubmit = btnActionBarSubmit;
    this.etIntroduction = etIntroduction;
    this.etName = etName;
    this.ivActionBarBack = ivActionBarBack;
    this.tvIntroductionCount = tvIntroductionCount;
    this.tvNameCount = tvNameCount;
  }

  @NonNull
  public static FragmentKinGroupCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets callers skip the component by using DataBindingUtil's process-wide default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKinGroupCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentKinGroupCreateBinding>inflateInternal(inflater, R.layout.fragment_kin_group_create, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKinGroupCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKinGroupCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view's layout params are ignored when inflating.
    return ViewDataBinding.<FragmentKinGroupCreateBinding>inflateInternal(inflater, R.layout.fragment_kin_group_create, null, false, component);
  }

  public static FragmentKinGroupCreateBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKinGroupCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding; the layout id selects this
    // binding class.
    return (FragmentKinGroupCreateBinding)bind(component, view, R.layout.fragment_kin_group_create);
  }
}
