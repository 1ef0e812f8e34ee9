/*
 * Exposes the action bar, its back and custom icons, the tab indicator and the ViewPager of
 * fragment_plot_main as final typed fields. It builds instances either by inflating that layout or
 * by binding a view already inflated from it. Overloads that lack a component fetch
 * DataBindingUtil's default component and delegate. The component-taking forms pass
 * R.layout.fragment_plot_main to ViewDataBinding, which returns the concrete subclass whose
 * constructor fills the fields.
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
import androidx.viewpager.widget.ViewPager;

import com.wellenia.mask.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentPlotMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final AppCompatImageView ivActionBarCustom;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only subclasses call this; the views arrive in field order, not in the order they were mapped,
   * and are kept as given for the life of the binding.
   */
  protected FragmentPlotMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, AppCompatImageView ivActionBarBack,
      AppCompatImageView ivActionBarCustom, MagicIndicator magicIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.ivActionBarBack = ivActionBarBack;
    this.ivActionBarCustom = ivActionBarCustom;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static FragmentPlotMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlotMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlotMainBinding>inflateInternal(inflater, R.layout.fragment_plot_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlotMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlotMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlotMainBinding>inflateInternal(inflater, R.layout.fragment_plot_main, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_plot_main using the default component, then casts
   * the result to this type.
   */
  public static FragmentPlotMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlotMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPlotMainBinding)bind(component, view, R.layout.fragment_plot_main);
  }
}
