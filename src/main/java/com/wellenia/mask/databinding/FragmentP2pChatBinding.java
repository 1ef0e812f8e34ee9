/*
 * Supplies typed references to the views of the fragment_p2p_chat layout. These are an action bar
 * with back, gender and more icons, title and subtitle texts, a mute icon, a RecyclerView, a reply
 * field with a send text, a tip text, and a LinearLayoutCompat holding four buttons. The static
 * factories pass the fragment_p2p_chat layout id and a binding component to ViewDataBinding, which
 * returns a subclass built from the mapped views. The protected constructor assigns each of the
 * sixteen final fields once, so every field is ready when inflate or bind returns.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wellenia.mask.R;

/**
 * Abstract, so that a subclass built from the mapped view array supplies the views.
 */
public abstract class FragmentP2pChatBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout actionBar;

    @NonNull
    public final AppCompatButton btnAlbum;

    @NonNull
    public final AppCompatButton btnCommonWords;

    @NonNull
    public final AppCompatButton btnDice;

    @NonNull
    public final AppCompatButton btnNarrator;

    /**
     * The reply input; nothing in this class reads or writes its text, so callers work with it
     * directly.
     */
    @NonNull
    public final AppCompatEditText etReply;

    /**
     * Views are matched by position. The four AppCompatButton, four AppCompatImageView and four
     * AppCompatTextView parameters could be swapped within their type without a compile error, so
     * the subclass must keep this exact order.
     */
    protected FragmentP2pChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout actionBar, AppCompatButton btnAlbum, AppCompatButton btnCommonWords,
        AppCompatButton btnDice, AppCompatButton btnNarrator, AppCompatEditText etReply,
        AppCompatImageView ivActionBarBack, AppCompatImageView ivActionBarGender,
        AppCompatImageView ivActionBarMore, AppCompatImageView ivMute,
        LinearLayoutCompat menuLayout, RecyclerView recyclerView,
        AppCompatTextView tvActionBarSubtitle, AppCompatTextView tvActionBarTitle,
        AppCompatTextView tvSend, AppCompatTextView tvTipText) {
      // _localFieldCount sets how many observable fields the base class can register.
      super(_bindingComponent, _root, _localFieldCount);
      this.actionBar = actionBar;
      this.btnAlbum = btnAlbum;
      this.btnCommonWords = btnCommonWords;
      this.btnDice = btnDice;
      this.btnNarrator = btnNarrator;
      this.etReply = etReply;
      this.ivActionBarBack = ivActionBarBack;
      this.ivActionBarGender = ivActionBarGender;
      this.ivActionBarMore = ivActionBarMore;
      this.ivMute = ivMute;
      this.menuLayout = menuLayout;
      this.recyclerView = recyclerView;
      this.tvActionBarSubtitle = tvActionBarSubtitle;
      this.tvActionBarTitle = tvActionBarTitle;
      this.tvSend = tvSend;
      this.tvTipText = tvTipText;
   }

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final AppCompatImageView ivActionBarGender;

  @NonNull
  public final AppCompatImageView ivActionBarMore;

  @NonNull
  public final AppCompatImageView ivMute;

  /**
   * Parent of the four buttons, held as its own field.
   */
  @NonNull
  public final LinearLayoutCompat menuLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvActionBarSubtitle;

  @NonNull
  public final AppCompatTextView tvActionBarTitle;

  @NonNull
  public final AppCompatTextView tvSend;

  @NonNull
  public final AppCompatTextView tvTipText;

  @NonNull
  public static FragmentP2pChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentP2pChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the caller must add the returned root to a parent.
    return ViewDataBinding.<FragmentP2pChatBinding>inflateInternal(inflater, R.layout.fragment_p2p_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentP2pChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, for views attached later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentP2pChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the XML root's layout_ attributes apply only once the view has a parent.
    return ViewDataBinding.<FragmentP2pChatBinding>inflateInternal(inflater, R.layout.fragment_p2p_chat, null, false, component);
  }

  @NonNull
  public static FragmentP2pChatBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentP2pChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by fragment_p2p_chat, so the view must come from that layout for the
    // cast to hold.
    return (FragmentP2pChatBinding)bind(component, view, R.layout.fragment_p2p_chat);
  }
}
