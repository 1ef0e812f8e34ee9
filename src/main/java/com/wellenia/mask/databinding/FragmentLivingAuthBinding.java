/*
 * Holds typed, final references to the views of the fragment_living_auth layout and provides
 * static ways to get an instance. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_living_auth. Every bind overload ends in ViewDataBinding.bind with the
 * same layout id. Callers therefore get whichever binding class the data binding library maps to
 * that layout, and its constructor supplies the views.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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
import com.wellenia.mask.ui.widget.CountTimeProgressView;

public abstract class FragmentLivingAuthBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final View blurView;

  @NonNull
  public final AppCompatImageView gifAction;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final CountTimeProgressView pvCountTime;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final AppCompatTextView tvErrorTip;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final View viewTipBackground;

  /**
   * Each field is set once here and never reassigned. Parameters follow the field names in
   * alphabetical order rather than the layout's order, so a subclass must pass its views in
   * exactly this sequence. Two parameters share the AppCompatImageView type and two share
   * AppCompatTextView, so swapping either pair would compile and cast without error.
   */
  protected FragmentLivingAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, View blurView, AppCompatImageView gifAction,
      AppCompatImageView ivActionBarBack, CountTimeProgressView pvCountTime,
      SurfaceView surfaceView, AppCompatTextView tvErrorTip, AppCompatTextView tvTip,
      View viewTipBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.blurView = blurView;
    this.gifAction = gifAction;
    this.ivActionBarBack = ivActionBarBack;
    this.pvCountTime = pvCountTime;
    this.surfaceView = surfaceView;
    this.tvErrorTip = tvErrorTip;
    this.tvTip = tvTip;
    this.viewTipBackground = viewTipBackground;
  }

  @NonNull
  public static FragmentLivingAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLivingAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters; with
    // attachToRoot true the inflated tree is added under it.
    return ViewDataBinding.<FragmentLivingAuthBinding>inflateInternal(inflater, R.layout.fragment_living_auth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLivingAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLivingAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout parameters are not resolved against a container and
    // the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentLivingAuthBinding>inflateInternal(inflater, R.layout.fragment_living_auth, null, false, component);
  }

  public static FragmentLivingAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLivingAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result; the view is expected to be the root
    // of an inflated fragment_living_auth tree.
    return (FragmentLivingAuthBinding)bind(component, view, R.layout.fragment_living_auth);
  }
}
