/*
 * Completes the binding for a layout whose root is a CoordinatorLayout and whose eleven identified
 * views are only exposed, never bound to data. mapBindings fills twelve slots from the id table.
 * The private constructor passes slots 1 to 11 to the parent in its parameter order and keeps slot
 * 0 as the root. It then clears the root's tag, registers the binding on the root and schedules
 * one rebind. The lock-guarded dirty flag records whether that rebind is still pending.
 */
package com.wellenia.mask.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.R;

public class FragmentGameDotRankingBindingImpl extends FragmentGameDotRankingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table, not field order: collapsingToolBarLayout is slot 1,
        // while actionBar is slot 8.
        sViewsWithIds.put(R.id.collapsingToolBarLayout, 1);
        sViewsWithIds.put(R.id.ivMySort, 2);
        sViewsWithIds.put(R.id.tvMySort, 3);
        sViewsWithIds.put(R.id.ivMyPortrait, 4);
        sViewsWithIds.put(R.id.tvMyNickname, 5);
        sViewsWithIds.put(R.id.ivMyGender, 6);
        sViewsWithIds.put(R.id.tvMyScore, 7);
        sViewsWithIds.put(R.id.actionBar, 8);
        sViewsWithIds.put(R.id.ivActionBarBack, 9);
        sViewsWithIds.put(R.id.hintLayout, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // all flags set until the first rebind
    private long mDirtyFlags = -1L;

    public FragmentGameDotRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the root in slot 0 and the eleven ids above, up to recyclerView in
        // slot 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentGameDotRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // actionBar is the first argument but comes from slot 8, and collapsingToolBarLayout from
        // slot 1 is second. Each cast must match the view's real class.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (com.wellenia.mask.ui.widget.XCollapsingToolbarLayout) bindings[1]
            , (com.calrolix.library.widget.HintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The root is cast to CoordinatorLayout, so changing the layout's top-level view type
        // makes construction throw ClassCastException.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1 with a single set bit; any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the lock that invalidateAll and executeBindings hold when they
            // write it.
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
            // No variables exist, so clearing the flag is the only step, and hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
