/*
 * Holds typed references to the views of the fragment_novel_main layout, so a fragment can reach
 * them without looking up each id. The static inflate and bind methods pass that layout id and a
 * binding component to ViewDataBinding. ViewDataBinding inflates or walks the view tree and
 * returns a concrete subclass, such as FragmentNovelMainBindingImpl in this document. That
 * subclass hands each view to the protected constructor. Every view field is final and set once
 * there, so callers can read any field as soon as inflate or bind returns.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calrolix.library.widget.RichTextBrowserView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellenia.mask.R;

/**
 * Abstract so that only a subclass holding the mapped view array decides which view fills each
 * field; this class stores them and offers the entry points.
 */
public abstract class FragmentNovelMainBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout actionBar;

    @NonNull
    public final RichTextBrowserView browserViewContent;

    /**
     * Filled from the root slot of the mapped views, so this field and getRoot() point at the same
     * DrawerLayout.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * Views are passed by position, so the parameter order must match the argument order in the
     * subclass's super call. Swapping two of the same type, such as two AppCompatImageView, would
     * still compile but bind the wrong view.
     */
    protected FragmentNovelMainBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout actionBar, RichTextBrowserView browserViewContent,
        DrawerLayout drawerLayout, AppCompatImageView ivActionBarBack,
        AppCompatImageView ivActionBarView, AppCompatImageView ivNovelCover,
        AppCompatImageView ivOpenDrawer, AppCompatImageView ivSideslip, RecyclerView recyclerView,
        NestedScrollView scrollView, SmartRefreshLayout smartRefreshLayoutCatalogue,
        AppCompatTextView tvNovelAuthor, AppCompatTextView tvNovelTitle, AppCompatTextView tvTitle,
        AppCompatTextView tvTotalChapter, AppCompatTextView tvViewCount) {
      // _localFieldCount sizes the base class's table of observed fields;
      // FragmentNovelMainBindingImpl passes 0.
      super(_bindingComponent, _root, _localFieldCount);
      this.actionBar = actionBar;
      this.browserViewContent = browserViewContent;
      this.drawerLayout = drawerLayout;
      this.ivActionBarBack = ivActionBarBack;
      this.ivActionBarView = ivActionBarView;
      this.ivNovelCover = ivNovelCover;
      this.ivOpenDrawer = ivOpenDrawer;
      this.ivSideslip = ivSideslip;
      this.recyclerView = recyclerView;
      this.scrollView = scrollView;
      this.smartRefreshLayoutCatalogue = smartRefreshLayoutCatalogue;
      this.tvNovelAuthor = tvNovelAuthor;
      this.tvNovelTitle = tvNovelTitle;
      this.tvTitle = tvTitle;
      this.tvTotalChapter = tvTotalChapter;
      this.tvViewCount = tvViewCount;
   }

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final AppCompatImageView ivActionBarView;

  @NonNull
  public final AppCompatImageView ivNovelCover;

  @NonNull
  public final AppCompatImageView ivOpenDrawer;

  @NonNull
  public final AppCompatImageView ivSideslip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayoutCatalogue;

  @NonNull
  public final AppCompatTextView tvNovelAuthor;

  @NonNull
  public final AppCompatTextView tvNovelTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalChapter;

  @NonNull
  public final AppCompatTextView tvViewCount;

  /**
   * Uses the process-wide default component from DataBindingUtil, which is null unless one was
   * set.
   */
  @NonNull
  public static FragmentNovelMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentNovelMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<FragmentNovelMainBinding>inflateInternal(inflater, R.layout.fragment_novel_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNovelMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, for callers that attach the view later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentNovelMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout_ attributes on the XML root are not applied until the view is
    // added to a parent.
    return ViewDataBinding.<FragmentNovelMainBinding>inflateInternal(inflater, R.layout.fragment_novel_main, null, false, component);
  }

  @NonNull
  public static FragmentNovelMainBinding bind(@NonNull View view) {
    // For a view that is already inflated, for example one passed into a fragment's view callback.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentNovelMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by the fragment_novel_main layout id, so the view must
    // come from that layout for the cast to hold.
    return (FragmentNovelMainBinding)bind(component, view, R.layout.fragment_novel_main);
  }
}
