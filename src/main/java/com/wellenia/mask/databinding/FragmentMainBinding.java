/*
 * Gives typed access to the six id-bearing views of the fragment_main layout: five
 * AppCompatTextView tabs and a ViewPager. Instances come only from the static factories. inflate
 * builds a new tree from R.layout.fragment_main through ViewDataBinding.inflateInternal, and bind
 * wraps an existing tree through ViewDataBinding.bind. The data binding library chooses the
 * subclass that fills the fields.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.wellenia.mask.R;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvTabCommunity;

  @NonNull
  public final AppCompatTextView tvTabDiscover;

  @NonNull
  public final AppCompatTextView tvTabHome;

  @NonNull
  public final AppCompatTextView tvTabMessage;

  @NonNull
  public final AppCompatTextView tvTabMine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The five text-view parameters share one type and are ordered by field name, not by their tab
   * order in the layout. A subclass that passes them out of sequence would compile and run, but
   * the fields would point at the wrong views.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvTabCommunity, AppCompatTextView tvTabDiscover,
      AppCompatTextView tvTabHome, AppCompatTextView tvTabMessage, AppCompatTextView tvTabMine,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTabCommunity = tvTabCommunity;
    this.tvTabDiscover = tvTabDiscover;
    this.tvTabHome = tvTabHome;
    this.tvTabMessage = tvTabMessage;
    this.tvTabMine = tvTabMine;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's current default component, null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root is used only to build layout parameters for the
    // inflated root.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a fragment_main tree; the cast narrows the ViewDataBinding
    // the library returns.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
