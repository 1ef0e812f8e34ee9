/*
 * Holds the views of the fragment_couple_build layout as public final fields, with static
 * factories that inflate that layout or bind to a view already inflated from it. Each inflate and
 * bind overload ends in a single call into ViewDataBinding using R.layout.fragment_couple_build.
 * The default binding component is substituted wherever the caller gives none. A concrete subclass
 * finds the views and hands them to the protected constructor, which assigns each field exactly
 * once.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Callers work with this abstract type while the subclass supplies the views; ivMyAvatar is a
 * CircleImageView from the hdodenhof library, and the rest are AppCompat or platform widgets.
 */
public abstract class FragmentCoupleBuildBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final CircleImageView ivMyAvatar;

  @NonNull
  public final AppCompatTextView tvActionBarCoupleWall;

  @NonNull
  public final AppCompatTextView tvCreateCoupleCode;

  @NonNull
  public final AppCompatTextView tvWriteCoupleCode;

  /**
   * Parameters follow alphabetical field order, so the subclass must pass views by name and not by
   * their layout order; the local field count is forwarded untouched.
   */
  protected FragmentCoupleBuildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, AppCompatImageView ivActionBarBack, CircleImageView ivMyAvatar,
      AppCompatTextView tvActionBarCoupleWall, AppCompatTextView tvCreateCoupleCode,
      AppCompatTextView tvWriteCoupleCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.ivActionBarBack = ivActionBarBack;
    this.ivMyAvatar = ivMyAvatar;
    this.tvActionBarCoupleWall = tvActionBarCoupleWall;
    this.tvCreateCoupleCode = tvCreateCoupleCode;
    this.tvWriteCoupleCode = tvWriteCoupleCode;
  }

  @NonNull
  public static FragmentCoupleBuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component. Whether the view is attached to root depends on
    // attachToRoot, while root still shapes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCoupleBuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCoupleBuildBinding>inflateInternal(inflater, R.layout.fragment_couple_build, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoupleBuildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCoupleBuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root with no parent-derived layout parameters.
    return ViewDataBinding.<FragmentCoupleBuildBinding>inflateInternal(inflater, R.layout.fragment_couple_build, null, false, component);
  }

  public static FragmentCoupleBuildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoupleBuildBinding bind(@NonNull View view, @Nullable Object component) {
    // Keyed by fragment_couple_build and cast to this type, so view should be that layout's root.
    return (FragmentCoupleBuildBinding)bind(component, view, R.layout.fragment_couple_build);
  }
}
