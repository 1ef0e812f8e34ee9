/*
 * Exposes the seven views of the fragment_game_bubble layout, including its top-level
 * LinearLayoutCompat, as non-null final fields. The static inflate overloads inflate that layout
 * through inflateInternal; the bind overloads wrap a view that already exists. Both paths default
 * the component to DataBindingUtil.getDefaultComponent() and end in the deprecated overloads that
 * take an explicit component. A subclass locates the views and passes them in through the
 * protected constructor.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wellenia.mask.R;

public abstract class FragmentGameBubbleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final AppCompatImageView ivActionBarRanking;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the layout's top-level container. The subclass fills it from slot 0 of its mapped views
   * instead of keeping the root in a private field.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvActionBarScore;

  @NonNull
  public final AppCompatTextView tvTime;

  protected FragmentGameBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, AppCompatImageView ivActionBarBack,
      AppCompatImageView ivActionBarRanking, RecyclerView recyclerView, LinearLayoutCompat rootView,
      AppCompatTextView tvActionBarScore, AppCompatTextView tvTime) {
    // The base class is set up first, then each view reference is copied into its final field, one
    // per parameter.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.ivActionBarBack = ivActionBarBack;
    this.ivActionBarRanking = ivActionBarRanking;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.tvActionBarScore = tvActionBarScore;
    this.tvTime = tvTime;
  }

  @NonNull
  public static FragmentGameBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every binding this returns wraps fragment_game_bubble.
    return ViewDataBinding.<FragmentGameBubbleBinding>inflateInternal(inflater, R.layout.fragment_game_bubble, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return ViewDataBinding.<FragmentGameBubbleBinding>inflateInternal(inflater, R.layout.fragment_game_bubble, null, false, component);
  }

  public static FragmentGameBubbleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameBubbleBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is resolved from the layout id, and the result is cast to this type; a
    // view from another layout fails the cast.
    return (FragmentGameBubbleBinding)bind(component, view, R.layout.fragment_game_bubble);
  }
}
