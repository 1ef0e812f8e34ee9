/*
 * Typed view holder for the fragment_auth layout. It exposes the action bar, auth button and back
 * icon as final fields, and offers static inflate and bind entry points. Every public overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_auth. Each passes
 * DataBindingUtil's default component unless a component is given. FragmentAuthBindingImpl fills
 * the fields from the views it maps by id.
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

public abstract class FragmentAuthBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatButton btnAuth;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  protected FragmentAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, AppCompatButton btnAuth, AppCompatImageView ivActionBarBack) {
    // The fields are set once here from views found by the subclass; the protected constructor
    // limits creation to subclasses.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnAuth = btnAuth;
    this.ivActionBarBack = ivActionBarBack;
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthBinding>inflateInternal(inflater, R.layout.fragment_auth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthBinding>inflateInternal(inflater, R.layout.fragment_auth, null, false, component);
  }

  public static FragmentAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view as fragment_auth and casts the result to this type.
    return (FragmentAuthBinding)bind(component, view, R.layout.fragment_auth);
  }
}
