/*
 * Maps the root and eight named views of fragment_dress_up_center into its binding parent, and
 * keeps a dirty flag for rebinds. mapBindings fills a nine-slot array from VIEWS_WITH_IDS, and the
 * private constructor casts each slot into the parent's parameter order. With no variables or
 * observed fields, a rebind only clears the flag.
 */
package com.wellenia.mask.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.R;

public class FragmentDressUpCenterBindingImpl extends FragmentDressUpCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root, so these ids take 1 through 8 and mapBindings is sized 9.
        VIEWS_WITH_IDS.put(R.id.actionBar, 1);
        VIEWS_WITH_IDS.put(R.id.ivActionBarBack, 2);
        VIEWS_WITH_IDS.put(R.id.smartRefreshLayout, 3);
        VIEWS_WITH_IDS.put(R.id.ivPortrait, 4);
        VIEWS_WITH_IDS.put(R.id.headDressContainer, 5);
        // tvTitle's id comes from com.calrolix.library.R rather than the app's R, but still occupies
        // slot 6.
        VIEWS_WITH_IDS.put(com.calrolix.library.R.id.tvTitle, 6);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 7);
        VIEWS_WITH_IDS.put(R.id.btnConfirm, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentDressUpCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }
    private FragmentDressUpCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, btnConfirm sits at slot 8 yet is the second view passed, because the
        // parent's parameters follow name order rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // This root is a FrameLayout; any other root type would make this cast throw
        // ClassCastException.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the layout marker from the root; setRootTag then stores this
        // binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag to 1 under the same lock executeBindings uses, so a rebind in
                // progress cannot lose the request.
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
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a rebind only resets the flags to 0, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
