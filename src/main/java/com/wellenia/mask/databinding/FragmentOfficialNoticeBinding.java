/*
 * Gives typed access to the views of the fragment_official_notice layout: an action bar with back
 * and clear-unread icons, a title, a refresh layout and a RecyclerView with a HintLayout. The
 * inflate and bind factories forward the layout id and a binding component to ViewDataBinding,
 * which builds a subclass such as FragmentOfficialNoticeBindingImpl. That subclass passes the
 * mapped views to the protected constructor, where each final field is set once.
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

/**
 * The root view has no public field here; only the seven mapped views are exposed.
 */
public abstract class FragmentOfficialNoticeBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout actionBar;

    /**
     * Comes from the library widget package and sits in slot 6 of the mapped views, between the
     * refresh layout and the list.
     */
    @NonNull
    public final HintLayout hintLayout;

    /**
     * Arguments are positional. The subclass must pass views in exactly this order, and the two
     * AppCompatImageView parameters would swap silently if reordered.
     */
    protected FragmentOfficialNoticeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout actionBar, HintLayout hintLayout,
        AppCompatImageView ivActionBarBack, AppCompatImageView ivClearUnread,
        RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
        AppCompatTextView tvActionBarTitle) {
      // The local field count fixes how many observables the base class can watch; 0 is passed for
      // this layout.
      super(_bindingComponent, _root, _localFieldCount);
      this.actionBar = actionBar;
      this.hintLayout = hintLayout;
      this.ivActionBarBack = ivActionBarBack;
      this.ivClearUnread = ivClearUnread;
      this.recyclerView = recyclerView;
      this.smartRefreshLayout = smartRefreshLayout;
      this.tvActionBarTitle = tvActionBarTitle;
   }

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final AppCompatImageView ivClearUnread;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvActionBarTitle;

  @NonNull
  public static FragmentOfficialNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app registered one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentOfficialNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent given as root supplies layout parameters; the view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentOfficialNoticeBinding>inflateInternal(inflater, R.layout.fragment_official_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfficialNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that have no parent yet, such as code that adds the view later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentOfficialNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so root layout_ attributes take effect only
    // once a parent is assigned.
    return ViewDataBinding.<FragmentOfficialNoticeBinding>inflateInternal(inflater, R.layout.fragment_official_notice, null, false, component);
  }

  @NonNull
  public static FragmentOfficialNoticeBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentOfficialNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_official_notice, since the lookup is
    // keyed by that layout id.
    return (FragmentOfficialNoticeBinding)bind(component, view, R.layout.fragment_official_notice);
  }
}
