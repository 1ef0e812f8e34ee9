/*
 * Holds typed references to the four views of the fragment_perfect_personal_data layout, including
 * the nickname field and the portrait image. A subclass finds the views and passes them to the
 * constructor, which stores them in public final fields. The inflate overloads create a new tree
 * and the bind overloads wrap an existing one. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentPerfectPersonalDataBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnComplete;

  @NonNull
  public final AppCompatEditText etNickname;

  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final AppCompatTextView tvActionBarSkip;

  /**
   * The views must arrive in this order: button, edit text, portrait, skip label. A subclass that
   * swaps two arguments of the same type would mix up the fields without any error.
   */
  protected FragmentPerfectPersonalDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnComplete, AppCompatEditText etNickname,
      CircleImageView ivPortrait, AppCompatTextView tvActionBarSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.etNickname = etNickname;
    this.ivPortrait = ivPortrait;
    this.tvActionBarSkip = tvActionBarSkip;
  }

  @NonNull
  public static FragmentPerfectPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is false, the parent only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPerfectPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_perfect_personal_data through the library and returns the binding
    // cast to this type.
    return ViewDataBinding.<FragmentPerfectPersonalDataBinding>inflateInternal(inflater, R.layout.fragment_perfect_personal_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPerfectPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPerfectPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<FragmentPerfectPersonalDataBinding>inflateInternal(inflater, R.layout.fragment_perfect_personal_data, null, false, component);
  }

  @NonNull
  public static FragmentPerfectPersonalDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPerfectPersonalDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already the root of this layout, then casts the result.
    return (FragmentPerfectPersonalDataBinding)bind(component, view, R.layout.fragment_perfect_personal_data);
  }
}
