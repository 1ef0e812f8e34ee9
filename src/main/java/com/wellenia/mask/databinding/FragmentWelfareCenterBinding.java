/*
 * Gives typed access to three views of fragment_welfare_center: the action bar, its back image and
 * the sign-in ActionItemLayout. The static inflate and bind methods hand
 * R.layout.fragment_welfare_center to ViewDataBinding. ViewDataBinding instantiates the concrete
 * subclass, which finds the views and passes them to the protected constructor. Methods without a
 * component argument forward with DataBindingUtil's default component.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.R;
import com.wellenia.mask.ui.widget.ActionItemLayout;

public abstract class FragmentWelfareCenterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ActionItemLayout itemSignIn;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  /**
   * The views are stored as given. The subclass picks each one from its bindings array by slot, so
   * the parameter order here must match the order in which it passes them.
   */
  protected FragmentWelfareCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, ActionItemLayout itemSignIn, AppCompatImageView ivActionBarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.itemSignIn = itemSignIn;
    this.ivActionBarBack = ivActionBarBack;
  }

  /**
   * If root is non-null, its layout parameters apply to the inflated view. The view is only added
   * to root when attachToRoot is true.
   */
  @NonNull
  public static FragmentWelfareCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWelfareCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWelfareCenterBinding>inflateInternal(inflater, R.layout.fragment_welfare_center, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: the root view's layout attributes are not resolved against any container
   * until the caller places the view.
   */
  @NonNull
  public static FragmentWelfareCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWelfareCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWelfareCenterBinding>inflateInternal(inflater, R.layout.fragment_welfare_center, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_welfare_center. The layout id below is what the
   * library uses to pick the matching binding.
   */
  public static FragmentWelfareCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelfareCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWelfareCenterBinding)bind(component, view, R.layout.fragment_welfare_center);
  }
}
