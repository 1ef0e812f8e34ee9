/*
 * Exposes the seven views of the fragment_browser layout as typed final fields. Static factories
 * build a binding either by inflating that layout or by binding a view already inflated from it.
 * The inflate and bind overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated counterparts, which pass
 * R.layout.fragment_browser to ViewDataBinding. The class is abstract, so the view references come
 * from a subclass constructor and are fixed once set.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calrolix.library.widget.BrowserView;
import com.calrolix.library.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellenia.mask.R;

public abstract class FragmentBrowserBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ProgressBar browserProgress;

  @NonNull
  public final BrowserView browserView;

  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvActionBarTitle;

  /**
   * Stores the references exactly as passed, without any lookup. The subclass decides which view
   * fills each parameter, so its call must follow this parameter order.
   */
  protected FragmentBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, ProgressBar browserProgress, BrowserView browserView,
      HintLayout hintLayout, AppCompatImageView ivActionBarBack, SmartRefreshLayout refreshLayout,
      AppCompatTextView tvActionBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.browserProgress = browserProgress;
    this.browserView = browserView;
    this.hintLayout = hintLayout;
    this.ivActionBarBack = ivActionBarBack;
    this.refreshLayout = refreshLayout;
    this.tvActionBarTitle = tvActionBarTitle;
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBrowserBinding>inflateInternal(inflater, R.layout.fragment_browser, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the null-root, non-attaching form, so the inflated hierarchy comes back detached and
    // the caller must add it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBrowserBinding>inflateInternal(inflater, R.layout.fragment_browser, null, false, component);
  }

  public static FragmentBrowserBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one, looking the binding up
    // by the fragment_browser layout id and casting the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBrowserBinding)bind(component, view, R.layout.fragment_browser);
  }
}
