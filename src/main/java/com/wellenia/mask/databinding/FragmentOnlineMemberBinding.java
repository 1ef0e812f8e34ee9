/*
 * Exposes the views of the fragment_online_member layout: an action bar with a back icon, a
 * SmartRefreshLayout, a HintLayout and a RecyclerView. The static inflate and bind methods hand
 * the layout id to ViewDataBinding, which creates a subclass such as
 * FragmentOnlineMemberBindingImpl. That subclass calls the protected constructor with the mapped
 * views. Callers use the final fields after the factory returns.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calrolix.library.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellenia.mask.R;

/**
 * Abstract base; the subclass decides which mapped view fills each field.
 */
public abstract class FragmentOnlineMemberBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout actionBar;

    /**
     * Filled from slot 4 of the mapped views by the subclass.
     */
    @NonNull
    public final HintLayout hintLayout;

    /**
     * The order of these five view parameters must match the subclass's super call, since views
     * are matched by position, not by id.
     */
    protected FragmentOnlineMemberBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout actionBar, HintLayout hintLayout,
        AppCompatImageView ivActionBarBack, RecyclerView recyclerView,
        SmartRefreshLayout smartRefreshLayout) {
      // The local field count passed here is 0 in the subclass, so no observables are tracked.
      super(_bindingComponent, _root, _localFieldCount);
      this.actionBar = actionBar;
      this.hintLayout = hintLayout;
      this.ivActionBarBack = ivActionBarBack;
      this.recyclerView = recyclerView;
      this.smartRefreshLayout = smartRefreshLayout;
   }

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public static FragmentOnlineMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentOnlineMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only measured against its
    // layout parameters.
    return ViewDataBinding.<FragmentOnlineMemberBinding>inflateInternal(inflater, R.layout.fragment_online_member, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnlineMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for inflating with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentOnlineMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: XML root layout_ values wait until a parent is set.
    return ViewDataBinding.<FragmentOnlineMemberBinding>inflateInternal(inflater, R.layout.fragment_online_member, null, false, component);
  }

  @NonNull
  public static FragmentOnlineMemberBinding bind(@NonNull View view) {
    // Binds to a view inflated elsewhere from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentOnlineMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if the view came from fragment_online_member, the id the lookup uses.
    return (FragmentOnlineMemberBinding)bind(component, view, R.layout.fragment_online_member);
  }
}
