/*
 * Gives typed access to the id'd views of the fragment_bottle_throw layout: an action bar holding
 * a back image and a text view, plus an edit text for content. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * resource id, and the subclass returned from there supplies the views to the protected
 * constructor. The four fields are set there once and keep pointing at the same views for the
 * binding's life.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.R;

public abstract class FragmentBottleThrowBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final AppCompatTextView tvActionBarThrow;

  /**
   * Only subclasses call this, with views already located, in alphabetical field order; for
   * example etContent is the second view argument although it occupies slot 4 in the subclass's
   * array.
   */
  protected FragmentBottleThrowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, AppCompatEditText etContent, AppCompatImageView ivActionBarBack,
      AppCompatTextView tvActionBarThrow) {
    // _localFieldCount sizes observed-field tracking in the base class; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.etContent = etContent;
    this.ivActionBarBack = ivActionBarBack;
    this.tvActionBarThrow = tvActionBarThrow;
  }

  @NonNull
  public static FragmentBottleThrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component via DataBindingUtil.getDefaultComponent(), which may be null when
    // none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottleThrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_bottle_throw under root and wraps it, so getRoot() is the
    // inflated view whether or not it was attached.
    return ViewDataBinding.<FragmentBottleThrowBinding>inflateInternal(inflater, R.layout.fragment_bottle_throw, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottleThrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottleThrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view that the caller must add
    // to a container.
    return ViewDataBinding.<FragmentBottleThrowBinding>inflateInternal(inflater, R.layout.fragment_bottle_throw, null, false, component);
  }

  public static FragmentBottleThrowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottleThrowBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already-inflated tree; the view must come from fragment_bottle_throw for the cast
    // to hold.
    return (FragmentBottleThrowBinding)bind(component, view, R.layout.fragment_bottle_throw);
  }
}
