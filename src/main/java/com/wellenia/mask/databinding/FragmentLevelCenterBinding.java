/*
 * Declares the twelve views of R.layout.fragment_level_center: the action bar and back icon, a
 * refresh layout, a list, a rich text view, an avatar, a gender icon and five text views. The
 * static inflate overloads reach ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads reach ViewDataBinding.bind for a view already inflated. Overloads without a component
 * supply DataBindingUtil's default component. The protected constructor stores each view a
 * subclass located into its final field exactly once.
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

import com.calrolix.library.widget.RichTextBrowserView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellenia.mask.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentLevelCenterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  /**
   * The type is RichTextBrowserView, so callers go through that widget's own methods for content;
   * no binding variable feeds it.
   */
  @NonNull
  public final RichTextBrowserView browserViewRuleDescription;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  /**
   * A CircleImageView from de.hdodenhof.circleimageview, so the layout must declare that class for
   * the cast in a subclass to hold.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivGender;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvCurrentExp;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvTagLevel;

  @NonNull
  public final AppCompatTextView tvUpgrade;

  /**
   * Parameters are in alphabetical field order. The five AppCompatTextView arguments differ only
   * by position, so any reordering would swap which text view each field refers to.
   */
  protected FragmentLevelCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, RichTextBrowserView browserViewRuleDescription,
      AppCompatImageView ivActionBarBack, CircleImageView ivAvatar, AppCompatImageView ivGender,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      AppCompatTextView tvCurrentExp, AppCompatTextView tvLevel, AppCompatTextView tvNickname,
      AppCompatTextView tvTagLevel, AppCompatTextView tvUpgrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.browserViewRuleDescription = browserViewRuleDescription;
    this.ivActionBarBack = ivActionBarBack;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCurrentExp = tvCurrentExp;
    this.tvLevel = tvLevel;
    this.tvNickname = tvNickname;
    this.tvTagLevel = tvTagLevel;
    this.tvUpgrade = tvUpgrade;
  }

  @NonNull
  public static FragmentLevelCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is read on each call, and keeps the caller's parent
    // and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLevelCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root. Otherwise root only supplies
    // layout params, if it is non-null.
    return ViewDataBinding.<FragmentLevelCenterBinding>inflateInternal(inflater, R.layout.fragment_level_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLevelCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLevelCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<FragmentLevelCenterBinding>inflateInternal(inflater, R.layout.fragment_level_center, null, false, component);
  }

  public static FragmentLevelCenterBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLevelCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here fixes which layout the view is bound as, and the result is cast to
    // this type.
    return (FragmentLevelCenterBinding)bind(component, view, R.layout.fragment_level_center);
  }
}
