/*
 * Gives typed access to the ten views of the fragment_customize_plot_step_one layout and static
 * factories that inflate it or bind to an inflated root. The views include two AppCompatEditText
 * inputs, a TagFlowLayout, cover images, a NestedScrollView and two text views on and below the
 * action bar. All factories end in ViewDataBinding helpers keyed by
 * R.layout.fragment_customize_plot_step_one. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class FragmentCustomizePlotStepOneBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatEditText etPlotContent;

  @NonNull
  public final AppCompatEditText etPlotTitle;

  @NonNull
  public final TagFlowLayout flowLayoutLabel;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivModifyCover;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView tvActionBarNextStep;

  @NonNull
  public final AppCompatTextView tvWordsCount;

  /**
   * A subclass must pass the views in exactly this order. Several neighbours share a type, such as
   * etPlotContent and etPlotTitle, or ivActionBarBack, ivCover and ivModifyCover, so a swapped
   * order compiles but binds the wrong view to a field.
   */
  protected FragmentCustomizePlotStepOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionBar, AppCompatEditText etPlotContent,
      AppCompatEditText etPlotTitle, TagFlowLayout flowLayoutLabel,
      AppCompatImageView ivActionBarBack, AppCompatImageView ivCover,
      AppCompatImageView ivModifyCover, NestedScrollView nestedScrollView,
      AppCompatTextView tvActionBarNextStep, AppCompatTextView tvWordsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.etPlotContent = etPlotContent;
    this.etPlotTitle = etPlotTitle;
    this.flowLayoutLabel = flowLayoutLabel;
    this.ivActionBarBack = ivActionBarBack;
    this.ivCover = ivCover;
    this.ivModifyCover = ivModifyCover;
    this.nestedScrollView = nestedScrollView;
    this.tvActionBarNextStep = tvActionBarNextStep;
    this.tvWordsCount = tvWordsCount;
  }

  /**
   * With attachToRoot true the inflated tree joins root. Otherwise root, which may be null, only
   * shapes layout params.
   */
  @NonNull
  public static FragmentCustomizePlotStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomizePlotStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomizePlotStepOneBinding>inflateInternal(inflater, R.layout.fragment_customize_plot_step_one, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomizePlotStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomizePlotStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the returned root is detached until the
    // caller adds it.
    return ViewDataBinding.<FragmentCustomizePlotStepOneBinding>inflateInternal(inflater, R.layout.fragment_customize_plot_step_one, null, false, component);
  }

  /**
   * Takes a view that was already inflated, with no new inflation, using the default component.
   */
  public static FragmentCustomizePlotStepOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomizePlotStepOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_customize_plot_step_one for the cast to this type to
    // hold.
    return (FragmentCustomizePlotStepOneBinding)bind(component, view, R.layout.fragment_customize_plot_step_one);
  }
}
