/*
 * Gives typed access to the twelve id-bearing views of the fragment_message layout. These include
 * a RecyclerView, a SmartRefreshLayout, a HintLayout, an ActionItemLayout and three RelativeLayout
 * sections. Instances come only from the static factories: inflate builds a new tree from
 * R.layout.fragment_message through ViewDataBinding.inflateInternal, and bind wraps a tree that is
 * already inflated. Both paths go through the data binding library, which picks the concrete
 * subclass and calls the protected constructor with the views.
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

import com.calrolix.library.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellenia.mask.R;
import com.wellenia.mask.ui.widget.ActionItemLayout;

public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatButton btnOpenNotification;

  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final ActionItemLayout itemMyTeam;

  @NonNull
  public final RelativeLayout itemOfficialNotice;

  @NonNull
  public final AppCompatImageView ivActionBarMyFriend;

  @NonNull
  public final RelativeLayout layoutSystemNotificationSwitch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvNoticeSubtitle;

  @NonNull
  public final AppCompatTextView tvNoticeTime;

  @NonNull
  public final AppCompatTextView tvNoticeUnreadCount;

  /**
   * Fields are assigned once and never change afterwards. Parameters run in alphabetical order of
   * field name, not layout order. Three share the RelativeLayout type (actionBar,
   * itemOfficialNotice, layoutSystemNotificationSwitch) and three share AppCompatTextView, so
   * passing any of them in the wrong order would compile and cast without error.
   */
  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, AppCompatButton btnOpenNotification, HintLayout hintLayout,
      ActionItemLayout itemMyTeam, RelativeLayout itemOfficialNotice,
      AppCompatImageView ivActionBarMyFriend, RelativeLayout layoutSystemNotificationSwitch,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      AppCompatTextView tvNoticeSubtitle, AppCompatTextView tvNoticeTime,
      AppCompatTextView tvNoticeUnreadCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnOpenNotification = btnOpenNotification;
    this.hintLayout = hintLayout;
    this.itemMyTeam = itemMyTeam;
    this.itemOfficialNotice = itemOfficialNotice;
    this.ivActionBarMyFriend = ivActionBarMyFriend;
    this.layoutSystemNotificationSwitch = layoutSystemNotificationSwitch;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvNoticeSubtitle = tvNoticeSubtitle;
    this.tvNoticeTime = tvNoticeTime;
    this.tvNoticeUnreadCount = tvNoticeUnreadCount;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds, null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added under root; otherwise a non-null root only
    // supplies layout parameters for the inflated root.
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view in a container.
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, null, false, component);
  }

  public static FragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated fragment_message tree; the cast narrows
    // the ViewDataBinding that the library returns.
    return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
  }
}
