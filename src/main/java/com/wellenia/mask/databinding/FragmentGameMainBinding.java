/*
 * Exposes typed references to the views of the fragment_game_main layout: an action bar with a
 * back image, a SmartRefreshLayout, a HintLayout and a RecyclerView. The static inflate overloads
 * build the view tree from that layout and return the binding, while the bind overloads wrap a
 * view tree that already exists. Overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads, which do the work. The protected constructor is
 * reached only through a subclass that has already located the views.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calrolix.library.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellenia.mask.R;

public abstract class FragmentGameMainBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout actionBar;
    @NonNull
    public final HintLayout hintLayout;
    @NonNull
    public final AppCompatImageView ivActionBarBack;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Receives views already found in the inflated tree and stores them in final fields;
     * _localFieldCount tells the base class how many observable fields it must track.
     */
    protected FragmentGameMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout actionBar
        , HintLayout hintLayout
        , AppCompatImageView ivActionBarBack
        , RecyclerView recyclerView
        , SmartRefreshLayout smartRefreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.hintLayout = hintLayout;
        this.ivActionBarBack = ivActionBarBack;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static FragmentGameMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGameMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the caller must add
        // the returned root view itself.
        return ViewDataBinding.<FragmentGameMainBinding>inflateInternal(inflater, R.layout.fragment_game_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGameMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGameMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes a null parent and false for attachToRoot, so the root view gets no parent layout
        // parameters and stays detached.
        return ViewDataBinding.<FragmentGameMainBinding>inflateInternal(inflater, R.layout.fragment_game_main, null, false, bindingComponent);
    }

    public static FragmentGameMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGameMainBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast holds only when the view was inflated from fragment_game_main, because the base
        // bind picks the binding by that layout id.
        return (FragmentGameMainBinding)bind(bindingComponent, view, R.layout.fragment_game_main);
    }
}
