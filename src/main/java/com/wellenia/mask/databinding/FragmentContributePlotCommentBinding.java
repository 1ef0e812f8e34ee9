/*
 * Exposes the eighteen views of the fragment_contribute_plot_comment layout as typed final fields,
 * among them a reply RecyclerView, a SmartRefreshLayout, a HintLayout, a CircleImageView portrait
 * and a group of text views. Static factories create the binding either by inflating that layout
 * or by binding an existing view of it. Each overload without a component argument substitutes
 * DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload that takes one.
 * Being abstract, the class receives its view references through the protected constructor from a
 * subclass.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calrolix.library.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellenia.mask.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentContributePlotCommentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameReply;

  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivGender;

  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final AppCompatImageView ivPortraitBorder;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final ConstraintLayout portraitLayout;

  @NonNull
  public final RecyclerView recyclerViewReply;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvCommentCount;

  @NonNull
  public final AppCompatTextView tvDeleteOrReport;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvPraise;

  @NonNull
  public final AppCompatTextView tvReleaseComment;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * _localFieldCount goes to ViewDataBinding untouched, and the eighteen view parameters are
   * stored in declaration order. A subclass must pass them in exactly this order, because several
   * share a type, such as ivClose and ivGender, and a swap between them would still compile.
   */
  protected FragmentContributePlotCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameReply, HintLayout hintLayout,
      AppCompatImageView ivClose, AppCompatImageView ivGender, CircleImageView ivPortrait,
      AppCompatImageView ivPortraitBorder, AppCompatImageView ivVip,
      ConstraintLayout portraitLayout, RecyclerView recyclerViewReply,
      SmartRefreshLayout smartRefreshLayout, ConstraintLayout topLayout,
      AppCompatTextView tvComment, AppCompatTextView tvCommentCount,
      AppCompatTextView tvDeleteOrReport, AppCompatTextView tvNickname,
      AppCompatTextView tvPraise, AppCompatTextView tvReleaseComment,
      AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameReply = frameReply;
    this.hintLayout = hintLayout;
    this.ivClose = ivClose;
    this.ivGender = ivGender;
    this.ivPortrait = ivPortrait;
    this.ivPortraitBorder = ivPortraitBorder;
    this.ivVip = ivVip;
    this.portraitLayout = portraitLayout;
    this.recyclerViewReply = recyclerViewReply;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topLayout = topLayout;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvDeleteOrReport = tvDeleteOrReport;
    this.tvNickname = tvNickname;
    this.tvPraise = tvPraise;
    this.tvReleaseComment = tvReleaseComment;
    this.tvTime = tvTime;
  }

  @NonNull
  public static FragmentContributePlotCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated hierarchy is added to root. With false, root only
    // supplies layout parameters for the returned root view, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContributePlotCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads pass R.layout.fragment_contribute_plot_comment, so every
    // inflate factory here produces a binding for that same layout.
    return ViewDataBinding.<FragmentContributePlotCommentBinding>inflateInternal(inflater, R.layout.fragment_contribute_plot_comment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContributePlotCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and the caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContributePlotCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContributePlotCommentBinding>inflateInternal(inflater, R.layout.fragment_contribute_plot_comment, null, false, component);
  }

  public static FragmentContributePlotCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContributePlotCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view already inflated from fragment_contribute_plot_comment and
    // casts it to this type, rather than inflating anew.
    return (FragmentContributePlotCommentBinding)bind(component, view, R.layout.fragment_contribute_plot_comment);
  }
}
