/*
 * Fills the seven view fields of the group member binding from an inflated tree, with nothing to
 * bind from data. The constructor has mapBindings gather an eight-slot array, with the root at 0
 * and the mapped ids at 1 to 7. It then passes those slots to the superclass in that class's
 * alphabetical parameter order. The rebind cycle only sets and clears mDirtyFlags under this
 * object's monitor.
 */
package com.wellenia.mask.databinding;

import android.view.View;

public class FragmentKinGroupMemberBindingImpl extends FragmentKinGroupMemberBinding {

    /**
     * Null because no sub-layouts are included.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the listing order, for example itemPlotRemark at 3 and itemRemovePlot at
     * 7; slot 0 is kept for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.wellenia.mask.R.id.actionBar, 1);
        sViewsWithIds.put(com.wellenia.mask.R.id.ivActionBarBack, 2);
        sViewsWithIds.put(com.wellenia.mask.R.id.itemPlotRemark, 3);
        sViewsWithIds.put(com.wellenia.mask.R.id.itemNickname, 4);
        sViewsWithIds.put(com.wellenia.mask.R.id.itemGender, 5);
        sViewsWithIds.put(com.wellenia.mask.R.id.itemBlock, 6);
        sViewsWithIds.put(com.wellenia.mask.R.id.itemRemovePlot, 7);
    }
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public FragmentKinGroupMemberBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 8 is one root slot plus seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentKinGroupMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five ActionItemLayout casts are read in reverse slot order, 6 down to 3, then 7, to
        // fit the superclass parameters; a swap there would compile but wire the wrong items.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.wellenia.mask.ui.widget.ActionItemLayout) bindings[6]
            , (com.wellenia.mask.ui.widget.ActionItemLayout) bindings[5]
            , (com.wellenia.mask.ui.widget.ActionItemLayout) bindings[4]
            , (com.wellenia.mask.ui.widget.ActionItemLayout) bindings[3]
            , (com.wellenia.mask.ui.widget.ActionItemLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's view tag after mapping has used it.
        this.rootLayout.setTag(null);
        // Records this binding on the root so a later bind on that view returns it.
        setRootTag(root);
        // Leaves one pass pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start, counts as pending.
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
        // With no observable fields, nothing here ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression-bound views, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
