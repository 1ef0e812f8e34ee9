/*
 * Declares typed handles for the views of R.layout.fragment_mine and the entry points that create
 * a binding for it. Callers either inflate a new tree through an inflate overload or wrap an
 * existing tree with bind. Every path passes R.layout.fragment_mine, and a subclass constructor
 * fills the public final fields once. The fields are all this type exposes: a CircleImageView and
 * twenty-eight AppCompatTextView handles, with no variables to set.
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

import com.wellenia.mask.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Subclasses supply every view through the constructor. Nothing here reads or replaces the fields
 * afterwards, so each stays fixed for the binding's life.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final AppCompatTextView tvAboutApp;

  @NonNull
  public final AppCompatTextView tvBlacklist;

  @NonNull
  public final AppCompatTextView tvBottle;

  @NonNull
  public final AppCompatTextView tvBubbleGame;

  @NonNull
  public final AppCompatTextView tvBuildCouple;

  @NonNull
  public final AppCompatTextView tvCoupleWall;

  @NonNull
  public final AppCompatTextView tvDressUpCenter;

  @NonNull
  public final AppCompatTextView tvEditData;

  @NonNull
  public final AppCompatTextView tvGoldCoin;

  @NonNull
  public final AppCompatTextView tvInteractiveMessage;

  @NonNull
  public final AppCompatTextView tvLevelCenter;

  @NonNull
  public final AppCompatTextView tvLivingAuth;

  @NonNull
  public final AppCompatTextView tvModifyPassword;

  @NonNull
  public final AppCompatTextView tvMyCouple;

  @NonNull
  public final AppCompatTextView tvMyCreatedGroup;

  @NonNull
  public final AppCompatTextView tvMyRecruit;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvNovel;

  @NonNull
  public final AppCompatTextView tvPersonalIndex;

  @NonNull
  public final AppCompatTextView tvRechargeCenter;

  @NonNull
  public final AppCompatTextView tvRecommendApp;

  @NonNull
  public final AppCompatTextView tvSetting;

  @NonNull
  public final AppCompatTextView tvShake;

  @NonNull
  public final AppCompatTextView tvStory;

  @NonNull
  public final AppCompatTextView tvVipCenter;

  @NonNull
  public final AppCompatTextView tvVisitor;

  @NonNull
  public final AppCompatTextView tvWelfareCenter;

  @NonNull
  public final AppCompatTextView tvWhisper;

  /**
   * Parameters come in alphabetical order of field name, not layout order. A caller must pass each
   * view at its name's position: with twenty-eight AppCompatTextView parameters in a row, swapping
   * two still compiles and only shows up at run time. _localFieldCount goes to the parent as the
   * number of observed fields.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivPortrait, AppCompatTextView tvAboutApp, AppCompatTextView tvBlacklist,
      AppCompatTextView tvBottle, AppCompatTextView tvBubbleGame, AppCompatTextView tvBuildCouple,
      AppCompatTextView tvCoupleWall, AppCompatTextView tvDressUpCenter,
      AppCompatTextView tvEditData, AppCompatTextView tvGoldCoin,
      AppCompatTextView tvInteractiveMessage, AppCompatTextView tvLevelCenter,
      AppCompatTextView tvLivingAuth, AppCompatTextView tvModifyPassword,
      AppCompatTextView tvMyCouple, AppCompatTextView tvMyCreatedGroup,
      AppCompatTextView tvMyRecruit, AppCompatTextView tvNickname, AppCompatTextView tvNovel,
      AppCompatTextView tvPersonalIndex, AppCompatTextView tvRechargeCenter,
      AppCompatTextView tvRecommendApp, AppCompatTextView tvSetting, AppCompatTextView tvShake,
      AppCompatTextView tvStory, AppCompatTextView tvVipCenter, AppCompatTextView tvVisitor,
      AppCompatTextView tvWelfareCenter, AppCompatTextView tvWhisper) {
    // The parent is set up first. The assignments that follow store each reference as given, one
    // per field.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPortrait = ivPortrait;
    this.tvAboutApp = tvAboutApp;
    this.tvBlacklist = tvBlacklist;
    this.tvBottle = tvBottle;
    this.tvBubbleGame = tvBubbleGame;
    this.tvBuildCouple = tvBuildCouple;
    this.tvCoupleWall = tvCoupleWall;
    this.tvDressUpCenter = tvDressUpCenter;
    this.tvEditData = tvEditData;
    this.tvGoldCoin = tvGoldCoin;
    this.tvInteractiveMessage = tvInteractiveMessage;
    this.tvLevelCenter = tvLevelCenter;
    this.tvLivingAuth = tvLivingAuth;
    this.tvModifyPassword = tvModifyPassword;
    this.tvMyCouple = tvMyCouple;
    this.tvMyCreatedGroup = tvMyCreatedGroup;
    this.tvMyRecruit = tvMyRecruit;
    this.tvNickname = tvNickname;
    this.tvNovel = tvNovel;
    this.tvPersonalIndex = tvPersonalIndex;
    this.tvRechargeCenter = tvRechargeCenter;
    this.tvRecommendApp = tvRecommendApp;
    this.tvSetting = tvSetting;
    this.tvShake = tvShake;
    this.tvStory = tvStory;
    this.tvVipCenter = tvVipCenter;
    this.tvVisitor = tvVisitor;
    this.tvWelfareCenter = tvWelfareCenter;
    this.tvWhisper = tvWhisper;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(). If attachToRoot is true, the new tree is added to
   * root at once. If it is false and root is non-null, root still supplies layout params, but the
   * view is not added.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other parented overload funnels here. component is typed as Object and may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_mine under root and returns the binding for the new tree,
    // typed through the explicit type argument.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflater has no parent to build the root's layout params from.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is never attached anywhere.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one. The view is expected to be the
   * root of a fragment_mine tree.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which layout the view belongs to. The cast only narrows the
    // declared return type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
