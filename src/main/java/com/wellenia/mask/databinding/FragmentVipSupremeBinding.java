/*
 * Exposes the open button and deadline text of the fragment_vip_supreme layout as final fields.
 * Instances come only from the static inflate and bind methods. Those methods give
 * R.layout.fragment_vip_supreme to ViewDataBinding, which creates the concrete subclass; the
 * subclass locates the views and passes them to the protected constructor. Overloads lacking a
 * component forward with DataBindingUtil's default component.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.R;

public abstract class FragmentVipSupremeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnOpenVip;

  @NonNull
  public final AppCompatTextView tvDeadline;

  /**
   * The fields are filled once here from views the subclass has already found and cast.
   * _localFieldCount sets how many observed fields the base class tracks.
   */
  protected FragmentVipSupremeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnOpenVip, AppCompatTextView tvDeadline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenVip = btnOpenVip;
    this.tvDeadline = tvDeadline;
  }

  /**
   * A non-null root lends its layout parameters to the inflated view. The view is added to root
   * only when attachToRoot is true.
   */
  @NonNull
  public static FragmentVipSupremeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVipSupremeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVipSupremeBinding>inflateInternal(inflater, R.layout.fragment_vip_supreme, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view's layout attributes are not applied against any
   * container until the caller attaches the view.
   */
  @NonNull
  public static FragmentVipSupremeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVipSupremeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVipSupremeBinding>inflateInternal(inflater, R.layout.fragment_vip_supreme, null, false, component);
  }

  /**
   * Binds a view that was inflated from fragment_vip_supreme elsewhere. The layout id passed below
   * keys the lookup of the binding for it.
   */
  public static FragmentVipSupremeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipSupremeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVipSupremeBinding)bind(component, view, R.layout.fragment_vip_supreme);
  }
}
