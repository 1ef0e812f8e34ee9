/*
 * Fills FragmentRegisterStepOneBinding's fields by looking up each view in the inflated
 * fragment_register_step_one hierarchy. sViewsWithIds assigns the nine view ids to slots 1 to 9 of
 * the array from mapBindings. Slot 0 is the LinearLayoutCompat root. With no variables or
 * observables in the layout, mDirtyFlags alone tracks whether a rebind is owed: invalidateAll sets
 * it, hasPendingBindings tests it, and executeBindings resets it.
 */
package com.wellenia.mask.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.R;

public class FragmentRegisterStepOneBindingImpl extends FragmentRegisterStepOneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the bindings[] indices used in the private constructor. For
        // example, btnRegister is slot 9 and is read as bindings[9].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.ivActionBarBack, 2);
        sViewsWithIds.put(R.id.ivFemale, 3);
        sViewsWithIds.put(R.id.tvFemale, 4);
        sViewsWithIds.put(R.id.ivFemaleChecked, 5);
        sViewsWithIds.put(R.id.ivMale, 6);
        sViewsWithIds.put(R.id.tvMale, 7);
        sViewsWithIds.put(R.id.ivMaleChecked, 8);
        sViewsWithIds.put(R.id.btnRegister, 9);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // all flags set until the first rebind
    private long mDirtyFlags = -1L;

    public FragmentRegisterStepOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: the root at index 0 plus nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterStepOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order, not slot order. That is why
        // bindings[9] (btnRegister) comes second and bindings[4] (tvFemale) comes after
        // bindings[8].
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's layout tag, then setRootTag(root) stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts out dirty, so the first rebind request is made as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit, since there are no per-variable dirty bits to keep.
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
        synchronized(this) {
            // Nothing is bound to the views here. Zeroing the flags is the only effect and ends
            // the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
}
