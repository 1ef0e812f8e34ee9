/*
 * Declares typed references to the invite-online layout's hint layout, list and refresh container,
 * and the static ways to obtain them. Calls without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those call
 * inflateInternal with R.layout.fragment_invite_online, and bind wraps a view that is already
 * inflated. The constructor only stores the views in its declared parameter order.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calrolix.library.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellenia.mask.R;

public abstract class FragmentInviteOnlineBinding extends ViewDataBinding {
  /**
   * Set once in the constructor. It stays non-null only while the layout keeps a HintLayout under
   * this id.
   */
  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  protected FragmentInviteOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HintLayout hintLayout, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    // The superclass receives the component, root and observed-field count before any view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.hintLayout = hintLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentInviteOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. With false, root only supplies layout parameters,
    // and null is allowed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInviteOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here, so this layout id decides the tree every overload builds.
    return ViewDataBinding.<FragmentInviteOnlineBinding>inflateInternal(inflater, R.layout.fragment_invite_online, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInviteOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the overload with a null parent and false, so the returned tree is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInviteOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteOnlineBinding>inflateInternal(inflater, R.layout.fragment_invite_online, null, false, component);
  }

  public static FragmentInviteOnlineBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere, using the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInviteOnlineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns this binding type for the given layout id.
    return (FragmentInviteOnlineBinding)bind(component, view, R.layout.fragment_invite_online);
  }
}
