/*
 * Gives typed access to the five views of the fragment_entrance layout, two AppCompatButtons, an
 * AppCompatCheckBox and two text views, and static factories to inflate that layout or bind an
 * existing root. Unlike the other screens shown here, this layout has no action bar field. Every
 * factory ends in a ViewDataBinding helper keyed by R.layout.fragment_entrance. The overloads
 * without a component forward DataBindingUtil.getDefaultComponent().
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.R;

public abstract class FragmentEntranceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final AppCompatCheckBox cbRead;

  @NonNull
  public final AppCompatTextView tvYinsizhengce;

  @NonNull
  public final AppCompatTextView tvYonghuxieyi;

  /**
   * Parameters come in alphabetical field order, so the subclass passes tvYinsizhengce before
   * tvYonghuxieyi even though their layout slots run the other way.
   */
  protected FragmentEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLogin, AppCompatButton btnRegister, AppCompatCheckBox cbRead,
      AppCompatTextView tvYinsizhengce, AppCompatTextView tvYonghuxieyi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.cbRead = cbRead;
    this.tvYinsizhengce = tvYinsizhengce;
    this.tvYonghuxieyi = tvYonghuxieyi;
  }

  /**
   * attachToRoot true adds the tree to root. false keeps it detached, with root used only for
   * layout params, and root may be null.
   */
  @NonNull
  public static FragmentEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEntranceBinding>inflateInternal(inflater, R.layout.fragment_entrance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller owns placing the returned root view.
    return ViewDataBinding.<FragmentEntranceBinding>inflateInternal(inflater, R.layout.fragment_entrance, null, false, component);
  }

  public static FragmentEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEntranceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_entrance for the cast of the shared helper's result to
    // hold.
    return (FragmentEntranceBinding)bind(component, view, R.layout.fragment_entrance);
  }
}
