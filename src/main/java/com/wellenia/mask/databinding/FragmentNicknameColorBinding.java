/*
 * Gives typed, non-null access to six views of the fragment_nickname_color layout: the action bar
 * row with its back icon and save button, a tvPreviewNickname text view, a SmartRefreshLayout and
 * a RecyclerView. The static factories either inflate the layout via
 * ViewDataBinding.inflateInternal or attach to an existing root via ViewDataBinding.bind. In each
 * case, the concrete subclass returned passes the views into the constructor.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellenia.mask.R;

public abstract class FragmentNicknameColorBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatButton btnActionBarSave;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvPreviewNickname;

  /**
   * Each view is stored once in a final field for the life of the binding. _localFieldCount tells
   * the base class how many observables the subclass tracks.
   */
  protected FragmentNicknameColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, AppCompatButton btnActionBarSave,
      AppCompatImageView ivActionBarBack, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout, AppCompatTextView tvPreviewNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnActionBarSave = btnActionBarSave;
    this.ivActionBarBack = ivActionBarBack;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvPreviewNickname = tvPreviewNickname;
  }

  /**
   * Supplies the default component. attachToRoot controls whether the inflated view is added to
   * root or root only gives layout parameters.
   */
  @NonNull
  public static FragmentNicknameColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNicknameColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNicknameColorBinding>inflateInternal(inflater, R.layout.fragment_nickname_color, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout parameters stay unresolved until the view is placed in a
   * container.
   */
  @NonNull
  public static FragmentNicknameColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNicknameColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNicknameColorBinding>inflateInternal(inflater, R.layout.fragment_nickname_color, null, false, component);
  }

  /**
   * Only valid for the root of a fragment_nickname_color layout, since the result is cast to this
   * type.
   */
  public static FragmentNicknameColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNicknameColorBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNicknameColorBinding)bind(component, view, R.layout.fragment_nickname_color);
  }
}
