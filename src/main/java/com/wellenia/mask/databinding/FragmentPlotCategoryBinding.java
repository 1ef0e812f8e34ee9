/*
 * Base binding for the plot category layout, exposing its MagicIndicator and ViewPager as final
 * fields that the concrete subclass fills once in the constructor. Every static inflate and bind
 * helper ends in ViewDataBinding.inflateInternal or bind with the fragment_plot_category resource,
 * then casts the result to this type. The overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentPlotCategoryBinding extends ViewDataBinding {

    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected FragmentPlotCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
        , androidx.viewpager.widget.ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; with true, the new view is
     * also added to root.
     */
    public static FragmentPlotCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPlotCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentPlotCategoryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.wellenia.mask.R.layout.fragment_plot_category,
                    root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container until
     * it is attached.
     */
    public static FragmentPlotCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPlotCategoryBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (FragmentPlotCategoryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.wellenia.mask.R.layout.fragment_plot_category, null, false, bindingComponent);
    }
    /**
     * Binds to a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentPlotCategoryBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPlotCategoryBinding bind(View view, Object bindingComponent) {
        return (FragmentPlotCategoryBinding)bind(bindingComponent, view, com.wellenia.mask.R.layout.fragment_plot_category);
    }
}
