/*
 * Concrete binding for item_user_courses_empty that finds the root LinearLayout and two text views
 * once and then writes nothing to them. invalidateAll sets the single dirty bit 0x1 and requests a
 * rebind, and executeBindings only takes and clears it under the lock. setVariable stores nothing
 * and onFieldChange reports no change, so hasPendingBindings is true only until the first pass has
 * run.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;

public class ItemUserCoursesEmptyBindingImpl extends ItemUserCoursesEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Both text views have ids and no expressions: the indicator goes in slot 1 and the action
        // in slot 2, and slot 0 is the root.
        sViewsWithIds.put(R.id.tvIndicator, 1);
        sViewsWithIds.put(R.id.tvEmptyAction, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemUserCoursesEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemUserCoursesEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, so slot 2 becomes tvEmptyAction and
        // slot 1 tvIndicator; swapping them would swap the fields.
        super(bindingComponent, root, 0
                , (com.valberix.project.ux.components.SKLTextView) bindings[2]
                , (com.valberix.project.ux.components.SKLTextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a tag to clear, since neither text view is bound.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one flag exists, so a full refresh is bit 0x1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id without storing anything, because this binding has no
        // variables.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is the entire pass; no view is touched.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
      flag mapping end*/
}
