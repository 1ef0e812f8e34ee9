/*
 * Gives typed access to the thirteen widgets of the fragment_couple_center layout, including a
 * SmartRefreshLayout, a CircleImageView avatar and a row of AppCompat text views. Static inflate
 * and bind factories all end in one ViewDataBinding call keyed by R.layout.fragment_couple_center.
 * Where the caller gives no component, DataBindingUtil.getDefaultComponent() is supplied. The
 * protected constructor is the only place the fields are set, and a concrete subclass calls it
 * once with every view already located and cast.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellenia.mask.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract base returned by the factories; the subclass does the view lookup, so code here never
 * searches the hierarchy itself.
 */
public abstract class FragmentCoupleCenterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvActionBarCoupleWall;

  @NonNull
  public final AppCompatTextView tvConvertValue;

  @NonNull
  public final AppCompatTextView tvCoupleValue;

  @NonNull
  public final AppCompatTextView tvGender;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvRemoveRelation;

  @NonNull
  public final AppCompatTextView tvShowWall;

  @NonNull
  public final AppCompatTextView tvSignIn;

  @NonNull
  public final AppCompatTextView tvSignInStatus;

  /**
   * Thirteen views arrive in alphabetical field order (actionBar first, tvSignInStatus last),
   * which differs from their order in the layout. The subclass must match by name.
   */
  protected FragmentCoupleCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, AppCompatImageView ivActionBarBack, CircleImageView ivAvatar,
      SmartRefreshLayout smartRefreshLayout, AppCompatTextView tvActionBarCoupleWall,
      AppCompatTextView tvConvertValue, AppCompatTextView tvCoupleValue, AppCompatTextView tvGender,
      AppCompatTextView tvNickname, AppCompatTextView tvRemoveRelation,
      AppCompatTextView tvShowWall, AppCompatTextView tvSignIn, AppCompatTextView tvSignInStatus) {
    // _localFieldCount is passed on as received; the subclass sends 0 because nothing in this
    // layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.ivActionBarBack = ivActionBarBack;
    this.ivAvatar = ivAvatar;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvActionBarCoupleWall = tvActionBarCoupleWall;
    this.tvConvertValue = tvConvertValue;
    this.tvCoupleValue = tvCoupleValue;
    this.tvGender = tvGender;
    this.tvNickname = tvNickname;
    this.tvRemoveRelation = tvRemoveRelation;
    this.tvShowWall = tvShowWall;
    this.tvSignIn = tvSignIn;
    this.tvSignInStatus = tvSignInStatus;
  }

  @NonNull
  public static FragmentCoupleCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component. attachToRoot decides whether the new view is added to root,
    // while root always informs its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCoupleCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call or the two-argument variant below, so the layout id
    // appears in exactly these two places plus bind.
    return ViewDataBinding.<FragmentCoupleCenterBinding>inflateInternal(inflater, R.layout.fragment_couple_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoupleCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCoupleCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root comes back detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<FragmentCoupleCenterBinding>inflateInternal(inflater, R.layout.fragment_couple_center, null, false, component);
  }

  public static FragmentCoupleCenterBinding bind(@NonNull View view) {
    // Uses the default component; otherwise identical to the deprecated two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoupleCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by fragment_couple_center and cast, so view is expected to be that
    // layout's root.
    return (FragmentCoupleCenterBinding)bind(component, view, R.layout.fragment_couple_center);
  }
}
