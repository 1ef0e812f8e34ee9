/*
 * Gives typed access to the fourteen id-bearing views of fragment_whisper_detail. These are a back
 * image and a more image, the author's portrait, nickname, gender, auth and vip images, the
 * content with its time, praise and chat labels, and a SmartRefreshLayout holding a HintLayout and
 * the comment RecyclerView. Static inflate and bind methods hand R.layout.fragment_whisper_detail
 * to ViewDataBinding. ViewDataBinding creates the concrete subclass, which finds the views and
 * passes them to the protected constructor. Overloads lacking a component forward with
 * DataBindingUtil's default component.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calrolix.library.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellenia.mask.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentWhisperDetailBinding extends ViewDataBinding {
  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final AppCompatImageView ivAuth;

  @NonNull
  public final AppCompatImageView ivGender;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final RecyclerView recyclerViewComment;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvChat;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvPraise;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Five parameters are AppCompatImageView and five are AppCompatTextView. Their order must stay
   * aligned with the subclass's argument list, because a swap between two same-typed views still
   * compiles but puts, say, the chat label into tvPraise.
   */
  protected FragmentWhisperDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HintLayout hintLayout, AppCompatImageView ivActionBarBack, AppCompatImageView ivAuth,
      AppCompatImageView ivGender, AppCompatImageView ivMore, CircleImageView ivPortrait,
      AppCompatImageView ivVip, RecyclerView recyclerViewComment,
      SmartRefreshLayout smartRefreshLayout, AppCompatTextView tvChat, AppCompatTextView tvContent,
      AppCompatTextView tvNickname, AppCompatTextView tvPraise, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintLayout = hintLayout;
    this.ivActionBarBack = ivActionBarBack;
    this.ivAuth = ivAuth;
    this.ivGender = ivGender;
    this.ivMore = ivMore;
    this.ivPortrait = ivPortrait;
    this.ivVip = ivVip;
    this.recyclerViewComment = recyclerViewComment;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvChat = tvChat;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvPraise = tvPraise;
    this.tvTime = tvTime;
  }

  /**
   * When root is given, it supplies layout parameters for the inflated view. attachToRoot controls
   * whether the view is also added to root.
   */
  @NonNull
  public static FragmentWhisperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWhisperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWhisperDetailBinding>inflateInternal(inflater, R.layout.fragment_whisper_detail, root, attachToRoot, component);
  }

  /**
   * No parent is supplied, so the root's layout attributes are not resolved against a container
   * until the caller attaches the view.
   */
  @NonNull
  public static FragmentWhisperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWhisperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWhisperDetailBinding>inflateInternal(inflater, R.layout.fragment_whisper_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_whisper_detail. The layout id below lets the
   * library find or build the matching binding.
   */
  public static FragmentWhisperDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWhisperDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWhisperDetailBinding)bind(component, view, R.layout.fragment_whisper_detail);
  }
}
