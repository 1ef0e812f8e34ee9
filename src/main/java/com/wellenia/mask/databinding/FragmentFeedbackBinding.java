/*
 * Holds typed references to the five views of the fragment_feedback layout and static factories
 * that inflate it or bind an existing root of it. The views are an action bar with its back icon,
 * an AppCompatEditText, a RecyclerView and a submit button. Every factory ends in a
 * ViewDataBinding helper keyed by R.layout.fragment_feedback. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() on to the overloads that take one.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wellenia.mask.R;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A subclass must pass the views in this parameter order, each already cast to its field type.
   * The fields are final, so they cannot be re-pointed after construction.
   */
  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, AppCompatButton btnSubmit, AppCompatEditText etContent,
      AppCompatImageView ivActionBarBack, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.ivActionBarBack = ivActionBarBack;
    this.recyclerView = recyclerView;
  }

  /**
   * attachToRoot true adds the tree to root. false only borrows root's layout params, and root may
   * be null.
   */
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, leaving placement to the
    // caller.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  public static FragmentFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_feedback for the cast of the shared helper's result to
    // hold.
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
