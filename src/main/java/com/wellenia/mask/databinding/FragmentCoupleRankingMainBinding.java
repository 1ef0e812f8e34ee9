/*
 * Gives typed access to the four widgets of the fragment_couple_ranking_main layout: an action bar
 * RelativeLayout with a back image, a MagicIndicator and a ViewPager. Static inflate and bind
 * factories each finish in one ViewDataBinding call keyed by
 * R.layout.fragment_couple_ranking_main. DataBindingUtil.getDefaultComponent() is used when the
 * caller passes none. A concrete subclass finds the views and hands them to the protected
 * constructor, which sets each field once.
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

/**
 * Callers hold this abstract type; the subclass supplies the views it locates.
 */
public abstract class FragmentCoupleRankingMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow alphabetical field order; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected FragmentCoupleRankingMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionBar, AppCompatImageView ivActionBarBack,
      MagicIndicator magicIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.ivActionBarBack = ivActionBarBack;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentCoupleRankingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component. root informs layout parameters and receives the view only
    // if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCoupleRankingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCoupleRankingMainBinding>inflateInternal(inflater, R.layout.fragment_couple_ranking_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoupleRankingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCoupleRankingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false return the root detached, with no parent-derived layout parameters.
    return ViewDataBinding.<FragmentCoupleRankingMainBinding>inflateInternal(inflater, R.layout.fragment_couple_ranking_main, null, false, component);
  }

  public static FragmentCoupleRankingMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoupleRankingMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looked up by fragment_couple_ranking_main and cast, so view should be that layout's root.
    return (FragmentCoupleRankingMainBinding)bind(component, view, R.layout.fragment_couple_ranking_main);
  }
}
