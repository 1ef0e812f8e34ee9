/*
 * Fills the chat-settings binding's view fields from an inflated tree. mapBindings places the root
 * at slot 0 and the seven ids from the static table at slots 1 to 7 of an 8-slot array. The
 * private constructor then casts those slots into the parent's fields. With no bound expressions,
 * the dirty flag only records that a rebind is pending until executeBindings clears it.
 */
package com.wellenia.mask.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.R;
import com.wellenia.mask.ui.widget.ActionItemLayout;

public class FragmentP2pChatSettingBindingImpl extends FragmentP2pChatSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each slot number here must match the cast in the private constructor. For example,
        // itemReport goes to slot 5, and bindings[5] is passed as the sixth view argument, which
        // is the parent's itemReport parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.ivActionBarBack, 2);
        sViewsWithIds.put(R.id.itemAddFriend, 3);
        sViewsWithIds.put(R.id.itemBlock, 4);
        sViewsWithIds.put(R.id.itemReport, 5);
        sViewsWithIds.put(R.id.itemNoDisturb, 6);
        sViewsWithIds.put(R.id.itemClearChatRecord, 7);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentP2pChatSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: one for each of the seven ids, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentP2pChatSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (ActionItemLayout) bindings[3]
            , (ActionItemLayout) bindings[4]
            , (ActionItemLayout) bindings[7]
            , (ActionItemLayout) bindings[6]
            , (ActionItemLayout) bindings[5]
            , (AppCompatImageView) bindings[2]
            );
        // Slot 0 is the root layout. Its tag is cleared, and setRootTag links the root back to
        // this binding.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and requests the first rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored; every id is reported as accepted.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag, so hasPendingBindings turns false; no view is changed.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
