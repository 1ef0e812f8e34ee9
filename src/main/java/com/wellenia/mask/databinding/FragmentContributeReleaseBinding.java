/*
 * Exposes the widgets of the fragment_contribute_release layout as public final fields, and offers
 * static factories that either inflate that layout or attach to a view that is already inflated.
 * Every inflate and bind overload ends in one call into ViewDataBinding keyed by
 * R.layout.fragment_contribute_release. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor fills the fields once, and a
 * concrete subclass calls it after it has found each view; nothing here reassigns them later.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.R;

/**
 * Abstract so that a subclass decides how the views are located; callers hold references of this
 * type and read the fields directly.
 */
public abstract class FragmentContributeReleaseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatButton btnActionBarPublish;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final AppCompatTextView tvWordsNumber;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The six views arrive already cast, in the
   * alphabetical order of the field names rather than their order in the layout.
   */
  protected FragmentContributeReleaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionBar, AppCompatButton btnActionBarPublish,
      AppCompatEditText etContent, AppCompatEditText etTitle, AppCompatImageView ivActionBarBack,
      AppCompatTextView tvWordsNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnActionBarPublish = btnActionBarPublish;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivActionBarBack = ivActionBarBack;
    this.tvWordsNumber = tvWordsNumber;
  }

  @NonNull
  public static FragmentContributeReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Differs from the four-argument form only by supplying the default component. root provides
    // layout parameters and receives the inflated view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContributeReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContributeReleaseBinding>inflateInternal(inflater, R.layout.fragment_contribute_release, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContributeReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument path with no parent, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContributeReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root is not attached and gets no layout
    // parameters derived from a parent.
    return ViewDataBinding.<FragmentContributeReleaseBinding>inflateInternal(inflater, R.layout.fragment_contribute_release, null, false, component);
  }

  public static FragmentContributeReleaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContributeReleaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout's id and the result is cast to this type, so view is
    // expected to be the root of fragment_contribute_release.
    return (FragmentContributeReleaseBinding)bind(component, view, R.layout.fragment_contribute_release);
  }
}
