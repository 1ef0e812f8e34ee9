/*
 * Concrete binding for fragment_novel_main. A static table gives each view with an id a slot, the
 * public constructor walks the inflated tree to fill a 16-slot array, and the private constructor
 * casts each slot into its field. Nothing here sets view properties, so the rebind cycle only
 * tracks a dirty flag. Construction marks it, the scheduled executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package com.wellenia.mask.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.R;

public class FragmentNovelMainBindingImpl extends FragmentNovelMainBinding {

    /**
     * Stays null because no included layouts are mapped, so mapBindings fills no include slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slot 0 is left for the
        // root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.ivActionBarBack, 2);
        sViewsWithIds.put(R.id.ivActionBarView, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        // This id comes from the library module's R class, so the view in the layout must use that
        // shared id for slot 5 to be filled.
        sViewsWithIds.put(com.calrolix.library.R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvViewCount, 6);
        sViewsWithIds.put(R.id.browserViewContent, 7);
        sViewsWithIds.put(R.id.ivSideslip, 8);
        sViewsWithIds.put(R.id.ivOpenDrawer, 9);
        sViewsWithIds.put(R.id.ivNovelCover, 10);
        sViewsWithIds.put(R.id.tvNovelTitle, 11);
        sViewsWithIds.put(R.id.tvNovelAuthor, 12);
        sViewsWithIds.put(R.id.tvTotalChapter, 13);
        sViewsWithIds.put(R.id.smartRefreshLayoutCatalogue, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
    }

    public FragmentNovelMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: the root in slot 0 plus the 15 mapped views in slots 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentNovelMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the table above; for example, browserViewContent was put at 7 and
        // is read from bindings[7]. Passing 0 as the local field count means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.calrolix.library.widget.RichTextBrowserView) bindings[7]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the tag mapBindings read from the root DrawerLayout, leaving the view tag free.
        this.drawerLayout.setTag(null);
        // Stores this binding on the root so a later bind or DataBindingUtil.getBinding on the
        // same view returns this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind. The field started with all 64
        // bits set when super returned; this call replaces that value with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because nothing is bound per field; any nonzero value means a
            // rebind is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers hold, so a flag changed on another thread is
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the method reports true for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered here, so returning false
        // simply requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole binding step; after it, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
