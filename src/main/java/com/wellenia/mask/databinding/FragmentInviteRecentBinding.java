/*
 * Holds the three views of R.layout.fragment_invite_recent and offers the static ways to get them.
 * The inflate and bind overloads that take no component fill in DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads inflate or bind through
 * ViewDataBinding with this layout id. The protected constructor is the only place the final view
 * fields are assigned, so a subclass must pass in the views it located.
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

public abstract class FragmentInviteRecentBinding extends ViewDataBinding {
  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  protected FragmentInviteRecentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HintLayout hintLayout, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    // _localFieldCount goes straight to ViewDataBinding and sizes the set of observed fields it
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.hintLayout = hintLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentInviteRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on every call, so a component set later through
    // DataBindingUtil applies to later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInviteRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteRecentBinding>inflateInternal(inflater, R.layout.fragment_invite_recent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInviteRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInviteRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's XML layout params have no parent to
    // resolve against. Use the three-argument form when the parent is known.
    return ViewDataBinding.<FragmentInviteRecentBinding>inflateInternal(inflater, R.layout.fragment_invite_recent, null, false, component);
  }

  public static FragmentInviteRecentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInviteRecentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here ties the lookup to fragment_invite_recent, and the result is then
    // cast to this type.
    return (FragmentInviteRecentBinding)bind(component, view, R.layout.fragment_invite_recent);
  }
}
