/*
 * Exposes the views of the fragment_personal_index2 layout to code: a back icon, a portrait, a
 * nickname label, a MagicIndicator and a ViewPager. A subclass locates them and passes them to the
 * constructor, which keeps them in public final fields. The static methods either inflate the
 * layout or bind an existing tree of it. The overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.wellenia.mask.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentPersonalIndex2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments are taken in this order. The two image-type views, ivActionBarBack and ivPortrait,
   * are distinguished only by their position.
   */
  protected FragmentPersonalIndex2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivActionBarBack, CircleImageView ivPortrait,
      MagicIndicator magicIndicator, AppCompatTextView tvNickname, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivActionBarBack = ivActionBarBack;
    this.ivPortrait = ivPortrait;
    this.magicIndicator = magicIndicator;
    this.tvNickname = tvNickname;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentPersonalIndex2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot false, the parent is used only for
    // the root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalIndex2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_personal_index2 and returns the library's binding for it, cast to
    // this type.
    return ViewDataBinding.<FragmentPersonalIndex2Binding>inflateInternal(inflater, R.layout.fragment_personal_index2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalIndex2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalIndex2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root
    // itself.
    return ViewDataBinding.<FragmentPersonalIndex2Binding>inflateInternal(inflater, R.layout.fragment_personal_index2, null, false, component);
  }

  @NonNull
  public static FragmentPersonalIndex2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalIndex2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already the root of this layout, then casts the binding to this type.
    return (FragmentPersonalIndex2Binding)bind(component, view, R.layout.fragment_personal_index2);
  }
}
