/*
 * Concrete binding that shows a Rule's content in the single text view of the item_coupon_rule
 * layout. setCouponRule, or setVariable with id 28, stores the rule and raises flag 0x1, while
 * invalidateAll raises flag 0x2. The next executeBindings, run after requestRebind, reads
 * getContent once and writes it to mboundView1. The flags are read and cleared under
 * synchronized(this), so a concurrent setter is not lost.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCouponRuleBindingImpl extends ItemCouponRuleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no id-only views. Both slots of the 2-element array come from bound views: the
        // root at 0 and the text view at 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView1;

    public ItemCouponRuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCouponRuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags used to find the views during mapBindings. setRootTag then ties the root
        // to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.valberix.project.ux.components.SKLTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the refresh bit is set; executeBindings treats it the same as a rule
                // change.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the only id accepted; any other id returns false.
        if (28 == variableId) {
            setCouponRule((com.valberix.project.backend.beans.Rule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCouponRule(@Nullable com.valberix.project.backend.beans.Rule CouponRule) {
        // The rule is stored before the flag is raised, so the scheduled rebind reads the new
        // rule.
        this.mCouponRule = CouponRule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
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
            // The flags are taken and cleared in one locked step. A setter that runs after this
            // raises them again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String couponRuleContent = null;
        com.valberix.project.backend.beans.Rule couponRule = mCouponRule;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null rule leaves couponRuleContent null, so the text view is cleared rather
                // than keeping old text.
                if (couponRule != null) {
                    // read couponRule.content
                    couponRuleContent = couponRule.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Written on every pass where either bit is set, including after invalidateAll alone,
            // using the current rule.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, couponRuleContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): couponRule
        flag 1 (0x2L): null
    flag mapping end*/
}
