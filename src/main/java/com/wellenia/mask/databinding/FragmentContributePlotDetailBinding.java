/*
 * Exposes the eighteen views of the fragment_contribute_plot_detail layout as typed final fields,
 * among them a RelativeLayout action bar, a CircleImageView portrait, a comment RecyclerView and a
 * SmartRefreshLayout. The static inflate and bind factories either inflate that layout or bind a
 * view already made from it. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that take one. The
 * class is abstract, and the view references arrive once through the protected constructor.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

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

public abstract class FragmentContributePlotDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final AppCompatImageView ivAuth;

  @NonNull
  public final AppCompatImageView ivGender;

  @NonNull
  public final AppCompatImageView ivHeadDress;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final FrameLayout layoutPortrait;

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

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The parameters include six AppCompatImageView and six AppCompatTextView values, so a subclass
   * that swaps two of the same type still compiles. The fields are assigned exactly in parameter
   * order.
   */
  protected FragmentContributePlotDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionBar, HintLayout hintLayout,
      AppCompatImageView ivActionBarBack, AppCompatImageView ivAuth, AppCompatImageView ivGender,
      AppCompatImageView ivHeadDress, AppCompatImageView ivMore, CircleImageView ivPortrait,
      AppCompatImageView ivVip, FrameLayout layoutPortrait, RecyclerView recyclerViewComment,
      SmartRefreshLayout smartRefreshLayout,
      AppCompatTextView tvChat, AppCompatTextView tvContent, AppCompatTextView tvNickname,
      AppCompatTextView tvPraise, AppCompatTextView tvTime, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.hintLayout = hintLayout;
    this.ivActionBarBack = ivActionBarBack;
    this.ivAuth = ivAuth;
    this.ivGender = ivGender;
    this.ivHeadDress = ivHeadDress;
    this.ivMore = ivMore;
    this.ivPortrait = ivPortrait;
    this.ivVip = ivVip;
    this.layoutPortrait = layoutPortrait;
    this.recyclerViewComment = recyclerViewComment;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvChat = tvChat;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvPraise = tvPraise;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentContributePlotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the result to root. False uses root only for layout parameters, and
    // root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContributePlotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads pass R.layout.fragment_contribute_plot_detail, so every
    // inflate factory here inflates the same layout.
    return ViewDataBinding.<FragmentContributePlotDetailBinding>inflateInternal(inflater, R.layout.fragment_contribute_plot_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContributePlotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Omits the parent, which gives a detached hierarchy that the caller must place itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContributePlotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContributePlotDetailBinding>inflateInternal(inflater, R.layout.fragment_contribute_plot_detail, null, false, component);
  }

  public static FragmentContributePlotDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContributePlotDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already came from fragment_contribute_plot_detail, looking the binding up
    // by that layout id and casting it to this type.
    return (FragmentContributePlotDetailBinding)bind(component, view, R.layout.fragment_contribute_plot_detail);
  }
}
