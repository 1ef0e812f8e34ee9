/*
 * Typed view holder for the fragment_apply_for_chat layout that exposes its action bar, send
 * button, text input, back icon and title as final fields. Each static inflate or bind factory
 * goes through ViewDataBinding.inflateInternal or the base bind with
 * R.layout.fragment_apply_for_chat. Factories without a component argument take the
 * DataBindingUtil default. The generated subclass that the library returns fills the fields.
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

import com.wellenia.mask.R;

public abstract class FragmentApplyForChatBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final AppCompatTextView tvActionBarTitle;

  /**
   * Only subclasses call this; they pass views already found in the inflated tree, in this order.
   */
  protected FragmentApplyForChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, AppCompatButton btnSend, AppCompatEditText etContent,
      AppCompatImageView ivActionBarBack, AppCompatTextView tvActionBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnSend = btnSend;
    this.etContent = etContent;
    this.ivActionBarBack = ivActionBarBack;
    this.tvActionBarTitle = tvActionBarTitle;
  }

  @NonNull
  public static FragmentApplyForChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so callers need not provide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_apply_for_chat, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentApplyForChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines the binding that is built; the generic cast assumes it is this
    // type.
    return ViewDataBinding.<FragmentApplyForChatBinding>inflateInternal(inflater, R.layout.fragment_apply_for_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentApplyForChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_apply_for_chat, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentApplyForChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Matches the four-argument form called with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentApplyForChatBinding>inflateInternal(inflater, R.layout.fragment_apply_for_chat, null, false, component);
  }

  /**
   * Binds an already inflated view with the default component.
   */
  public static FragmentApplyForChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentApplyForChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding chosen by layout id, which is narrowed here by a
    // cast.
    return (FragmentApplyForChatBinding)bind(component, view, R.layout.fragment_apply_for_chat);
  }
}
