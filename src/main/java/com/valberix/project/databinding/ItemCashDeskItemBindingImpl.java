/*
 * Shows a CashDeskItemBean as a title and value pair in the item_cash_desk_item layout.
 * setCashItem stores the bean, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings copies and clears the flags under the lock, then, if either bit is set, writes
 * the title into SKLTextView18 and the value into the unexposed mboundView2.
 */
package com.valberix.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCashDeskItemBindingImpl extends ItemCashDeskItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView2;

    public ItemCashDeskItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 is SKLTextView18 and 2 is mboundView2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCashDeskItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valberix.project.ux.components.SKLTextView) bindings[1]
            );
        this.SKLTextView18.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.valberix.project.ux.components.SKLTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the null entry in the flag mapping; it is inside the 0x3 mask, so both
                // texts are rewritten.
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
        // Id 18 is the only id accepted; others return false. A value of the wrong type throws
        // ClassCastException.
        if (18 == variableId) {
            setCashItem((com.valberix.project.profile.order.CashDeskItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCashItem(@Nullable com.valberix.project.profile.order.CashDeskItemBean CashItem) {
        // The OR keeps other pending bits, and property 18 listeners are notified before the
        // rebind is scheduled.
        this.mCashItem = CashItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter running during this pass is
            // applied on the next pass.
            mDirtyFlags = 0;
        }
        // The value is a CharSequence, so it can carry styled text, while the title is a plain
        // String.
        java.lang.CharSequence cashItemValue = null;
        com.valberix.project.profile.order.CashDeskItemBean cashItem = mCashItem;
        java.lang.String cashItemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves both values null, and both views receive null text.
                if (cashItem != null) {
                    // read cashItem.value
                    cashItemValue = cashItem.getValue();
                    // read cashItem.title
                    cashItemTitle = cashItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.SKLTextView18, cashItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cashItemValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cashItem
        flag 1 (0x2L): null
    flag mapping end*/
}
