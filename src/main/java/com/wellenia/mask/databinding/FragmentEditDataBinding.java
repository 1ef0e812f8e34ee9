/*
 * Declares the twelve typed view fields of the fragment_edit_data layout, plus static factories
 * that inflate or bind it. The fields are six RelativeLayouts, an AppCompatImageView, a
 * CircleImageView and four AppCompatTextViews. Overloads without a component take
 * DataBindingUtil's default component and forward to the deprecated overloads. Those pass
 * R.layout.fragment_edit_data to ViewDataBinding. The protected constructor just stores the views
 * it receives.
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

import com.wellenia.mask.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentEditDataBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout actionBar;
    @NonNull
    public final AppCompatImageView ivActionBarBack;
    @NonNull
    public final CircleImageView ivPortrait;
    @NonNull
    public final RelativeLayout layoutGender;
    @NonNull
    public final RelativeLayout layoutMobile;
    @NonNull
    public final RelativeLayout layoutNickname;
    @NonNull
    public final RelativeLayout layoutNicknameColor;
    @NonNull
    public final RelativeLayout layoutPortrait;
    @NonNull
    public final AppCompatTextView tvGender;
    @NonNull
    public final AppCompatTextView tvMobile;
    @NonNull
    public final AppCompatTextView tvNickname;
    @NonNull
    public final AppCompatTextView tvNicknameColor;
    /**
     * Ten of the twelve parameters are RelativeLayouts or AppCompatTextViews. A caller that swaps
     * two of the same type still compiles but fills the wrong fields, so arguments must follow
     * this name order exactly.
     */
    protected FragmentEditDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout actionBar
        , AppCompatImageView ivActionBarBack
        , CircleImageView ivPortrait
        , RelativeLayout layoutGender
        , RelativeLayout layoutMobile
        , RelativeLayout layoutNickname
        , RelativeLayout layoutNicknameColor
        , RelativeLayout layoutPortrait
        , AppCompatTextView tvGender
        , AppCompatTextView tvMobile
        , AppCompatTextView tvNickname
        , AppCompatTextView tvNicknameColor
        ) {
        // _localFieldCount goes to ViewDataBinding as the number of observed fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.ivActionBarBack = ivActionBarBack;
        this.ivPortrait = ivPortrait;
        this.layoutGender = layoutGender;
        this.layoutMobile = layoutMobile;
        this.layoutNickname = layoutNickname;
        this.layoutNicknameColor = layoutNicknameColor;
        this.layoutPortrait = layoutPortrait;
        this.tvGender = tvGender;
        this.tvMobile = tvMobile;
        this.tvNickname = tvNickname;
        this.tvNicknameColor = tvNicknameColor;
    }

    @NonNull
    public static FragmentEditDataBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root, boolean attachToRoot) {
        // Fetches the default component from DataBindingUtil and hands it to the overload that
        // takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    @Deprecated
    public static FragmentEditDataBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only lends
        // layout parameters.
        return ViewDataBinding.<FragmentEditDataBinding>inflateInternal(inflater, R.layout.fragment_edit_data, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentEditDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    @Deprecated
    public static FragmentEditDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the root view detached.
        return ViewDataBinding.<FragmentEditDataBinding>inflateInternal(inflater, R.layout.fragment_edit_data, null, false, component);
    }
    @NonNull
    public static FragmentEditDataBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    @Deprecated
    public static FragmentEditDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_edit_data.
        return (FragmentEditDataBinding)bind(component, view, R.layout.fragment_edit_data);
    }
}
