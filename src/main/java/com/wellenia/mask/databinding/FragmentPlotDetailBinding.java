/*
 * Base binding for the plot detail layout, holding thirteen final view references: an action bar
 * with back and cover images; title, content, person-count, requirement and set-password texts;
 * two RecyclerViews; a join-requirement EditText; a VerificationCodeView; and a create button. The
 * subclass passes each view into the constructor, which only stores them. The static inflate and
 * bind helpers resolve against fragment_plot_detail through ViewDataBinding.inflateInternal or
 * bind and cast the result. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.wellenia.mask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentPlotDetailBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout actionBar;
    public final androidx.appcompat.widget.AppCompatButton btnCreateCrew;
    /**
     * Its type comes from com.tuo.customview, so the view in the layout must be this class or a
     * subclass for the subclass's cast to succeed.
     */
    public final com.tuo.customview.VerificationCodeView codeView;
    public final androidx.appcompat.widget.AppCompatEditText etJoinRequire;
    public final androidx.appcompat.widget.AppCompatImageView ivActionBarBack;
    public final androidx.appcompat.widget.AppCompatImageView ivCover;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.recyclerview.widget.RecyclerView recyclerViewCondition;
    public final androidx.appcompat.widget.AppCompatTextView tvContent;
    public final androidx.appcompat.widget.AppCompatTextView tvPersonCount;
    public final androidx.appcompat.widget.AppCompatTextView tvRequirement;
    public final androidx.appcompat.widget.AppCompatTextView tvSetPassword;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    /**
     * Arguments follow field-name order, not layout slot numbers. Five AppCompatTextView
     * parameters sit side by side, so swapping two of them still compiles and only shows up as the
     * wrong view in a field.
     */
    protected FragmentPlotDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout actionBar
        , androidx.appcompat.widget.AppCompatButton btnCreateCrew
        , com.tuo.customview.VerificationCodeView codeView
        , androidx.appcompat.widget.AppCompatEditText etJoinRequire
        , androidx.appcompat.widget.AppCompatImageView ivActionBarBack
        , androidx.appcompat.widget.AppCompatImageView ivCover
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.recyclerview.widget.RecyclerView recyclerViewCondition
        , androidx.appcompat.widget.AppCompatTextView tvContent
        , androidx.appcompat.widget.AppCompatTextView tvPersonCount
        , androidx.appcompat.widget.AppCompatTextView tvRequirement
        , androidx.appcompat.widget.AppCompatTextView tvSetPassword
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.btnCreateCrew = btnCreateCrew;
        this.codeView = codeView;
        this.etJoinRequire = etJoinRequire;
        this.ivActionBarBack = ivActionBarBack;
        this.ivCover = ivCover;
        this.recyclerView = recyclerView;
        this.recyclerViewCondition = recyclerViewCondition;
        this.tvContent = tvContent;
        this.tvPersonCount = tvPersonCount;
        this.tvRequirement = tvRequirement;
        this.tvSetPassword = tvSetPassword;
        this.tvTitle = tvTitle;
    }

    /**
     * With attachToRoot true, the inflated view is added to root; with false, root is used only
     * for layout parameters.
     */
    public static FragmentPlotDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPlotDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentPlotDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.wellenia.mask.R.layout.fragment_plot_detail,
                    root, attachToRoot, bindingComponent);
    }
    public static FragmentPlotDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so no layout parameters are taken from a container.
     */
    @Deprecated
    public static FragmentPlotDetailBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (FragmentPlotDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.wellenia.mask.R.layout.fragment_plot_detail, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from fragment_plot_detail; no new views are created.
     */
    public static FragmentPlotDetailBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPlotDetailBinding bind(View view, Object bindingComponent) {
        return (FragmentPlotDetailBinding)bind(bindingComponent, view, com.wellenia.mask.R.layout.fragment_plot_detail);
    }
}
