/*
 * Binds a CharSequence title onto a layout whose root is itself the only text view.
 * setScheduleTitle stores the title, sets dirty bit 0x1 and requests a rebind. executeBindings
 * takes and clears the mask under the lock and, if bit 0x1 or the invalidate-all bit 0x2 is set,
 * writes the title to the root view.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemSectionsSubTitleBindingImpl extends ItemSectionsSubTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is reachable by id alone. The only slot is the root.
        sViewsWithIds = null;
    }
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView0;

    public ItemSectionsSubTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot holds the root text view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSectionsSubTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.valberix.project.ux.components.SKLTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces the text to be rebound even if no title was ever set.
                mDirtyFlags = 0x2L;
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
        // 37 is the title's id. Any other id returns false.
        if (37 == variableId) {
            setScheduleTitle((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setScheduleTitle(@Nullable java.lang.CharSequence ScheduleTitle) {
        this.mScheduleTitle = ScheduleTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset happen together under the lock, so a title set during the bind
        // causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence scheduleTitle = mScheduleTitle;
        // The test mask 0x3 covers both the title bit and the invalidate-all bit. A null title
        // clears the text.
        if ((dirtyFlags & 0x3L) != 0) {
            // set textViewText
            TextViewBindingAdapter.setText(this.mboundView0, scheduleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scheduleTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
