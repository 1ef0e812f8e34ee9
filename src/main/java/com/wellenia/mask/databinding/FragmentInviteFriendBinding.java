/*
 * Declares typed references to the invite-friend layout's hint layout, list and refresh container,
 * and the static entry points that produce them. Inflate calls without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those call
 * inflateInternal with R.layout.fragment_invite_friend, and bind wraps an already inflated view.
 * The constructor only stores the views it is given, in the declared order.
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

public abstract class FragmentInviteFriendBinding extends ViewDataBinding {
  /**
   * Set once in the constructor. The non-null promise depends on the layout keeping a HintLayout
   * under this id.
   */
  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  protected FragmentInviteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HintLayout hintLayout, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    // The superclass gets the component, root and observed-field count before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.hintLayout = hintLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed. attachToRoot true adds the tree to root, while false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate path ends here, so this layout id decides the tree for all overloads.
    return ViewDataBinding.<FragmentInviteFriendBinding>inflateInternal(inflater, R.layout.fragment_invite_friend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the overload with a null parent and false, so the returned tree is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteFriendBinding>inflateInternal(inflater, R.layout.fragment_invite_friend, null, false, component);
  }

  public static FragmentInviteFriendBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere, using the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInviteFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns this type for the given layout id.
    return (FragmentInviteFriendBinding)bind(component, view, R.layout.fragment_invite_friend);
  }
}
