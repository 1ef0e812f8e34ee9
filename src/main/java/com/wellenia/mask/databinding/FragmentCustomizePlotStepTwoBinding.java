/*
 * Declares the typed view fields for the fragment_customize_plot_step_two layout and the static
 * entry points that build a binding for it. Each inflate or bind overload without a component
 * fetches DataBindingUtil's default component and forwards to the deprecated overload that takes
 * one. That overload hands the layout id to ViewDataBinding. The protected constructor only stores
 * the views it is given, so the subclass that maps the view tree decides which view lands in which
 * field.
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

import com.wellenia.mask.R;

public abstract class FragmentCustomizePlotStepTwoBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout actionBar;
    @NonNull
    public final AppCompatImageView ivActionBarBack;
    @NonNull
    public final AppCompatImageView ivCover;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView tvActionBarSubmit;
    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observed fields it
     * tracks. The views are assigned in parameter order, so a subclass must pass them in exactly
     * this order.
     */
    protected FragmentCustomizePlotStepTwoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout actionBar
        , AppCompatImageView ivActionBarBack
        , AppCompatImageView ivCover
        , RecyclerView recyclerView
        , AppCompatTextView tvActionBarSubmit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.ivActionBarBack = ivActionBarBack;
        this.ivCover = ivCover;
        this.recyclerView = recyclerView;
        this.tvActionBarSubmit = tvActionBarSubmit;
    }

    @NonNull
    public static FragmentCustomizePlotStepTwoBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    @Deprecated
    public static FragmentCustomizePlotStepTwoBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentCustomizePlotStepTwoBinding>inflateInternal(inflater, R.layout.fragment_customize_plot_step_two, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCustomizePlotStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    @Deprecated
    public static FragmentCustomizePlotStepTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the root view detached, with no layout
        // parameters from a parent.
        return ViewDataBinding.<FragmentCustomizePlotStepTwoBinding>inflateInternal(inflater, R.layout.fragment_customize_plot_step_two, null, false, component);
    }
    @NonNull
    public static FragmentCustomizePlotStepTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    @Deprecated
    public static FragmentCustomizePlotStepTwoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that already exists instead of inflating one; the cast holds only for a
        // view inflated from fragment_customize_plot_step_two.
        return (FragmentCustomizePlotStepTwoBinding)bind(component, view, R.layout.fragment_customize_plot_step_two);
    }
}
