/*
 * Connects the kin group fragment layout to its views, with no data expressions to evaluate. The
 * constructor has mapBindings walk the inflated tree into an eight-slot array, with the root at
 * index 0 and each id in sViewsWithIds at its listed index. Slots 1 to 7 go to the superclass and
 * slot 0 becomes rootLayout. After that, binding only moves mDirtyFlags under this object's
 * monitor: invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package com.wellenia.mask.databinding;

import android.view.View;

public class FragmentKinGroupBindingImpl extends FragmentKinGroupBinding {

    /**
     * Null because this layout includes no sub-layouts for mapBindings to build.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the bindings array; index 0 is not listed because
     * the root takes it.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.wellenia.mask.R.id.actionBar, 1);
        sViewsWithIds.put(com.wellenia.mask.R.id.ivActionBarBack, 2);
        sViewsWithIds.put(com.wellenia.mask.R.id.ivActionBarAdd, 3);
        sViewsWithIds.put(com.wellenia.mask.R.id.ivActionBarQuery, 4);
        sViewsWithIds.put(com.wellenia.mask.R.id.smartRefreshLayout, 5);
        sViewsWithIds.put(com.wellenia.mask.R.id.hintLayout, 6);
        sViewsWithIds.put(com.wellenia.mask.R.id.recyclerView, 7);
    }
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public FragmentKinGroupBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 8 is the array length, one root slot plus the seven mapped ids, so this count must rise
        // whenever an id is added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentKinGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange has nothing to react to; each cast must
        // match the view type at its slot or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.calrolix.library.widget.HintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so a later bind on that same view can find it.
        setRootTag(root);
        // Makes the first executeBindings pass pending as soon as construction ends.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view takes a value from an expression, so a pass only clears the flag;
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
