/*
 * Fills the seven view fields of the group create binding from an inflated tree, with no
 * expressions to evaluate. The constructor has mapBindings gather an eight-slot array, with the
 * root at 0 and the mapped ids at 1 to 7. It then passes those slots to the superclass in that
 * class's parameter order. After that, the only state is mDirtyFlags, set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings, each time under this object's
 * monitor.
 */
package com.wellenia.mask.databinding;

import android.view.View;

public class FragmentKinGroupCreateBindingImpl extends FragmentKinGroupCreateBinding {

    /**
     * Null because the layout includes no sub-layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The id order here fixes the slots, for example etName at 4 and etIntroduction at 6; slot 0
     * is reserved for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.wellenia.mask.R.id.actionBar, 1);
        sViewsWithIds.put(com.wellenia.mask.R.id.ivActionBarBack, 2);
        sViewsWithIds.put(com.wellenia.mask.R.id.btnActionBarSubmit, 3);
        sViewsWithIds.put(com.wellenia.mask.R.id.etName, 4);
        sViewsWithIds.put(com.wellenia.mask.R.id.tvNameCount, 5);
        sViewsWithIds.put(com.wellenia.mask.R.id.etIntroduction, 6);
        sViewsWithIds.put(com.wellenia.mask.R.id.tvIntroductionCount, 7);
    }
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public FragmentKinGroupCreateBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 8 is one root slot plus seven mapped ids, and must change together with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentKinGroupCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in superclass parameter order, so etIntroduction (slot 6) is passed
        // before etName (slot 4); both are the same type, so swapping them would still compile but
        // would wire the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Frees the root's view tag now that mapping is done.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so later lookups on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, since nothing else needs separate tracking.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones starting value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change notification is ever acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression-bound views, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
