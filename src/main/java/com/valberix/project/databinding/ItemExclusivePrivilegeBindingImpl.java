/*
 * Concrete binding for item_exclusive_privilege that shows tvPay only while the bound MemberBean
 * is not a member. setBean stores the bean, sets dirty bit 0x1, notifies listeners and requests a
 * rebind. executeBindings then reads isMember and sets tvPay's visibility. Bit 0x2 is the
 * invalidate-all bit, and either bit re-runs that visibility step.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;

public class ItemExclusivePrivilegeBindingImpl extends ItemExclusivePrivilegeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views with ids appear here; slot 0 is the root and slot 1 is tvPay, which is not in
        // this map. Note that the id textView1 fills slot 2, which becomes the tvTitle field.
        sViewsWithIds.put(R.id.textView1, 2);
        sViewsWithIds.put(R.id.vBg, 3);
        sViewsWithIds.put(R.id.ll_one, 4);
        sViewsWithIds.put(R.id.icon1, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.ll_two, 7);
        sViewsWithIds.put(R.id.icon2, 8);
        sViewsWithIds.put(R.id.ll_three, 9);
        sViewsWithIds.put(R.id.icon3, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemExclusivePrivilegeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemExclusivePrivilegeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots in the parent's alphabetical parameter order, for example icon1
        // from slot 5 and llThree from slot 9.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.valberix.project.ux.components.SKLTextView) bindings[1]
            , (com.valberix.project.ux.components.SKLTextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvPay has a bound expression, so its tag is cleared the same way as the root's.
        this.tvPay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit; it falls inside the 0x3 mask that executeBindings
            // checks.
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
        // 33 is the same id that setBean passes to notifyPropertyChanged; any other id leaves the
        // binding unchanged and returns false.
        if (33 == variableId) {
            setBean((com.valberix.project.backend.beans.MemberBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.valberix.project.backend.beans.MemberBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR-ing rather than assigning keeps an invalidate-all bit that is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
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
            mDirtyFlags = 0;
        }
        com.valberix.project.backend.beans.MemberBean bean = mBean;
        int bindingBeanViewVISIBLEViewGONE = 0;

        // Runs when the bean was replaced (0x1) or everything was invalidated (0x2). A null bean
        // counts as not a member, so tvPay becomes VISIBLE; a bean whose isMember() is true gives
        // GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                boolean beanMember = false;
                if (bean != null) {
                    // read bean.member
                    beanMember = bean.isMember();
                }

                // read !bean.member
                boolean beanMemberNot = !beanMember;
                if ((dirtyFlags & 0x3L) != 0) {
                    // Bits 0x4 and 0x8 record which branch was taken, but only in the local copy,
                    // and this method does not read them again.
                    dirtyFlags |= beanMemberNot ? 0x8L : 0x4L;
                }

                // read !bean.member ? View.VISIBLE : View.GONE
                bindingBeanViewVISIBLEViewGONE = ((beanMemberNot) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The guard uses the same 0x3 mask as the computation above, so the visibility is
            // written only when it was just computed.
            this.tvPay.setVisibility(bindingBeanViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag 2 (0x4L): !bean.member ? View.VISIBLE : View.GONE
        flag 3 (0x8L): !bean.member ? View.VISIBLE : View.GONE
    flag mapping end*/
}
