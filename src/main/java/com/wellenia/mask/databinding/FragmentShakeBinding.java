/*
 * Declares the two view references of the shake layout, a back image and a text view, and the
 * static factories to inflate or wrap it. Overloads without a component pass DataBindingUtil's
 * default to the deprecated ones, which give R.layout.fragment_shake to ViewDataBinding. The
 * concrete subclass assigns both final fields once through the protected constructor.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.R;

public abstract class FragmentShakeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Called by the generated subclass with the two views already cast from their slots;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentShakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivActionBarBack, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivActionBarBack = ivActionBarBack;
    this.textView = textView;
  }

  @NonNull
  public static FragmentShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only attached to when attachToRoot is true; otherwise it is used just for layout
    // parameters.
    return ViewDataBinding.<FragmentShakeBinding>inflateInternal(inflater, R.layout.fragment_shake, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the new root detached until the caller adds it.
    return ViewDataBinding.<FragmentShakeBinding>inflateInternal(inflater, R.layout.fragment_shake, null, false, component);
  }

  public static FragmentShakeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShakeBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view inflated from fragment_shake, because the result is cast to this type.
    return (FragmentShakeBinding)bind(component, view, R.layout.fragment_shake);
  }
}
