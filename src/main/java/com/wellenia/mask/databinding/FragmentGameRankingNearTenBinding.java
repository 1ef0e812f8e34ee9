/*
 * Exposes typed references to the views of the fragment_game_ranking_near_ten layout, which
 * carries the same twelve view names and types as the bubble ranking binding. These are a
 * collapsing toolbar area with ivTopBg and the ivMy and tvMy views, plus an action bar with a back
 * image, a HintLayout and a RecyclerView. Instances come from the inflate overloads, which build
 * the tree from this layout, or the bind overloads, which wrap an existing tree built from it. The
 * short overloads forward DataBindingUtil's default component to the deprecated ones that call the
 * base helpers, and the protected constructor stores views a subclass has already located.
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

public abstract class FragmentGameRankingNearTenBinding extends ViewDataBinding {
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
     * Declared as CircleImageView, so the layout's view with this id must be of that class or a
     * subclass for the cast to hold.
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
     * Arguments follow alphabetical field order; three AppCompatTextView and four
     * AppCompatImageView parameters share types, so a swapped argument still compiles but binds
     * the wrong view.
     */
    protected FragmentGameRankingNearTenBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public static FragmentGameRankingNearTenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so the deprecated overload is the single place
        // that names the layout for this path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGameRankingNearTenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentGameRankingNearTenBinding>inflateInternal(inflater, R.layout.fragment_game_ranking_near_ten, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGameRankingNearTenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGameRankingNearTenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes null as parent and false for attachToRoot, so the new root view is returned
        // detached.
        return ViewDataBinding.<FragmentGameRankingNearTenBinding>inflateInternal(inflater, R.layout.fragment_game_ranking_near_ten, null, false, bindingComponent);
    }

    public static FragmentGameRankingNearTenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGameRankingNearTenBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Only succeeds for views inflated from fragment_game_ranking_near_ten, because the base
        // bind looks the binding up by that layout id.
        return (FragmentGameRankingNearTenBinding)bind(bindingComponent, view, R.layout.fragment_game_ranking_near_ten);
    }
}
