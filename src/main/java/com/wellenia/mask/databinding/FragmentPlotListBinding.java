/*
 * Gives typed, final access to the hint, list and pull-to-refresh views of the fragment_plot_list
 * layout, and creates instances either by inflating that layout or by binding a view already
 * inflated from it. Each static entry point without a component argument looks up
 * DataBindingUtil's default component and forwards to its component-taking twin. That twin hands
 * R.layout.fragment_plot_list to ViewDataBinding, and the concrete subclass it returns fills the
 * three fields through the protected constructor.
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

public abstract class FragmentPlotListBinding extends ViewDataBinding {
  /**
   * Set once from the mapped view and never reassigned, like the other two fields.
   */
  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  protected FragmentPlotListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HintLayout hintLayout, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintLayout = hintLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentPlotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlotListBinding>inflateInternal(inflater, R.layout.fragment_plot_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentPlotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlotListBinding>inflateInternal(inflater, R.layout.fragment_plot_list, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_plot_list; the cast on the result assumes the binding
   * found for that layout id is this type.
   */
  public static FragmentPlotListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlotListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPlotListBinding)bind(component, view, R.layout.fragment_plot_list);
  }
}
