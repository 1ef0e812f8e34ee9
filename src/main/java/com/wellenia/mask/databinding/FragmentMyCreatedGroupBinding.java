/*
 * Declares handles for the views of R.layout.fragment_my_created_group and the factory methods
 * that inflate that layout or wrap a tree already inflated from it. The views are a HintLayout, an
 * image, a RecyclerView and a text view. Every path passes the same layout id, and a subclass
 * constructor fills the fields once.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calrolix.library.widget.HintLayout;
import com.wellenia.mask.R;

public abstract class FragmentMyCreatedGroupBinding extends ViewDataBinding {
  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvCreate;

  /**
   * Parameters come in alphabetical field order, which is the order subclasses must follow.
   * _localFieldCount goes to the parent as the number of observed fields.
   */
  protected FragmentMyCreatedGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HintLayout hintLayout, AppCompatImageView ivActionBarBack,
      RecyclerView recyclerView, AppCompatTextView tvCreate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintLayout = hintLayout;
    this.ivActionBarBack = ivActionBarBack;
    this.recyclerView = recyclerView;
    this.tvCreate = tvCreate;
  }

  /**
   * Uses the default component. If attachToRoot is false and root is non-null, root still supplies
   * layout params, but the view is not added to it.
   */
  @NonNull
  public static FragmentMyCreatedGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyCreatedGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns its binding, typed through the
    // explicit type argument.
    return ViewDataBinding.<FragmentMyCreatedGroupBinding>inflateInternal(inflater, R.layout.fragment_my_created_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyCreatedGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyCreatedGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new tree is never attached.
    return ViewDataBinding.<FragmentMyCreatedGroupBinding>inflateInternal(inflater, R.layout.fragment_my_created_group, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view is expected to be the root of this layout.
   */
  public static FragmentMyCreatedGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyCreatedGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which layout the view belongs to. The cast only narrows the
    // return type.
    return (FragmentMyCreatedGroupBinding)bind(component, view, R.layout.fragment_my_created_group);
  }
}
