/*
 * View holder for the fragment_auth_success layout. It holds the action bar, back button and
 * action-bar back icon as final fields. The static inflate and bind overloads all reach
 * ViewDataBinding with R.layout.fragment_auth_success, using DataBindingUtil's default component
 * when none is passed. FragmentAuthSuccessBindingImpl supplies the views through the protected
 * constructor. The fields never change after that.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.R;

public abstract class FragmentAuthSuccessBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  protected FragmentAuthSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, AppCompatButton btnBack, AppCompatImageView ivActionBarBack) {
    // Assigns each view once; only subclasses can call this protected constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnBack = btnBack;
    this.ivActionBarBack = ivActionBarBack;
  }

  @NonNull
  public static FragmentAuthSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthSuccessBinding>inflateInternal(inflater, R.layout.fragment_auth_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthSuccessBinding>inflateInternal(inflater, R.layout.fragment_auth_success, null, false, component);
  }

  public static FragmentAuthSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view as fragment_auth_success and casts the result to this type.
    return (FragmentAuthSuccessBinding)bind(component, view, R.layout.fragment_auth_success);
  }
}
