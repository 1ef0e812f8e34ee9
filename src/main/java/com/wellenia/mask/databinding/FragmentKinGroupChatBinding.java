/*
 * Holds the fifteen views of fragment_kin_group_chat as public final fields, and gives callers
 * static ways to create or attach such a holder. A subclass constructor passes the views in, and
 * this constructor assigns each field once, so the references never change afterward. The inflate
 * overloads without a component add DataBindingUtil's default component and forward to the
 * overloads that take one. Those overloads call inflateInternal with this layout id. The bind
 * overloads follow the same pattern for a view that has already been inflated.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wellenia.mask.R;

public abstract class FragmentKinGroupChatBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatButton btnAlbum;

  @NonNull
  public final AppCompatButton btnAt;

  @NonNull
  public final AppCompatButton btnCommonWords;

  @NonNull
  public final AppCompatButton btnDice;

  @NonNull
  public final AppCompatButton btnNarrator;

  /**
   * The only editable text field among these views.
   */
  @NonNull
  public final AppCompatEditText etReply;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final AppCompatImageView ivActionBarInvite;

  @NonNull
  public final AppCompatImageView ivActionBarMore;

  @NonNull
  public final AppCompatImageView ivMute;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvGroupName;

  @NonNull
  public final AppCompatTextView tvSend;

  @NonNull
  public final AppCompatTextView tvTipText;

  /**
   * Parameters follow alphabetical field order, not layout order, so a subclass must pass its
   * views in exactly this sequence or fields receive the wrong views.
   */
  protected FragmentKinGroupChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, AppCompatButton btnAlbum, AppCompatButton btnAt,
      AppCompatButton btnCommonWords, AppCompatButton btnDice, AppCompatButton btnNarrator,
      AppCompatEditText etReply, AppCompatImageView ivActionBarBack,
      AppCompatImageView ivActionBarInvite, AppCompatImageView ivActionBarMore,
      AppCompatImageView ivMute, RecyclerView recyclerView, AppCompatTextView tvGroupName,
      AppCompatTextView tvSend, AppCompatTextView tvTipText) {
    // Java requires the super call first; _localFieldCount tells ViewDataBinding how many
    // observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnAlbum = btnAlbum;
    this.btnAt = btnAt;
    this.btnCommonWords = btnCommonWords;
    this.btnDice = btnDice;
    this.btnNarrator = btnNarrator;
    this.etReply = etReply;
    this.ivActionBarBack = ivActionBarBack;
    this.ivActionBarInvite = ivActionBarInvite;
    this.ivActionBarMore = ivActionBarMore;
    this.ivMute = ivMute;
    this.recyclerView = recyclerView;
    this.tvGroupName = tvGroupName;
    this.tvSend = tvSend;
    this.tvTipText = tvTipText;
  }

  /**
   * Uses the process-wide default component, so callers with no custom binding adapters can omit
   * it.
   */
  @NonNull
  public static FragmentKinGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKinGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true; root may be
    // null.
    return ViewDataBinding.<FragmentKinGroupChatBinding>inflateInternal(inflater, R.layout.fragment_kin_group_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKinGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKinGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated on its own and parent layout
    // params are not applied.
    return ViewDataBinding.<FragmentKinGroupChatBinding>inflateInternal(inflater, R.layout.fragment_kin_group_chat, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as one created by a fragment elsewhere.
   */
  public static FragmentKinGroupChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKinGroupChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which class to build; the cast is needed because the
    // base method returns ViewDataBinding.
    return (FragmentKinGroupChatBinding)bind(component, view, R.layout.fragment_kin_group_chat);
  }
}
