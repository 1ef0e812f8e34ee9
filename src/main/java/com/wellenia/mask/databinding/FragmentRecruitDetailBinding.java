/*
 * Gives typed access to the thirteen views with ids in the fragment_recruit_detail layout, as
 * final non-null fields, and offers static factories that either inflate that layout or bind to a
 * view that is already inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_recruit_detail.
 * FragmentRecruitDetailBindingImpl finds the views and hands them to the protected constructor, so
 * each field is set once and never reassigned.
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
import androidx.recyclerview.widget.RecyclerView;

import com.wellenia.mask.R;

public abstract class FragmentRecruitDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final AppCompatImageView ivActionBarMore;

  @NonNull
  public final AppCompatImageView ivAlsoPlay;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivGender;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvCreator;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvPersonCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The view parameters follow the alphabetical order of the field names, not their order in the
   * layout. Any subclass must pass its looked-up views in exactly this sequence, or a view of the
   * wrong type lands in a field. _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentRecruitDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, AppCompatImageView ivActionBarBack,
      AppCompatImageView ivActionBarMore, AppCompatImageView ivAlsoPlay,
      AppCompatImageView ivCover, AppCompatImageView ivGender, AppCompatImageView ivVip,
      RecyclerView recyclerView, AppCompatTextView tvContent, AppCompatTextView tvCreator,
      AppCompatTextView tvNickname, AppCompatTextView tvPersonCount, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.ivActionBarBack = ivActionBarBack;
    this.ivActionBarMore = ivActionBarMore;
    this.ivAlsoPlay = ivAlsoPlay;
    this.ivCover = ivCover;
    this.ivGender = ivGender;
    this.ivVip = ivVip;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvCreator = tvCreator;
    this.tvNickname = tvNickname;
    this.tvPersonCount = tvPersonCount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentRecruitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged with the default component. The four-argument
    // overload then supplies the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecruitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or at the two-argument variant below, so
    // R.layout.fragment_recruit_detail is the one place that ties this binding to its layout.
    return ViewDataBinding.<FragmentRecruitDetailBinding>inflateInternal(inflater, R.layout.fragment_recruit_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecruitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecruitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false. The returned hierarchy is detached and
    // gets no layout params from a parent. Use the three-argument overload when a container is
    // known.
    return ViewDataBinding.<FragmentRecruitDetailBinding>inflateInternal(inflater, R.layout.fragment_recruit_detail, null, false, component);
  }

  public static FragmentRecruitDetailBinding bind(@NonNull View view) {
    // Unlike the inflate overloads, bind carries no @NonNull on its result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecruitDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind resolving the binding registered for
    // R.layout.fragment_recruit_detail.
    return (FragmentRecruitDetailBinding)bind(component, view, R.layout.fragment_recruit_detail);
  }
}
