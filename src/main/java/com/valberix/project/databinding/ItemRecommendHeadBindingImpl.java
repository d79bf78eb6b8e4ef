/*
 * Concrete binding for item_recommend_head that finds the pager, the indicator and the list by id
 * and binds no data. Creating it runs mapBindings once, hands the found views to the base class,
 * tags the root and requests a first rebind. Because no variables exist, that rebind and any later
 * one only reset the single dirty flag.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;

public class ItemRecommendHeadBindingImpl extends ItemRecommendHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each id to its mapBindings slot, with slot 0 reserved for the ConstraintLayout
        // root. The list takes slot 3 and the indicator takes slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivpAdvertise, 1);
        sViewsWithIds.put(R.id.vpIndicator, 2);
        sViewsWithIds.put(R.id.rvTeachers, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRecommendHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are requested: the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRecommendHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes in as the second argument and slot 2 as the third, because the constructor
        // takes the pager, the list and the indicator. Changing the slot map means changing these
        // casts as well.
        super(bindingComponent, root, 0
            , (com.valberix.project.ux.components.viewflow.InfiniteViewPager) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.rd.PageIndicatorView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, because the other three views were located by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // The value is not stored, and the method returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag is the whole pass, so after it hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
