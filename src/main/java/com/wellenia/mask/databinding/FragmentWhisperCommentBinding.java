/*
 * Gives typed access to the fourteen id-bearing views of fragment_whisper_comment. These are a
 * close image, the commenter's portrait, nickname, gender and vip images, the comment text with
 * its time, count, praise and delete-or-report labels, a SmartRefreshLayout around a HintLayout
 * and reply RecyclerView, and a release-comment text. The static inflate and bind methods pass
 * R.layout.fragment_whisper_comment to ViewDataBinding. ViewDataBinding builds the concrete
 * subclass, which locates every view and passes them all to the protected constructor. Overloads
 * without a component forward with DataBindingUtil's default component.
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

public abstract class FragmentWhisperCommentBinding extends ViewDataBinding {
  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivGender;

  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final RecyclerView recyclerViewReply;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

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
   * Seven parameters share the type AppCompatTextView, and three more are AppCompatImageView.
   * Their order must match the subclass's argument list exactly: two same-typed views swapped in
   * one place but not the other would still compile, yet would wire, for example, tvTime to the
   * comment text.
   */
  protected FragmentWhisperCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HintLayout hintLayout, AppCompatImageView ivClose,
      AppCompatImageView ivGender, CircleImageView ivPortrait, AppCompatImageView ivVip,
      RecyclerView recyclerViewReply, SmartRefreshLayout smartRefreshLayout,
      AppCompatTextView tvComment, AppCompatTextView tvCommentCount,
      AppCompatTextView tvDeleteOrReport, AppCompatTextView tvNickname, AppCompatTextView tvPraise,
      AppCompatTextView tvReleaseComment, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintLayout = hintLayout;
    this.ivClose = ivClose;
    this.ivGender = ivGender;
    this.ivPortrait = ivPortrait;
    this.ivVip = ivVip;
    this.recyclerViewReply = recyclerViewReply;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvDeleteOrReport = tvDeleteOrReport;
    this.tvNickname = tvNickname;
    this.tvPraise = tvPraise;
    this.tvReleaseComment = tvReleaseComment;
    this.tvTime = tvTime;
  }

  /**
   * A non-null root lends layout parameters to the inflated root view. With attachToRoot false,
   * the caller adds the returned view itself.
   */
  @NonNull
  public static FragmentWhisperCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWhisperCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWhisperCommentBinding>inflateInternal(inflater, R.layout.fragment_whisper_comment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view's layout attributes are not resolved against any
   * container until the view is attached.
   */
  @NonNull
  public static FragmentWhisperCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWhisperCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWhisperCommentBinding>inflateInternal(inflater, R.layout.fragment_whisper_comment, null, false, component);
  }

  /**
   * For a view inflated from fragment_whisper_comment elsewhere. The layout id passed below keys
   * the binding lookup for it.
   */
  public static FragmentWhisperCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWhisperCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWhisperCommentBinding)bind(component, view, R.layout.fragment_whisper_comment);
  }
}
