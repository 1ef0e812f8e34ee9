/*
 * Gives typed access to the views of the fragment_personal_index layout: an indicator frame, a
 * back icon, a MagicIndicator and a ViewPager. A subclass locates these views and passes them to
 * the constructor, which stores them in public final fields. The inflate overloads create a fresh
 * tree, and the bind overloads wrap an existing one. Overloads that take no component use
 * DataBindingUtil's default component.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.wellenia.mask.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentPersonalIndexBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameIndicator;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views must be passed in this order: frame, back icon, indicator, pager. The fields stay fixed
   * after construction.
   */
  protected FragmentPersonalIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameIndicator, AppCompatImageView ivActionBarBack, MagicIndicator magicIndicator,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameIndicator = frameIndicator;
    this.ivActionBarBack = ivActionBarBack;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentPersonalIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is false, the parent only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_personal_index and returns the binding the library creates, cast
    // to this type.
    return ViewDataBinding.<FragmentPersonalIndexBinding>inflateInternal(inflater, R.layout.fragment_personal_index, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the root for the caller to add.
    return ViewDataBinding.<FragmentPersonalIndexBinding>inflateInternal(inflater, R.layout.fragment_personal_index, null, false, component);
  }

  @NonNull
  public static FragmentPersonalIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalIndexBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already the root of this layout, then casts the result.
    return (FragmentPersonalIndexBinding)bind(component, view, R.layout.fragment_personal_index);
  }
}
