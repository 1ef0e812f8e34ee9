/*
 * Base binding for the plot index layout, holding an action bar with its back image, a custom-plot
 * image button, a MagicIndicator and a ViewPager, each set once by the constructor. The static
 * inflate and bind helpers resolve against fragment_plot_index through
 * ViewDataBinding.inflateInternal or bind and cast the result. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentPlotIndexBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout actionBar;
    public final androidx.appcompat.widget.AppCompatImageButton btnCustomPlot;
    public final androidx.appcompat.widget.AppCompatImageView ivActionBarBack;
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * The subclass supplies the views in this parameter order, which is by field name rather than
     * by slot in the layout.
     */
    protected FragmentPlotIndexBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout actionBar
        , androidx.appcompat.widget.AppCompatImageButton btnCustomPlot
        , androidx.appcompat.widget.AppCompatImageView ivActionBarBack
        , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
        , androidx.viewpager.widget.ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.btnCustomPlot = btnCustomPlot;
        this.ivActionBarBack = ivActionBarBack;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the view is not added to
     * it.
     */
    public static FragmentPlotIndexBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPlotIndexBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentPlotIndexBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.wellenia.mask.R.layout.fragment_plot_index,
                    root, attachToRoot, bindingComponent);
    }
    /**
     * With no parent, the view comes back unattached and without layout parameters from a
     * container.
     */
    public static FragmentPlotIndexBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPlotIndexBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (FragmentPlotIndexBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.wellenia.mask.R.layout.fragment_plot_index, null, false, bindingComponent);
    }
    public static FragmentPlotIndexBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks the binding up by the fragment_plot_index id and casts it to this type.
     */
    @Deprecated
    public static FragmentPlotIndexBinding bind(View view, Object bindingComponent) {
        return (FragmentPlotIndexBinding)bind(bindingComponent, view, com.wellenia.mask.R.layout.fragment_plot_index);
    }
}
