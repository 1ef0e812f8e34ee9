/*
 * Concrete binding for the edit-data layout: it maps twelve id-tagged views plus the root into a
 * thirteen-slot array and passes twelve of them to the parent constructor. The layout declares no
 * variables or observed fields, so apart from construction its only state is mDirtyFlags.
 * invalidateAll sets that flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. Every method except the constructor is the same as in the other
 * fragment bindings of this package.
 */
package com.wellenia.mask.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.R;

public class FragmentEditDataBindingImpl extends FragmentEditDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids come in pairs of a RelativeLayout row and the view inside it, for example
        // layoutGender at slot 9 and tvGender at slot 10. Slot 0 is kept for the root
        // LinearLayoutCompat.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.ivActionBarBack, 2);
        sViewsWithIds.put(R.id.layoutPortrait, 3);
        sViewsWithIds.put(R.id.ivPortrait, 4);
        sViewsWithIds.put(R.id.layoutNickname, 5);
        sViewsWithIds.put(R.id.tvNickname, 6);
        sViewsWithIds.put(R.id.layoutNicknameColor, 7);
        sViewsWithIds.put(R.id.tvNicknameColor, 8);
        sViewsWithIds.put(R.id.layoutGender, 9);
        sViewsWithIds.put(R.id.tvGender, 10);
        sViewsWithIds.put(R.id.layoutMobile, 11);
        sViewsWithIds.put(R.id.tvMobile, 12);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // all flags set until the first rebind
    private long mDirtyFlags = -1L;

    public FragmentEditDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the twelve id slots plus the root slot. The highest entry, R.id.tvMobile at 12,
        // must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentEditDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are passed in the parent's parameter order, not in slot order. For example
        // slot 4, ivPortrait, is cast to CircleImageView and passed third, and slot 3,
        // layoutPortrait, is passed eighth.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags the binding dirty and schedules the first rebind right after the fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, so a rebind running elsewhere
        // cannot interleave with the reset.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing needs binding, so a rebind only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
