/*
 * Connects the views of the chat screen's layout to its binding. The public constructor has the
 * data binding library walk the inflated tree into a 17-slot array: slot 0 is the root, and slots
 * 1 to 16 are filled through the id table. The private constructor then casts each slot into the
 * parent's view fields. No expressions are bound, so the dirty flag only records whether a rebind
 * is pending: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.wellenia.mask.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wellenia.mask.R;

public class FragmentP2pChatBindingImpl extends FragmentP2pChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Every slot number must be below the
        // size passed to mapBindings and must match the cast applied to that slot in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.ivActionBarBack, 2);
        sViewsWithIds.put(R.id.tvActionBarTitle, 3);
        sViewsWithIds.put(R.id.ivActionBarGender, 4);
        sViewsWithIds.put(R.id.tvActionBarSubtitle, 5);
        sViewsWithIds.put(R.id.ivMute, 6);
        sViewsWithIds.put(R.id.ivActionBarMore, 7);
        sViewsWithIds.put(R.id.tvTipText, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.menuLayout, 10);
        sViewsWithIds.put(R.id.btnDice, 11);
        sViewsWithIds.put(R.id.btnAlbum, 12);
        sViewsWithIds.put(R.id.btnNarrator, 13);
        sViewsWithIds.put(R.id.btnCommonWords, 14);
        sViewsWithIds.put(R.id.etReply, 15);
        sViewsWithIds.put(R.id.tvSend, 16);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentP2pChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 is one slot for each of the 16 ids in the table plus slot 0 for the root.
        // Adding an id to the table also means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentP2pChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. For example,
        // R.id.etReply is put at slot 15, so bindings[15] becomes the sixth view argument, an
        // AppCompatEditText. The 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (AppCompatButton) bindings[12]
            , (AppCompatButton) bindings[14]
            , (AppCompatButton) bindings[11]
            , (AppCompatButton) bindings[13]
            , (AppCompatEditText) bindings[15]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (RecyclerView) bindings[9]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[8]
            );
        // Slot 0 holds the root layout. Its tag is cleared, and setRootTag links the root view
        // back to this binding.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags field initializer, so it replaces the all-ones value with 1
        // and asks for a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings clears during the rebind pass.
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
            // The value is not stored; true comes back for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no view values are set here, so a rebind leaves the views as they
        // were inflated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
