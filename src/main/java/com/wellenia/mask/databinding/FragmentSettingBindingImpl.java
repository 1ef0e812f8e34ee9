/*
 * Binds an inflated settings layout to its generated base class. A static table assigns each of
 * thirteen view ids a slot, mapBindings collects the views into an array by slot, and the private
 * constructor casts them into the base fields, keeping slot 0 as the root. No variables or
 * observable fields exist, so the dirty flag only marks whether the rebind requested by
 * invalidateAll in the constructor has run; executeBindings clears it.
 */
package com.wellenia.mask.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the layout order from 1 to 13, with slot 0 reserved for the root, so
        // mapBindings is called with 14. Adding a view means taking slot 14, raising that count
        // and adding the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.ivActionBarBack, 2);
        sViewsWithIds.put(R.id.itemAccountSafe, 3);
        sViewsWithIds.put(R.id.itemPrivacySetting, 4);
        sViewsWithIds.put(R.id.itemBlackHouse, 5);
        sViewsWithIds.put(R.id.itemClearCache, 6);
        sViewsWithIds.put(R.id.itemUpdateVersion, 7);
        sViewsWithIds.put(R.id.itemComment, 8);
        sViewsWithIds.put(R.id.itemContactUs, 9);
        sViewsWithIds.put(R.id.itemFeedback, 10);
        sViewsWithIds.put(R.id.itemYinSiXieYi, 11);
        sViewsWithIds.put(R.id.itemLogout, 12);
        sViewsWithIds.put(R.id.btnReborn, 13);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // all flags set until the first rebind
    private long mDirtyFlags = -1L;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is read from the slot its id was given, in the base constructor's
        // alphabetical order: itemAccountSafe is slot 3, itemBlackHouse slot 5, and btnReborn slot
        // 13 but second. The leading 0 registers no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (com.wellenia.mask.ui.widget.ActionItemLayout) bindings[3]
            , (com.wellenia.mask.ui.widget.ActionItemLayout) bindings[5]
            , (com.wellenia.mask.ui.widget.ActionItemLayout) bindings[6]
            , (com.wellenia.mask.ui.widget.ActionItemLayout) bindings[8]
            , (com.wellenia.mask.ui.widget.ActionItemLayout) bindings[9]
            , (com.wellenia.mask.ui.widget.ActionItemLayout) bindings[10]
            , (com.wellenia.mask.ui.widget.ActionItemLayout) bindings[12]
            , (com.wellenia.mask.ui.widget.ActionItemLayout) bindings[4]
            , (com.wellenia.mask.ui.widget.ActionItemLayout) bindings[7]
            , (com.wellenia.mask.ui.widget.ActionItemLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag that inflation left on the root; setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the dirty state from -1 to 0x1 and asks for the first rebind.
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
            // Any set bit means a rebind is pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // This binding has no variable fields, so nothing is stored, and any id is reported as
            // set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply; the only effect is clearing the pending flag.
            mDirtyFlags = 0;
        }
    }
}
