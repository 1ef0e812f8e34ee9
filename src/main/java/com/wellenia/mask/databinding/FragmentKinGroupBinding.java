/*
 * Declares the seven views of R.layout.fragment_kin_group as final public fields, along with the
 * static entry points that produce an instance. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. Every bind overload ends in
 * ViewDataBinding.bind with the same id. The overloads without a component supply
 * DataBindingUtil's default component. A subclass supplies the located views through the protected
 * constructor, which sets each field exactly once.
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

public abstract class FragmentKinGroupBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final AppCompatImageView ivActionBarAdd;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final AppCompatImageView ivActionBarQuery;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Parameters come in alphabetical order of field name. A subclass must pass each view in that
   * position, or it will be stored under the wrong field.
   */
  protected FragmentKinGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, HintLayout hintLayout, AppCompatImageView ivActionBarAdd,
      AppCompatImageView ivActionBarBack, AppCompatImageView ivActionBarQuery,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.hintLayout = hintLayout;
    this.ivActionBarAdd = ivActionBarAdd;
    this.ivActionBarBack = ivActionBarBack;
    this.ivActionBarQuery = ivActionBarQuery;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentKinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and leaves parent and attachment to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root as well as being wrapped by
    // the returned binding.
    return ViewDataBinding.<FragmentKinGroupBinding>inflateInternal(inflater, R.layout.fragment_kin_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKinGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // the hierarchy itself.
    return ViewDataBinding.<FragmentKinGroupBinding>inflateInternal(inflater, R.layout.fragment_kin_group, null, false, component);
  }

  public static FragmentKinGroupBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKinGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here fixes which layout the view is bound as, and the result is then
    // cast to this type.
    return (FragmentKinGroupBinding)bind(component, view, R.layout.fragment_kin_group);
  }
}
