/*
 * Shows the order's observable countDownPay text in the root text view, and shows that view only
 * while the order status is 1. setOrder and the countDownPay callback set dirty bits and request a
 * rebind, and executeBindings reads only what those bits require. Bit 0x1 marks a new countDownPay
 * value, 0x2 a new order and 0x4 a full refresh; 0x8 and 0x10 exist only within a pass.
 */
package com.valberix.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemOrderCountDownBindingImpl extends ItemOrderCountDownBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemOrderCountDownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemOrderCountDownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is slot 0 and becomes tvCountDown; the single observable slot is used for
        // countDownPay.
        super(bindingComponent, root, 1
            , (com.valberix.project.ux.components.SKLTextView) bindings[0]
            );
        this.tvCountDown.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks 0x7 and 0x6, so the next pass rewrites both text and
                // visibility.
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
        // Only id 35 is accepted; any other id returns false and nothing is stored.
        if (35 == variableId) {
            setOrder((com.valberix.project.backend.beans.OrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable com.valberix.project.backend.beans.OrderBean Order) {
        this.mOrder = Order;
        synchronized(this) {
            // 0x2 falls in both masks, so a new order rereads the status and the countDownPay
            // field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderCountDownPay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderCountDownPay(androidx.databinding.ObservableField<java.lang.String> OrderCountDownPay, int fieldId) {
        // A new countDownPay value arrives as field id 0 and sets bit 0x1. That bit appears only
        // in mask 0x7, so only the text is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int orderStatus = 0;
        int orderStatusCountDownStatus10 = 0;
        com.valberix.project.backend.beans.OrderBean order = mOrder;
        androidx.databinding.ObservableField<java.lang.String> orderCountDownPay = null;
        boolean orderStatusCountDownStatus1 = false;
        java.lang.String orderCountDownPayGet = null;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps bits set by a concurrent setter
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // The status is read only for a new order or a full refresh; on a pure countDownPay
            // change it stays 0 and the flag stays false.
            if ((dirtyFlags & 0x6L) != 0) {



                if (order != null) {
                    // read order.status
                    orderStatus = order.getStatus();
                }


                // read order.status == 1
                orderStatusCountDownStatus1 = (orderStatus == 1);
            }
                if (order != null) {
                    // read order.countDownPay
                    orderCountDownPay = order.getCountDownPay();
                }
                // Slot 0 follows the current order's countDownPay field and is released when the
                // order or field is null, so a replaced order's countdown no longer triggers
                // rebinds.
                updateRegistration(0, orderCountDownPay);


                if (orderCountDownPay != null) {
                    // read order.countDownPay.get()
                    orderCountDownPayGet = orderCountDownPay.get();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(orderStatusCountDownStatus1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read order.status == 1?@android:integer/VISIBLE:@android:integer/GONE
                orderStatusCountDownStatus10 = ((orderStatusCountDownStatus1) ? (0) : (8));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountDown, orderCountDownPayGet);
        }
        // The visibility value is computed on every pass, but on a pure countDownPay change it
        // would come from the default status 0. This mask keeps it from being applied then. Status
        // 1 gives VISIBLE (0); any other status, or a null order, gives GONE (8).
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvCountDown.setVisibility(orderStatusCountDownStatus10);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
