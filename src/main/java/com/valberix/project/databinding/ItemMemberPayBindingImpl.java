/*
 * Concrete binding for item_member_pay that writes the bean's payDes into tvPay and only exposes
 * the other five views. The constructor maps seven views, hands six to the parent in its parameter
 * order, and schedules a first pass. setBean raises bit 0x1 and invalidateAll sets 0x2, and
 * executeBindings takes both bits under the instance lock and rewrites the text when either is
 * set. mDirtyFlags is the state shared by the setters and executeBindings, and each read or write
 * of it holds the lock.
 */
package com.valberix.project.databinding;
import com.valberix.project.R;
import com.valberix.project.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

/**
 * Shows bean.payDes on the pay button; the rest is set by the caller.
 */
public class ItemMemberPayBindingImpl extends ItemMemberPayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without expressions are found by resource id, and each number is that view's slot
        // in the bindings array, after the root at 0 and tvPay at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wechatPay, 2);
        sViewsWithIds.put(R.id.ivWechat, 3);
        sViewsWithIds.put(R.id.aliPay, 4);
        sViewsWithIds.put(R.id.ivAli, 5);
        sViewsWithIds.put(R.id.tvPrivacy, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemMemberPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, tvPay and the five views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMemberPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: aliPay is slot 4,
        // ivAli 5, ivWechat 3, tvPay 1, tvPrivacy 6, wechatPay 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.valberix.project.ux.components.SKLTextView) bindings[1]
            , (com.valberix.project.ux.components.SKLTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPay.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and dropping a pending 0x1 bit loses nothing
                // because the mask 0x3 reads the bean either way.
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
        // Any other id returns false, so the caller can tell the variable was not taken.
        if (BR.bean == variableId) {
            setBean((com.valberix.project.backend.beans.LearnCardSubmitBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.valberix.project.backend.beans.LearnCardSubmitBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // The bit is raised after the field is assigned, so the next pass reads the new bean.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step means a setBean that arrives while views are
            // being updated raises its bit again and causes another pass.
            mDirtyFlags = 0;
        }
        // The field is read once so the whole pass uses the same bean.
        com.valberix.project.backend.beans.LearnCardSubmitBean bean = mBean;
        java.lang.String beanPayDes = null;

        // Mask 0x3 covers the bean bit and the full-pass bit; right after construction the flags
        // are 0x2, so the text is written even though no bean is set yet.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no bean, beanPayDes stays null and tvPay ends up with empty text.
                if (bean != null) {
                    // read bean.payDes
                    beanPayDes = bean.getPayDes();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPay, beanPayDes);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
