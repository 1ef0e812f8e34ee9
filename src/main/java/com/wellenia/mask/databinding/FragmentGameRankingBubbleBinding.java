/*
 * Exposes typed references to the views of the fragment_game_ranking_bubble layout: a collapsing
 * toolbar holding ivTopBg and the ivMy and tvMy views, plus an action bar with a back image, a
 * HintLayout and a RecyclerView. An instance comes from an inflate overload, which builds the tree
 * from that layout, or from a bind overload, which wraps a tree already built from it. Overloads
 * without a component argument forward DataBindingUtil's default component to the deprecated
 * overloads that call the base helpers. The protected constructor only stores views that a
 * subclass has already found.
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

public abstract class FragmentGameRankingBubbleBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout actionBar;
    @NonNull
    public final XCollapsingToolbarLayout collapsingToolBarLayout;
    @NonNull
    public final HintLayout hintLayout;
    @NonNull
    public final AppCompatImageView ivActionBarBack;
    @NonNull
    public final AppCompatImageView ivMyGender;
    /**
     * Typed as CircleImageView, so the layout must declare that class for the subclass cast to
     * succeed.
     */
    @NonNull
    public final CircleImageView ivMyPortrait;
    @NonNull
    public final AppCompatImageView ivMySort;
    @NonNull
    public final AppCompatImageView ivTopBg;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView tvMyNickname;
    @NonNull
    public final AppCompatTextView tvMyScore;
    @NonNull
    public final AppCompatTextView tvMySort;

    /**
     * Twelve views arrive in alphabetical name order; a subclass must match this order, since
     * several share a type and a misplaced argument would compile but bind the wrong view.
     */
    protected FragmentGameRankingBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout actionBar
        , XCollapsingToolbarLayout collapsingToolBarLayout
        , HintLayout hintLayout
        , AppCompatImageView ivActionBarBack
        , AppCompatImageView ivMyGender
        , CircleImageView ivMyPortrait
        , AppCompatImageView ivMySort
        , AppCompatImageView ivTopBg
        , RecyclerView recyclerView
        , AppCompatTextView tvMyNickname
        , AppCompatTextView tvMyScore
        , AppCompatTextView tvMySort
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.collapsingToolBarLayout = collapsingToolBarLayout;
        this.hintLayout = hintLayout;
        this.ivActionBarBack = ivActionBarBack;
        this.ivMyGender = ivMyGender;
        this.ivMyPortrait = ivMyPortrait;
        this.ivMySort = ivMySort;
        this.ivTopBg = ivTopBg;
        this.recyclerView = recyclerView;
        this.tvMyNickname = tvMyNickname;
        this.tvMyScore = tvMyScore;
        this.tvMySort = tvMySort;
    }

    @NonNull
    public static FragmentGameRankingBubbleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGameRankingBubbleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the caller adds the
        // returned root view.
        return ViewDataBinding.<FragmentGameRankingBubbleBinding>inflateInternal(inflater, R.layout.fragment_game_ranking_bubble, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGameRankingBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGameRankingBubbleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent, the returned root is detached and gets no parent-derived layout
        // parameters.
        return ViewDataBinding.<FragmentGameRankingBubbleBinding>inflateInternal(inflater, R.layout.fragment_game_ranking_bubble, null, false, bindingComponent);
    }

    public static FragmentGameRankingBubbleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGameRankingBubbleBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast succeeds only if the view came from fragment_game_ranking_bubble, because the
        // base bind selects the binding class by that layout id.
        return (FragmentGameRankingBubbleBinding)bind(bindingComponent, view, R.layout.fragment_game_ranking_bubble);
    }
}
