/*
 * Declares the twenty view handles of the home screen: the header with portrait, nickname, coin
 * and VIP views; a marquee strip with its close icon; navigation labels; a pull-to-refresh
 * container with its list and HintLayout; and a publish button. The static inflate and bind
 * methods obtain the binding for R.layout.fragment_home, by inflating the layout or by wrapping an
 * existing root. Each overload without a component forwards DataBindingUtil.getDefaultComponent()
 * to the overload that takes one.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calrolix.library.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellenia.mask.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatImageButton btnPublish;

  /**
   * The FrameLayout that contains the marquee text; it is kept apart from tvMarquee so the whole
   * strip can be handled as one view.
   */
  @NonNull
  public final FrameLayout flMarquee;

  /**
   * A HintLayout held alongside the list, so the caller can switch between it and the list
   * content.
   */
  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final AppCompatImageView ivCloseMarquee;

  @NonNull
  public final AppCompatImageView ivHeadDress;

  /**
   * A CircleImageView rather than an AppCompatImageView, so any image loaded into it is shown
   * clipped to a circle.
   */
  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The refresh container only; callers must attach their own refresh and load listeners.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvCoupleWall;

  @NonNull
  public final AppCompatTextView tvGame;

  @NonNull
  public final AppCompatTextView tvGoldCoin;

  @NonNull
  public final AppCompatTextView tvKinGroup;

  @NonNull
  public final AppCompatTextView tvMarquee;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvOnlineMember;

  @NonNull
  public final AppCompatTextView tvPublishRecruit;

  @NonNull
  public final AppCompatTextView tvScreen;

  @NonNull
  public final AppCompatTextView tvSignIn;

  /**
   * Parameters come in alphabetical field order, from actionBar to tvSignIn, and each is stored in
   * the final field of the same name. A subclass must pass its views in exactly this order.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, AppCompatImageButton btnPublish, FrameLayout flMarquee,
      HintLayout hintLayout, AppCompatImageView ivCloseMarquee, AppCompatImageView ivHeadDress,
      CircleImageView ivPortrait, AppCompatImageView ivVip, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout, AppCompatTextView tvCoupleWall,
      AppCompatTextView tvGame, AppCompatTextView tvGoldCoin, AppCompatTextView tvKinGroup,
      AppCompatTextView tvMarquee, AppCompatTextView tvNickname, AppCompatTextView tvOnlineMember,
      AppCompatTextView tvPublishRecruit, AppCompatTextView tvScreen, AppCompatTextView tvSignIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnPublish = btnPublish;
    this.flMarquee = flMarquee;
    this.hintLayout = hintLayout;
    this.ivCloseMarquee = ivCloseMarquee;
    this.ivHeadDress = ivHeadDress;
    this.ivPortrait = ivPortrait;
    this.ivVip = ivVip;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCoupleWall = tvCoupleWall;
    this.tvGame = tvGame;
    this.tvGoldCoin = tvGoldCoin;
    this.tvKinGroup = tvKinGroup;
    this.tvMarquee = tvMarquee;
    this.tvNickname = tvNickname;
    this.tvOnlineMember = tvOnlineMember;
    this.tvPublishRecruit = tvPublishRecruit;
    this.tvScreen = tvScreen;
    this.tvSignIn = tvSignIn;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_home and returns its binding, cast to this type.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and has no
    // parent layout parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Binds with the default component to a view that must already be the root of fragment_home.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when bind returns the binding for fragment_home, so a view from any
    // other layout cannot be used here.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
