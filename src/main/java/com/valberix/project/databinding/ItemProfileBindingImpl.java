/*
 * Renders one profile row from two variables: the item's name goes into a text view and
 * lastPosition sets the visibility of a plain divider view. Each setter records its own dirty bit
 * (item 0x1, lastPosition 0x2) and schedules a rebind, while invalidateAll records 0x4.
 * executeBindings computes each output only when its bit or the full-rebind bit is set, so
 * changing one variable leaves the other view untouched. The image view is located by id and
 * passed to the base class.
 */
package com.valberix.project.databinding;
import com.valberix.project.R;
import com.valberix.project.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

/**
 * Shows the item's name, and hides the divider when lastPosition is true.
 */
public class ItemProfileBindingImpl extends ItemProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view has no binding expression, so it is found by id and placed in slot 3.
        sViewsWithIds.put(R.id.ivLeft, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, name text 1, divider 2, image view 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.valberix.project.ux.components.SKLTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and belongs to both masks 0x5 and 0x6, so one pass
                // refreshes both the name and the divider.
                mDirtyFlags = 0x4L;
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
        // Two ids are accepted; any other returns false.
        if (BR.item == variableId) {
            setItem((com.valberix.project.profile.ProfileItem) variable);
        }
        else if (BR.lastPosition == variableId) {
            setLastPosition((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.valberix.project.profile.ProfileItem Item) {
        // Assigned before the bit is marked, so the pending pass reads this item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setLastPosition(@Nullable java.lang.Boolean LastPosition) {
        this.mLastPosition = LastPosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lastPosition);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is not observed, so a changed name shows only after setItem is called again or
        // the binding is invalidated.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valberix.project.profile.ProfileItem item = mItem;
        // Both fields are read after the flags are cleared, so a concurrent setter either lands in
        // this pass or leaves a new bit.
        java.lang.Boolean lastPosition = mLastPosition;
        java.lang.String itemName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLastPosition = false;
        int lastPositionViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves itemName null, and the text view is given null.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(lastPosition)
                androidxDatabindingViewDataBindingSafeUnboxLastPosition = androidx.databinding.ViewDataBinding.safeUnbox(lastPosition);
                // read lastPosition ? View.GONE : View.VISIBLE
                lastPositionViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxLastPosition) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
        }
        // Example: after setLastPosition alone the flags are 0x2; 0x2 & 0x5 = 0 skips the name,
        // while 0x2 & 0x6 = 0x2 updates the divider.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setVisibility(lastPositionViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): lastPosition
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
