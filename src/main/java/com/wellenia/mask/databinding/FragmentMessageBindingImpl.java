/*
 * Ties the views of one inflated layout to the fields of FragmentMessageBinding. The constructor
 * walks the tree once into an array whose slots come from the sViewsWithIds table, passes the
 * typed views to the parent constructor, tags the root and marks itself dirty. No variables or
 * observed fields exist, so a rebind only clears the dirty flags.
 */
package com.wellenia.mask.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.R;

public class FragmentMessageBindingImpl extends FragmentMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id gets a slot in the array that mapBindings fills. Slot 0 is kept for the
        // root, so ids start at 1, and the highest slot, 12, is why the array size below is 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.ivActionBarMyFriend, 2);
        sViewsWithIds.put(R.id.layoutSystemNotificationSwitch, 3);
        sViewsWithIds.put(R.id.btnOpenNotification, 4);
        sViewsWithIds.put(R.id.itemOfficialNotice, 5);
        sViewsWithIds.put(R.id.tvNoticeSubtitle, 6);
        sViewsWithIds.put(R.id.tvNoticeTime, 7);
        sViewsWithIds.put(R.id.tvNoticeUnreadCount, 8);
        sViewsWithIds.put(R.id.itemMyTeam, 9);
        sViewsWithIds.put(R.id.smartRefreshLayout, 10);
        sViewsWithIds.put(R.id.hintLayout, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // all flags set until the first rebind
    private long mDirtyFlags = -1L;

    public FragmentMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns 13 slots, one per id above plus the root. The
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, the
        // AppCompatButton comes from slot 4 because btnOpenNotification is put at 4 above. The 0
        // means no observed fields, so onFieldChange never has work.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.calrolix.library.widget.HintLayout) bindings[11]
            , (com.wellenia.mask.ui.widget.ActionItemLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The root's tag only served mapBindings in finding slot 0, so it is cleared. setRootTag
        // then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so a first pass runs even though nothing
        // is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses, and any non-zero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here: every id is ignored and the result is always true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind. hasPendingBindings reports false from here
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
