/*
 * Keeps tvCountDown showing the text of the order's countDownPay observable. setOrder stores the
 * order, sets a dirty bit and schedules a rebind. A change to the observed string arrives through
 * onFieldChange and sets its own bit. executeBindings then reads the order again, re-registers the
 * listener on its current countDownPay and writes the string to tvCountDown.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;
import com.valberix.project.backend.beans.OrderBean;

public class FragmentCashDeskBindingImpl extends FragmentCashDeskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvCountDown is not listed; it fills slot 1 through its tag, while slots 2 and 3 come
        // from these ids.
        sViewsWithIds.put(R.id.rv_payment_list, 2);
        sViewsWithIds.put(R.id.tv_pay, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCashDeskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCashDeskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field, the countDownPay string, watched as local field 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.valberix.project.ux.components.SKLTextView) bindings[1]
            , (com.valberix.project.ux.components.SKLTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCountDown.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 alone lies inside the 0x7 mask, so the first pass fills tvCountDown.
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
        // Only variable id 35 is accepted; other ids return false, telling the caller this layout
        // does not use that variable.
        if (35 == variableId) {
            setOrder((OrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable OrderBean Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Flag 0x2 marks a new order, which forces a fresh read of its countDownPay.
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
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x1 marks the string change; like 0x2 and 0x4, it falls inside mask
                    // 0x7, so each of the three flags rewrites the text.
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        com.valberix.project.backend.beans.OrderBean order = mOrder;
        java.lang.String countDownPay = null;
        androidx.databinding.ObservableField<java.lang.String> orderCountDownPay = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (order != null) {
                    // read order.countDownPay
                    orderCountDownPay = order.getCountDownPay();
                }
                // With a null order, the null passed here drops the listener on the previous
                // order's field, so its later changes no longer reach this binding.
                updateRegistration(0, orderCountDownPay);


                if (orderCountDownPay != null) {
                    // read order.countDownPay.get()
                    countDownPay = orderCountDownPay.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: the string changes, so the flags become 0x1, 0x1 & 0x7 is nonzero, and the
            // new text is written.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountDown, countDownPay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order.countDownPay
        flag 1 (0x2L): order
        flag 2 (0x4L): null
    flag mapping end*/
}
