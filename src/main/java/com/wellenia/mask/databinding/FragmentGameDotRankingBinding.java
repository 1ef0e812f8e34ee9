/*
 * Exposes the eleven views of the fragment_game_dot_ranking layout as non-null final fields. They
 * include a custom collapsing toolbar, a HintLayout, a circular image view and a RecyclerView. The
 * static inflate overloads create the views from this layout through inflateInternal, and the bind
 * overloads wrap an existing root through the base bind. Both use
 * DataBindingUtil.getDefaultComponent() when no component is given. The concrete subclass finds
 * each view and passes it through the protected constructor, whose parameters follow field-name
 * order.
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
import com.wellenia.mask.R;
import com.wellenia.mask.ui.widget.XCollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentGameDotRankingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  /**
   * The type is a project class, so the subclass's cast from the mapped view fails if the layout
   * uses a different toolbar type.
   */
  @NonNull
  public final XCollapsingToolbarLayout collapsingToolBarLayout;

  @NonNull
  public final HintLayout hintLayout;

  @NonNull
  public final AppCompatImageView ivActionBarBack;

  @NonNull
  public final AppCompatImageView ivMyGender;

  /**
   * Typed as CircleImageView, not as a plain image view, because that is the class the subclass
   * casts this slot to.
   */
  @NonNull
  public final CircleImageView ivMyPortrait;

  @NonNull
  public final AppCompatImageView ivMySort;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvMyNickname;

  @NonNull
  public final AppCompatTextView tvMyScore;

  @NonNull
  public final AppCompatTextView tvMySort;

  protected FragmentGameDotRankingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionBar,
      XCollapsingToolbarLayout collapsingToolBarLayout, HintLayout hintLayout,
      AppCompatImageView ivActionBarBack, AppCompatImageView ivMyGender,
      CircleImageView ivMyPortrait, AppCompatImageView ivMySort, RecyclerView recyclerView,
      AppCompatTextView tvMyNickname, AppCompatTextView tvMyScore, AppCompatTextView tvMySort) {
    // The base class is initialised first, and then the eleven references are stored in the same
    // order as the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.collapsingToolBarLayout = collapsingToolBarLayout;
    this.hintLayout = hintLayout;
    this.ivActionBarBack = ivActionBarBack;
    this.ivMyGender = ivMyGender;
    this.ivMyPortrait = ivMyPortrait;
    this.ivMySort = ivMySort;
    this.recyclerView = recyclerView;
    this.tvMyNickname = tvMyNickname;
    this.tvMyScore = tvMyScore;
    this.tvMySort = tvMySort;
  }

  @NonNull
  public static FragmentGameDotRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameDotRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGameDotRankingBinding>inflateInternal(inflater, R.layout.fragment_game_dot_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameDotRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameDotRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout without a parent, so the caller receives a detached root that has not
    // yet been placed.
    return ViewDataBinding.<FragmentGameDotRankingBinding>inflateInternal(inflater, R.layout.fragment_game_dot_ranking, null, false, component);
  }

  public static FragmentGameDotRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameDotRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding class for this layout id, and the cast requires the view
    // to be that layout's root.
    return (FragmentGameDotRankingBinding)bind(component, view, R.layout.fragment_game_dot_ranking);
  }
}
