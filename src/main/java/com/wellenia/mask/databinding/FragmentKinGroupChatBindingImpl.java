/*
 * Fills in the fifteen view fields of the group chat binding from an inflated tree, with no
 * expressions to evaluate. The constructor has mapBindings gather a sixteen-slot array. The root
 * is at index 0 and each id in sViewsWithIds is at its listed index. The constructor then hands
 * slots 1 to 15 to the superclass in that class's parameter order. The rebind cycle only sets and
 * clears mDirtyFlags, always inside synchronized blocks on this object.
 */
package com.wellenia.mask.databinding;

import android.view.View;

public class FragmentKinGroupChatBindingImpl extends FragmentKinGroupChatBinding {

    /**
     * Null because no sub-layouts are included, leaving mapBindings only plain views to collect.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the order the ids are listed here, from actionBar at 1 to tvSend at 15;
     * index 0 is left for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.wellenia.mask.R.id.actionBar, 1);
        sViewsWithIds.put(com.wellenia.mask.R.id.ivActionBarBack, 2);
        sViewsWithIds.put(com.wellenia.mask.R.id.tvGroupName, 3);
        sViewsWithIds.put(com.wellenia.mask.R.id.ivMute, 4);
        sViewsWithIds.put(com.wellenia.mask.R.id.ivActionBarMore, 5);
        sViewsWithIds.put(com.wellenia.mask.R.id.ivActionBarInvite, 6);
        sViewsWithIds.put(com.wellenia.mask.R.id.tvTipText, 7);
        sViewsWithIds.put(com.wellenia.mask.R.id.recyclerView, 8);
        sViewsWithIds.put(com.wellenia.mask.R.id.btnDice, 9);
        sViewsWithIds.put(com.wellenia.mask.R.id.btnAlbum, 10);
        sViewsWithIds.put(com.wellenia.mask.R.id.btnNarrator, 11);
        sViewsWithIds.put(com.wellenia.mask.R.id.btnAt, 12);
        sViewsWithIds.put(com.wellenia.mask.R.id.btnCommonWords, 13);
        sViewsWithIds.put(com.wellenia.mask.R.id.etReply, 14);
        sViewsWithIds.put(com.wellenia.mask.R.id.tvSend, 15);
    }
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public FragmentKinGroupChatBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 16 is the slot count, one root plus fifteen mapped ids, and must grow together with the
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentKinGroupChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the superclass's alphabetical parameters; for
        // example, btnAlbum sits at slot 10 but is the second view passed, and btnAt at slot 12 is
        // third. Swapping two casts of the same type would compile but wire the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's view tag once mapping no longer needs it.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so looking up a binding for that view returns
        // this instance.
        setRootTag(root);
        // Leaves a pass pending right after construction, just as any later invalidation would.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because there are no variables or fields to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so a binding counts as pending even before
            // invalidateAll first runs.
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
        // No observable fields are registered, so nothing reported here ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the whole pass because no view takes a value from an expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
