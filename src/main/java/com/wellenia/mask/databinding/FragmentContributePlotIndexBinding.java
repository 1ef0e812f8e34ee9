/*
 * Gives typed access to the id'd views of the fragment_contribute_plot_index layout: a text view,
 * a SmartRefreshLayout, a HintLayout and a RecyclerView. The static inflate and bind overloads all
 * reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id,
 * and the subclass that comes back hands the located views to the protected constructor. Unlike
 * the other bottle layouts there is no action bar field, and the four fields, once set, keep
 * pointing at the same views for the binding's life.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calrolix.library.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellenia.mask.R;

public abstract class FragmentContributePlotIndexBinding extends ViewDataBinding {
  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvScreen;

  /**
   * Views arrive in alphabetical field order from the subclass; for example hintLayout comes first
   * even though it sits in slot 3 of the subclass's array.
   */
  protected FragmentContributePlotIndexBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HintLayout hintLayout, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout, AppCompatTextView tvScreen) {
    // _localFieldCount sizes observed-field tracking in the base class; the subclass passes 0
    // because nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.hintLayout = hintLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvScreen = tvScreen;
  }

  @NonNull
  public static FragmentContributePlotIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent(), which may be null, and otherwise forwards
    // the arguments unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContributePlotIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_contribute_plot_index under root and wraps the tree; getRoot() on the
    // result is the inflated view even when attached.
    return ViewDataBinding.<FragmentContributePlotIndexBinding>inflateInternal(inflater, R.layout.fragment_contribute_plot_index, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContributePlotIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContributePlotIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the root is returned detached, so the caller must
    // place it, for example by returning it from onCreateView.
    return ViewDataBinding.<FragmentContributePlotIndexBinding>inflateInternal(inflater, R.layout.fragment_contribute_plot_index, null, false, component);
  }

  public static FragmentContributePlotIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContributePlotIndexBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing tree; the view must have been inflated from fragment_contribute_plot_index
    // for the cast to hold.
    return (FragmentContributePlotIndexBinding)bind(component, view, R.layout.fragment_contribute_plot_index);
  }
}
