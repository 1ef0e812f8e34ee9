/*
 * Exposes typed references to the views of the fragment_game_near_ten layout: an action bar with
 * back, ranking and rule images, two text views and a start button. Callers get an instance from
 * an inflate overload, which builds the view tree from that layout, or from a bind overload, which
 * wraps a tree already inflated from it. The short overloads pass DataBindingUtil's default
 * component to the deprecated overloads that carry the work. The protected constructor is reached
 * only through a subclass that has located the views.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.R;

public abstract class FragmentGameNearTenBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout actionBar;
    @NonNull
    public final AppCompatButton btnStart;
    @NonNull
    public final AppCompatImageView ivActionBarBack;
    @NonNull
    public final AppCompatImageView ivActionBarRanking;
    @NonNull
    public final AppCompatImageView ivActionBarRule;
    @NonNull
    public final AppCompatTextView tvMyTen;
    @NonNull
    public final AppCompatTextView tvTen;

    /**
     * Parameters arrive in alphabetical name order, not layout order, so a subclass must pass each
     * located view in this sequence; e.g. btnStart comes second here.
     */
    protected FragmentGameNearTenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout actionBar
        , AppCompatButton btnStart
        , AppCompatImageView ivActionBarBack
        , AppCompatImageView ivActionBarRanking
        , AppCompatImageView ivActionBarRule
        , AppCompatTextView tvMyTen
        , AppCompatTextView tvTen
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.btnStart = btnStart;
        this.ivActionBarBack = ivActionBarBack;
        this.ivActionBarRanking = ivActionBarRanking;
        this.ivActionBarRule = ivActionBarRule;
        this.tvMyTen = tvMyTen;
        this.tvTen = tvTen;
    }

    @NonNull
    public static FragmentGameNearTenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGameNearTenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.fragment_game_near_ten under root; when attachToRoot is true the new
        // tree is added to root, otherwise root only supplies layout parameters.
        return ViewDataBinding.<FragmentGameNearTenBinding>inflateInternal(inflater, R.layout.fragment_game_near_ten, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGameNearTenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGameNearTenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false leave the root view detached, for the caller to
        // place.
        return ViewDataBinding.<FragmentGameNearTenBinding>inflateInternal(inflater, R.layout.fragment_game_near_ten, null, false, bindingComponent);
    }

    public static FragmentGameNearTenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGameNearTenBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast relies on the view's tree having been inflated from fragment_game_near_ten.
        return (FragmentGameNearTenBinding)bind(bindingComponent, view, R.layout.fragment_game_near_ten);
    }
}
