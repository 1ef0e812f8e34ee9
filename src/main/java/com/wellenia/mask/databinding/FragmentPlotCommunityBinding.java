/*
 * Base binding for the plot community layout, holding five view references set once by the
 * constructor: an action bar with its publish button, a separate publish image button, the
 * MagicIndicator and the ViewPager. The static inflate and bind helpers all resolve against
 * fragment_plot_community and cast the library's result to this type. The variants without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentPlotCommunityBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout actionBar;
    public final androidx.appcompat.widget.AppCompatButton btnActionBarPublish;
    public final androidx.appcompat.widget.AppCompatImageButton btnPublish;
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Parameters arrive in field-name order, not layout order; the subclass picks each one from
     * the bindings array by its mapped slot.
     */
    protected FragmentPlotCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout actionBar
        , androidx.appcompat.widget.AppCompatButton btnActionBarPublish
        , androidx.appcompat.widget.AppCompatImageButton btnPublish
        , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
        , androidx.viewpager.widget.ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.btnActionBarPublish = btnActionBarPublish;
        this.btnPublish = btnPublish;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    public static FragmentPlotCommunityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The deprecated overloads let a caller supply its own binding component; the others delegate
     * here with the default one.
     */
    @Deprecated
    public static FragmentPlotCommunityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentPlotCommunityBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.wellenia.mask.R.layout.fragment_plot_community,
                    root, attachToRoot, bindingComponent);
    }
    public static FragmentPlotCommunityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPlotCommunityBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToRoot false, the view is returned unattached.
        return (FragmentPlotCommunityBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.wellenia.mask.R.layout.fragment_plot_community, null, false, bindingComponent);
    }
    public static FragmentPlotCommunityBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts whatever binding the library finds or creates for this view under the
     * fragment_plot_community layout id.
     */
    @Deprecated
    public static FragmentPlotCommunityBinding bind(View view, Object bindingComponent) {
        return (FragmentPlotCommunityBinding)bind(bindingComponent, view, com.wellenia.mask.R.layout.fragment_plot_community);
    }
}
