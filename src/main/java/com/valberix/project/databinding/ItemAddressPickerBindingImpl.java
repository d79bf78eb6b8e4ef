/*
 * Writes the name of an AddressData into the layout's only view, a root SKLTextView.
 * setAddressData stores the value, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings copies and clears the flags under the lock and, if either bit is set, pushes the
 * name into the text view.
 */
package com.valberix.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemAddressPickerBindingImpl extends ItemAddressPickerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView0;

    public ItemAddressPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root SKLTextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemAddressPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // Bit 0x2 is the entry listed as null in the flag mapping below; it is inside the
                // 0x3 mask, so a full refresh rewrites the text.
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
        // Only id 34 is handled; any other id returns false and changes nothing.
        if (34 == variableId) {
            setAddressData((com.valberix.project.profile.address.AddressData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddressData(@Nullable com.valberix.project.profile.address.AddressData AddressData) {
        // The OR keeps an already pending invalidate bit, and property 34 listeners are told
        // before the rebind is scheduled.
        this.mAddressData = AddressData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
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
            // Copying and clearing under the lock means a concurrent setter's bit is kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String addressDataName = null;
        com.valberix.project.profile.address.AddressData addressData = mAddressData;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null data, the name stays null and null is passed to setText.
                if (addressData != null) {
                    // read addressData.name
                    addressDataName = addressData.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, addressDataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addressData
        flag 1 (0x2L): null
    flag mapping end*/
}
