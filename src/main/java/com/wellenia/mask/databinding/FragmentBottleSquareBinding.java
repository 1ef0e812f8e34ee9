/*
 * Supplies static factories for the binding of the fragment_bottle_square layout, which exposes no
 * view fields, so its views are reached through getRoot() alone. Each overload delegates to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, with the shorter
 * forms supplying DataBindingUtil.getDefaultComponent() as the component.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.R;

public abstract class FragmentBottleSquareBinding extends ViewDataBinding {
  /**
   * No views to store; the subclass passes 0 for _localFieldCount because nothing is observed.
   */
  protected FragmentBottleSquareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentBottleSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottleSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_bottle_square under root; with attachToRoot false, root contributes only
    // layout params.
    return ViewDataBinding.<FragmentBottleSquareBinding>inflateInternal(inflater, R.layout.fragment_bottle_square, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottleSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottleSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach leave the inflated root detached for the caller to place.
    return ViewDataBinding.<FragmentBottleSquareBinding>inflateInternal(inflater, R.layout.fragment_bottle_square, null, false, component);
  }

  public static FragmentBottleSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottleSquareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from fragment_bottle_square for the cast to the binding type to
    // hold.
    return (FragmentBottleSquareBinding)bind(component, view, R.layout.fragment_bottle_square);
  }
}
