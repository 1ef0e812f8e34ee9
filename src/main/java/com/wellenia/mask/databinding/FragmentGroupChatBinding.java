/*
 * Exposes the fifteen view handles of the group chat screen: the header bar, the message list, a
 * row of action buttons, the reply field and its send label. The static inflate and bind methods
 * create or attach a binding for R.layout.fragment_group_chat. The overloads without a component
 * all delegate to those taking one, passing DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentGroupChatBinding extends ViewDataBinding {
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
   * An editable AppCompatEditText, unlike the AppCompatTextView fields, so callers can read the
   * typed text from it.
   */
  @NonNull
  public final AppCompatEditText etReply;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final AppCompatImageView ivActionBarMore;

  @NonNull
  public final AppCompatImageView ivMute;

  /**
   * Only the list view is handed over here; its adapter and layout manager must be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvGroupCreator;

  @NonNull
  public final AppCompatTextView tvGroupName;

  @NonNull
  public final AppCompatTextView tvSend;

  @NonNull
  public final AppCompatTextView tvTipText;

  /**
   * Parameters arrive in alphabetical field order, and each one is stored unchanged in the field
   * of the same name. The subclass decides which tree slot feeds which parameter.
   */
  protected FragmentGroupChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, AppCompatButton btnAlbum, AppCompatButton btnAt,
      AppCompatButton btnCommonWords, AppCompatButton btnDice, AppCompatButton btnNarrator,
      AppCompatEditText etReply, AppCompatImageView ivActionBarBack,
      AppCompatImageView ivActionBarMore, AppCompatImageView ivMute, RecyclerView recyclerView,
      AppCompatTextView tvGroupCreator, AppCompatTextView tvGroupName, AppCompatTextView tvSend,
      AppCompatTextView tvTipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnAlbum = btnAlbum;
    this.btnAt = btnAt;
    this.btnCommonWords = btnCommonWords;
    this.btnDice = btnDice;
    this.btnNarrator = btnNarrator;
    this.etReply = etReply;
    this.ivActionBarBack = ivActionBarBack;
    this.ivActionBarMore = ivActionBarMore;
    this.ivMute = ivMute;
    this.recyclerView = recyclerView;
    this.tvGroupCreator = tvGroupCreator;
    this.tvGroupName = tvGroupName;
    this.tvSend = tvSend;
    this.tvTipText = tvTipText;
  }

  @NonNull
  public static FragmentGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding for it, cast to this
    // type.
    return ViewDataBinding.<FragmentGroupChatBinding>inflateInternal(inflater, R.layout.fragment_group_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentGroupChatBinding>inflateInternal(inflater, R.layout.fragment_group_chat, null, false, component);
  }

  public static FragmentGroupChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of a fragment_group_chat layout, because the cast depends on bind
    // matching that layout id.
    return (FragmentGroupChatBinding)bind(component, view, R.layout.fragment_group_chat);
  }
}
