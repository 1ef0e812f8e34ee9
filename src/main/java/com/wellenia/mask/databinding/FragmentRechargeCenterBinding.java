/*
 * Holds final references to six views of fragment_recharge_center: the action bar, the back icon,
 * the pull-to-refresh container, its RecyclerView and two text views. It builds instances by
 * inflating that layout or by binding an existing view from it. Each factory without a component
 * resolves DataBindingUtil's default and forwards, so every call into ViewDataBinding passes
 * R.layout.fragment_recharge_center. The concrete subclass returned there fills the six fields
 * through the protected constructor.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellenia.mask.R;

public abstract class FragmentRechargeCenterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * tvBalance and tvWalletHelp are plain text views; nothing in the binding sets their text, so
   * callers write to them directly.
   */
  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvWalletHelp;

  /**
   * Subclasses pass the six views in field order, and they are stored as given.
   */
  protected FragmentRechargeCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionBar, AppCompatImageView ivActionBarBack,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      AppCompatTextView tvBalance, AppCompatTextView tvWalletHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.ivActionBarBack = ivActionBarBack;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvBalance = tvBalance;
    this.tvWalletHelp = tvWalletHelp;
  }

  @NonNull
  public static FragmentRechargeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRechargeCenterBinding>inflateInternal(inflater, R.layout.fragment_recharge_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRechargeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRechargeCenterBinding>inflateInternal(inflater, R.layout.fragment_recharge_center, null, false, component);
  }

  /**
   * For a view already inflated from fragment_recharge_center; uses the default component and
   * casts the result.
   */
  public static FragmentRechargeCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRechargeCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRechargeCenterBinding)bind(component, view, R.layout.fragment_recharge_center);
  }
}
