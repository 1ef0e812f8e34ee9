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

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final AppCompatTextView tvBlacklist;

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
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvPersonalIndex;

  @NonNull
  public final AppCompatTextView tvRechargeCenter;

  @NonNull
  public final AppCompatTextView tvSetting;

  @NonNull
  public final AppCompatTextView tvVipCenter;

  @NonNull
  public final AppCompatTextView tvVisitor;

  @NonNull
  public final AppCompatTextView tvWelfareCenter;

  @NonNull
  public final AppCompatTextView tvWhisper;

  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivPortrait, AppCompatTextView tvBlacklist, AppCompatTextView tvDressUpCenter,
      AppCompatTextView tvEditData, AppCompatTextView tvGoldCoin,
      AppCompatTextView tvInteractiveMessage, AppCompatTextView tvLevelCenter,
      AppCompatTextView tvLivingAuth, AppCompatTextView tvNickname,
      AppCompatTextView tvPersonalIndex, AppCompatTextView tvRechargeCenter,
      AppCompatTextView tvSetting, AppCompatTextView tvVipCenter, AppCompatTextView tvVisitor,
      AppCompatTextView tvWelfareCenter, AppCompatTextView tvWhisper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPortrait = ivPortrait;
    this.tvBlacklist = tvBlacklist;
    this.tvDressUpCenter = tvDressUpCenter;
    this.tvEditData = tvEditData;
    this.tvGoldCoin = tvGoldCoin;
    this.tvInteractiveMessage = tvInteractiveMessage;
    this.tvLevelCenter = tvLevelCenter;
    this.tvLivingAuth = tvLivingAuth;
    this.tvNickname = tvNickname;
    this.tvPersonalIndex = tvPersonalIndex;
    this.tvRechargeCenter = tvRechargeCenter;
    this.tvSetting = tvSetting;
    this.tvVipCenter = tvVipCenter;
    this.tvVisitor = tvVisitor;
    this.tvWelfareCenter = tvWelfareCenter;
    this.tvWhisper = tvWhisper;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
