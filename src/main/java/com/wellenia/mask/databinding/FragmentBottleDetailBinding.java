/*
 * Supplies static factories for the binding of the fragment_bottle_detail layout, which exposes no
 * view fields, so callers reach its views only through getRoot(). All overloads funnel into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the shorter
 * forms fill in DataBindingUtil.getDefaultComponent() for the component.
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

public abstract class FragmentBottleDetailBinding extends ViewDataBinding {
  /**
   * With no id'd views there is nothing to store; the subclass passes 0 for _localFieldCount.
   */
  protected FragmentBottleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentBottleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_bottle_detail under root; when attachToRoot is false root only lends
    // layout params.
    return ViewDataBinding.<FragmentBottleDetailBinding>inflateInternal(inflater, R.layout.fragment_bottle_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach give a detached root view that the caller must place in a
    // container.
    return ViewDataBinding.<FragmentBottleDetailBinding>inflateInternal(inflater, R.layout.fragment_bottle_detail, null, false, component);
  }

  public static FragmentBottleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_bottle_detail for the cast to the binding
    // type to hold.
    return (FragmentBottleDetailBinding)bind(component, view, R.layout.fragment_bottle_detail);
  }
}
