/*
 * Maps the root and five named views of fragment_customize_plot_step_two into the typed fields of
 * its binding parent, and keeps a dirty flag for rebinds. mapBindings fills a six-slot array and
 * the private constructor hands the slots on in the parent's order. With no variables or observed
 * fields, a rebind only clears the flag.
 */
package com.wellenia.mask.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.R;

public class FragmentCustomizePlotStepTwoBindingImpl extends FragmentCustomizePlotStepTwoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root, so these five ids take 1 to 5 and mapBindings needs 6 slots.
        VIEWS_WITH_IDS.put(R.id.actionBar, 1);
        VIEWS_WITH_IDS.put(R.id.ivActionBarBack, 2);
        VIEWS_WITH_IDS.put(R.id.tvActionBarSubmit, 3);
        VIEWS_WITH_IDS.put(R.id.ivCover, 4);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public FragmentCustomizePlotStepTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }
    private FragmentCustomizePlotStepTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters. ivCover at slot 4 comes before recyclerView
        // at 5, but tvActionBarSubmit at slot 3 is passed last.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Resetting to 1 under the lock replaces the all-ones start value; requestRebind then
        // schedules the pass that ends in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings runs, because the constructor's
        // invalidateAll leaves the flag at 1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variables exist for this layout, so every id is accepted and the value is
            // dropped.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
