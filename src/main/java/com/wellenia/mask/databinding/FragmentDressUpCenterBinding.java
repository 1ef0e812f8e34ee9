/*
 * Declares the eight typed view fields of the fragment_dress_up_center layout, among them a
 * SmartRefreshLayout, a CircleImageView and a RecyclerView, plus static factories that inflate or
 * bind it. Overloads without a component take DataBindingUtil's default component and forward to
 * the deprecated overloads. Those pass R.layout.fragment_dress_up_center to ViewDataBinding. The
 * protected constructor only stores what it receives; the subclass that walks the view tree
 * decides which view goes where.
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellenia.mask.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentDressUpCenterBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout actionBar;
    @NonNull
    public final AppCompatButton btnConfirm;
    @NonNull
    public final FrameLayout headDressContainer;
    @NonNull
    public final AppCompatImageView ivActionBarBack;
    @NonNull
    public final CircleImageView ivPortrait;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final AppCompatTextView tvTitle;
    /**
     * The parameters run in field-name order, and the subclass must match it when casting its
     * mapped slots. Views of different types would fail the cast, but the order is the only thing
     * that places each view.
     */
    protected FragmentDressUpCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout actionBar
        , AppCompatButton btnConfirm
        , FrameLayout headDressContainer
        , AppCompatImageView ivActionBarBack
        , CircleImageView ivPortrait
        , RecyclerView recyclerView
        , SmartRefreshLayout smartRefreshLayout
        , AppCompatTextView tvTitle
        ) {
        // _localFieldCount is handed to ViewDataBinding as the number of observed fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.btnConfirm = btnConfirm;
        this.headDressContainer = headDressContainer;
        this.ivActionBarBack = ivActionBarBack;
        this.ivPortrait = ivPortrait;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentDressUpCenterBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    @Deprecated
    public static FragmentDressUpCenterBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentDressUpCenterBinding>inflateInternal(inflater, R.layout.fragment_dress_up_center, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDressUpCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    @Deprecated
    public static FragmentDressUpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root view stays detached.
        return ViewDataBinding.<FragmentDressUpCenterBinding>inflateInternal(inflater, R.layout.fragment_dress_up_center, null, false, component);
    }
    @NonNull
    public static FragmentDressUpCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    @Deprecated
    public static FragmentDressUpCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from fragment_dress_up_center.
        return (FragmentDressUpCenterBinding)bind(component, view, R.layout.fragment_dress_up_center);
    }
}
