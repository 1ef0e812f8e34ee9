/*
 * Exposes the eleven views with ids in fragment_release_recruit as final non-null fields and
 * provides static factories that inflate this layout or bind a view already inflated from it. The
 * factories without a component argument use DataBindingUtil.getDefaultComponent() and forward to
 * deprecated overloads. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_release_recruit. A concrete subclass must hand the found views to the
 * protected constructor, which assigns each field once.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wellenia.mask.R;

public abstract class FragmentReleaseRecruitBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatButton btnReleaseRecruit;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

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
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvPersonCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters are in alphabetical field order: actionBar, btnReleaseRecruit, the image views,
   * recyclerView, then the text views. Any subclass must supply its looked-up views in this exact
   * order so each typed field receives the matching view.
   */
  protected FragmentReleaseRecruitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionBar, AppCompatButton btnReleaseRecruit,
      AppCompatImageView ivActionBarBack, AppCompatImageView ivCover, AppCompatImageView ivGender,
      AppCompatImageView ivVip, RecyclerView recyclerView, AppCompatTextView tvContent,
      AppCompatTextView tvNickname, AppCompatTextView tvPersonCount, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnReleaseRecruit = btnReleaseRecruit;
    this.ivActionBarBack = ivActionBarBack;
    this.ivCover = ivCover;
    this.ivGender = ivGender;
    this.ivVip = ivVip;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvPersonCount = tvPersonCount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentReleaseRecruitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReleaseRecruitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Pairs this binding with R.layout.fragment_release_recruit for the attach-capable inflate
    // path.
    return ViewDataBinding.<FragmentReleaseRecruitBinding>inflateInternal(inflater, R.layout.fragment_release_recruit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReleaseRecruitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReleaseRecruitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false. The result is detached and has no parent
    // layout params.
    return ViewDataBinding.<FragmentReleaseRecruitBinding>inflateInternal(inflater, R.layout.fragment_release_recruit, null, false, component);
  }

  public static FragmentReleaseRecruitBinding bind(@NonNull View view) {
    // Delegates with the default component. The return value carries no @NonNull, unlike the
    // inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReleaseRecruitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind resolving the binding registered for
    // R.layout.fragment_release_recruit on this view.
    return (FragmentReleaseRecruitBinding)bind(component, view, R.layout.fragment_release_recruit);
  }
}
