/*
 * Holds the six views of R.layout.fragment_kin_group_search: the action bar, the text entry, the
 * hint layout, two icon buttons and a list. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads reach
 * ViewDataBinding.bind for a view inflated elsewhere. The overloads without a component fill in
 * DataBindingUtil's default component. The protected constructor stores the views a subclass has
 * located, in a fixed parameter order.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calrolix.library.widget.HintLayout;
import com.wellenia.mask.R;

public abstract class FragmentKinGroupSearchBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  /**
   * etContent is an AppCompatEditText, so callers read the entered text from it directly; no
   * binding variable carries it.
   */
  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final AppCompatImageView ivActionBarQa;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters are in alphabetical field order, which differs from the slot order that a subclass
   * finds them in.
   */
  protected FragmentKinGroupSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionBar, AppCompatEditText etContent,
      HintLayout hintLayout, AppCompatImageView ivActionBarBack, AppCompatImageView ivActionBarQa,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.etContent = etContent;
    this.hintLayout = hintLayout;
    this.ivActionBarBack = ivActionBarBack;
    this.ivActionBarQa = ivActionBarQa;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentKinGroupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, which is read fresh on
    // each call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKinGroupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKinGroupSearchBinding>inflateInternal(inflater, R.layout.fragment_kin_group_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKinGroupSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKinGroupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached root, and its XML layout params
    // have no parent to resolve against.
    return ViewDataBinding.<FragmentKinGroupSearchBinding>inflateInternal(inflater, R.layout.fragment_kin_group_search, null, false, component);
  }

  public static FragmentKinGroupSearchBinding bind(@NonNull View view) {
    // Uses the default component and binds without inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKinGroupSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the layout the view is bound as, and the result is cast to
    // this type.
    return (FragmentKinGroupSearchBinding)bind(component, view, R.layout.fragment_kin_group_search);
  }
}
