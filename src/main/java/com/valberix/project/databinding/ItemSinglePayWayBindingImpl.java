/*
 * Fills a payment-option row from one BankInfoBean. The bank name goes into one text view and the
 * abbreviation into another, and the abbreviation and a second label are shown only when the bank
 * type is 1. setBean stores the bean, marks bit 0x1 and requests a rebind. executeBindings later
 * takes the bits under the lock and, if the bean bit or the full-rebind bit 0x2 is set, recomputes
 * and writes all four view properties together.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;

public class ItemSinglePayWayBindingImpl extends ItemSinglePayWayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 6 are views found by id. Slot 0 is the root and slots 1 to 3 are the directly
        // bound text views, which gives seven slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView6, 4);
        sViewsWithIds.put(R.id.ll_layout, 5);
        sViewsWithIds.put(R.id.ivWeChat, 6);
    }

    // views
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView1;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView2;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView3;

    public ItemSinglePayWayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSinglePayWayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: imageView6 is slot 4,
        // ivWeChat slot 6, llLayout slot 5, and the root at slot 0 becomes weChatPay.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mboundView1 = (com.valberix.project.ux.components.SKLTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.valberix.project.ux.components.SKLTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.valberix.project.ux.components.SKLTextView) bindings[3];
        this.mboundView3.setTag(null);
        // The root is a bound view here, so its marker tag is cleared before setRootTag stores
        // this binding on it.
        this.weChatPay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means rebind everything. executeBindings tests 0x3, which covers both this
                // bit and the bean bit.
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
        // Only id 33, the id setBean notifies with, is accepted. Any other id returns false and
        // nothing is stored.
        if (33 == variableId) {
            setBean((com.valberix.project.backend.beans.BankInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.valberix.project.backend.beans.BankInfoBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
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
            // Copying and zeroing the flags together under the lock means a setBean call made
            // during the pass schedules a new pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valberix.project.backend.beans.BankInfoBean bean = mBean;
        java.lang.String textBINDINGBeanBankName = null;
        boolean beanBankTypeInt1 = false;
        int integerType = 0;
        java.lang.String textBINDINGBeanAbbreviation = null;
        int beanBankTypeInt1ViewVISIBLEViewGONE = 0;

        // Every read from the bean is null-guarded. Example: a null bean gives null texts and a
        // type of 0, so both labels become GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                // read bean == null ? null : bean.bankName
                textBINDINGBeanBankName = ((bean == null) ? (null) : (bean.getBankName()));
                // read bean == null ? 0 : bean.bankType
                integerType = ((bean == null) ? (0) : (bean.getBankType()));
                // read bean == null ? null : bean.abbreviation
                textBINDINGBeanAbbreviation = ((bean == null) ? (null) : (bean.getAbbreviation()));


                // read bean.bankType == 1
                beanBankTypeInt1 = (integerType) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(beanBankTypeInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read bean.bankType == 1 ? View.VISIBLE : View.GONE
                beanBankTypeInt1ViewVISIBLEViewGONE = ((beanBankTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All four writes share one mask, so any bean change rewrites the whole row. Example:
        // bankType 1 makes mboundView2 and mboundView3 VISIBLE, while bankType 2 hides both and
        // mboundView1 still shows the name.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, textBINDINGBeanBankName);
            this.mboundView2.setVisibility(beanBankTypeInt1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, textBINDINGBeanAbbreviation);
            this.mboundView3.setVisibility(beanBankTypeInt1ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag 2 (0x4L): bean.bankType == 1 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): bean.bankType == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
