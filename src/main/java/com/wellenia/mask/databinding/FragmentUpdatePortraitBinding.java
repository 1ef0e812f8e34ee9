/*
 * Holds typed references to the seven id'd views of the update portrait layout, including a
 * CircleImageView for the portrait and a save text in the action bar. It also offers static
 * inflate and bind factories. Plain overloads pass DataBindingUtil's default component to the
 * deprecated overloads, which inflate or bind R.layout.fragment_update_portrait through
 * ViewDataBinding. All fields are final and are assigned once by the subclass constructor.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calrolix.library.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellenia.mask.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentUpdatePortraitBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvActionBarSave;

  /**
   * The subclass supplies views that were already found; the root and local field count go to the
   * parent, and the seven views are stored as passed.
   */
  protected FragmentUpdatePortraitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionBar, HintLayout hintLayout,
      AppCompatImageView ivActionBarBack, CircleImageView ivPortrait, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout, AppCompatTextView tvActionBarSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.hintLayout = hintLayout;
    this.ivActionBarBack = ivActionBarBack;
    this.ivPortrait = ivPortrait;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvActionBarSave = tvActionBarSave;
  }

  /**
   * A non-null root with attachToRoot false supplies layout params only; true adds the inflated
   * view to root.
   */
  @NonNull
  public static FragmentUpdatePortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdatePortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_update_portrait; the type argument types the returned binding.
    return ViewDataBinding.<FragmentUpdatePortraitBinding>inflateInternal(inflater, R.layout.fragment_update_portrait, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the root view and the root's layout_
   * attributes are not applied.
   */
  @NonNull
  public static FragmentUpdatePortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdatePortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentUpdatePortraitBinding>inflateInternal(inflater, R.layout.fragment_update_portrait, null, false, component);
  }

  /**
   * For an existing view inflated from fragment_update_portrait; it must have come from that
   * layout.
   */
  public static FragmentUpdatePortraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdatePortraitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding created for this layout id is a
    // FragmentUpdatePortraitBinding.
    return (FragmentUpdatePortraitBinding)bind(component, view, R.layout.fragment_update_portrait);
  }
}
