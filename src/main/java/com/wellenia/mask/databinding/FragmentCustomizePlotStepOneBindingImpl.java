/*
 * Wires the root and ten named views of this layout into the typed fields of its binding parent,
 * and tracks whether a rebind is due. The public constructor calls mapBindings, which walks the
 * inflated tree and fills an 11-slot array: slot 0 holds the root and each id in VIEWS_WITH_IDS
 * fills the slot it maps to. The private constructor casts those slots into the parent's
 * constructor, clears the root's tag and marks the binding dirty. There are no variables or
 * observed fields, so a rebind only clears the dirty flag.
 */
package com.wellenia.mask.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.R;

public class FragmentCustomizePlotStepOneBindingImpl extends FragmentCustomizePlotStepOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        // Each value is a slot in the mapBindings array; slot 0 is kept for the root, so these ten
        // ids take 1 through 10.
        VIEWS_WITH_IDS.put(R.id.actionBar, 1);
        VIEWS_WITH_IDS.put(R.id.ivActionBarBack, 2);
        VIEWS_WITH_IDS.put(R.id.tvActionBarNextStep, 3);
        VIEWS_WITH_IDS.put(R.id.nestedScrollView, 4);
        VIEWS_WITH_IDS.put(R.id.ivCover, 5);
        VIEWS_WITH_IDS.put(R.id.ivModifyCover, 6);
        VIEWS_WITH_IDS.put(R.id.flowLayoutLabel, 7);
        VIEWS_WITH_IDS.put(R.id.etPlotTitle, 8);
        VIEWS_WITH_IDS.put(R.id.etPlotContent, 9);
        VIEWS_WITH_IDS.put(R.id.tvWordsCount, 10);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public FragmentCustomizePlotStepOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 must equal the highest slot plus one; anything smaller leaves no room for
        // tvWordsCount at slot 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }
    private FragmentCustomizePlotStepOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. For example, etPlotTitle
        // maps to 8 and etPlotContent to 9, yet bindings[9] is passed first. The 0 means no
        // observed local fields, which matches onFieldChange never reacting.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clearing the tag drops the layout marker from the root now that it is mapped; setRootTag
        // then stores this binding on root so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against executeBindings clearing it during a rebind. Setting
        // 1 replaces the all-ones start value, so after construction the flags read 1 until a
        // rebind runs.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // The layout declares no variables, so any id is accepted and the value is ignored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
