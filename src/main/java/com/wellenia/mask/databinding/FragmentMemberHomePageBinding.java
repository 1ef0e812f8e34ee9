/*
 * Holds non-null references to the nine id-bearing views of the fragment_member_home_page layout.
 * Among them is a CircleImageView from the hdodenhof library, alongside AppCompat buttons, images
 * and a text view. Static inflate overloads create a new tree from
 * R.layout.fragment_member_home_page via ViewDataBinding.inflateInternal, and bind overloads wrap
 * an existing tree via ViewDataBinding.bind. Overloads without a component forward to the
 * deprecated ones with DataBindingUtil's default. The library decides which subclass to construct
 * and passes the views into the protected constructor.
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

import com.wellenia.mask.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentMemberHomePageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatButton btnAnonymityChat;

  @NonNull
  public final AppCompatButton btnChat;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final AppCompatImageView ivGender;

  @NonNull
  public final AppCompatImageView ivHeadDress;

  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final AppCompatTextView tvNickname;

  /**
   * Parameters are ordered by field name, not layout position. Four share the AppCompatImageView
   * type (ivActionBarBack, ivGender, ivHeadDress, ivVip), and two share AppCompatButton. Because
   * of this, a subclass that passes them out of order would compile and cast without error while
   * wiring the wrong views.
   */
  protected FragmentMemberHomePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionBar, AppCompatButton btnAnonymityChat,
      AppCompatButton btnChat, AppCompatImageView ivActionBarBack, AppCompatImageView ivGender,
      AppCompatImageView ivHeadDress, CircleImageView ivPortrait, AppCompatImageView ivVip,
      AppCompatTextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnAnonymityChat = btnAnonymityChat;
    this.btnChat = btnChat;
    this.ivActionBarBack = ivActionBarBack;
    this.ivGender = ivGender;
    this.ivHeadDress = ivHeadDress;
    this.ivPortrait = ivPortrait;
    this.ivVip = ivVip;
    this.tvNickname = tvNickname;
  }

  @NonNull
  public static FragmentMemberHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the default component at call time, which is null if DataBindingUtil never received
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false with a non-null root only uses root for
    // layout parameters.
    return ViewDataBinding.<FragmentMemberHomePageBinding>inflateInternal(inflater, R.layout.fragment_member_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemberHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, leaving the caller to insert the returned root view.
    return ViewDataBinding.<FragmentMemberHomePageBinding>inflateInternal(inflater, R.layout.fragment_member_home_page, null, false, component);
  }

  public static FragmentMemberHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a fragment_member_home_page tree; the cast narrows the generic binding
    // result.
    return (FragmentMemberHomePageBinding)bind(component, view, R.layout.fragment_member_home_page);
  }
}
