/*
 * Builds the FragmentMineBinding for an inflated tree. A static table gives each of the 29 view
 * ids a slot from 1 to 29, and mapBindings fills a 30-slot array from the tree in one pass. The
 * private constructor casts each slot and hands the views on in the parent's parameter order.
 * After tagging the root, the binding marks itself dirty. Since there are no variables or observed
 * fields, a rebind only clears the dirty flags.
 */
package com.wellenia.mask.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order the ids are listed here, starting at 1 because slot 0 holds the
        // root. The highest slot, 29, is why the array size below is 30.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPortrait, 1);
        sViewsWithIds.put(R.id.tvNickname, 2);
        sViewsWithIds.put(R.id.tvGoldCoin, 3);
        sViewsWithIds.put(R.id.tvEditData, 4);
        sViewsWithIds.put(R.id.tvPersonalIndex, 5);
        sViewsWithIds.put(R.id.tvVipCenter, 6);
        sViewsWithIds.put(R.id.tvRechargeCenter, 7);
        sViewsWithIds.put(R.id.tvLevelCenter, 8);
        sViewsWithIds.put(R.id.tvWelfareCenter, 9);
        sViewsWithIds.put(R.id.tvVisitor, 10);
        sViewsWithIds.put(R.id.tvInteractiveMessage, 11);
        sViewsWithIds.put(R.id.tvWhisper, 12);
        sViewsWithIds.put(R.id.tvDressUpCenter, 13);
        sViewsWithIds.put(R.id.tvLivingAuth, 14);
        sViewsWithIds.put(R.id.tvBlacklist, 15);
        sViewsWithIds.put(R.id.tvBottle, 16);
        sViewsWithIds.put(R.id.tvMyCouple, 17);
        sViewsWithIds.put(R.id.tvBuildCouple, 18);
        sViewsWithIds.put(R.id.tvCoupleWall, 19);
        sViewsWithIds.put(R.id.tvNovel, 20);
        sViewsWithIds.put(R.id.tvStory, 21);
        sViewsWithIds.put(R.id.tvRecommendApp, 22);
        sViewsWithIds.put(R.id.tvShake, 23);
        sViewsWithIds.put(R.id.tvBubbleGame, 24);
        sViewsWithIds.put(R.id.tvModifyPassword, 25);
        sViewsWithIds.put(R.id.tvMyRecruit, 26);
        sViewsWithIds.put(R.id.tvMyCreatedGroup, 27);
        sViewsWithIds.put(R.id.tvAboutApp, 28);
        sViewsWithIds.put(R.id.tvSetting, 29);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // all flags set until the first rebind
    private long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 30 slots are the 29 ids above plus the root. The private constructor reads every one
        // of them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's alphabetical parameter order, so the indices jump.
        // tvAboutApp, second in that order, takes slot 28 because R.id.tvAboutApp is put at 28
        // above, and tvBlacklist next takes slot 15. Adding a view means changing the table, the
        // array size and this list together.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The root's tag only served mapBindings in finding slot 0, so it is cleared before
        // setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings is true until that
        // pass has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, and any non-zero value means a rebind is pending.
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
        // Nothing is observed, which matches the 0 passed as the field count, so no change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind. Nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
}
