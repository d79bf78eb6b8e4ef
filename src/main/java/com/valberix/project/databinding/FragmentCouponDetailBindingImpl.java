/*
 * Binds the coupon-detail layout: a root LinearLayout holding an included coupon item and a rule
 * text view. Each setter marks a bit in mDirtyFlags and schedules a rebind; executeBindings then
 * takes and clears those bits under the lock and updates only the views whose inputs changed. The
 * coupon is handed to the included ItemCouponBinding, which this binding also invalidates, checks
 * for pending work, flushes and gives its lifecycle owner, so the two rebind together.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valberix.project.R;
import com.valberix.project.ux.components.SKLTextView;

public class FragmentCouponDetailBindingImpl extends FragmentCouponDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five binding slots; the root at slot 0 includes the item_coupon layout, whose binding
        // lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
                0, new String[]{"item_coupon"},
                new int[]{2},
                new int[]{R.layout.item_coupon});
        // Views that have ids but no expressions; mapBindings puts them in slots 3 and 4 for the
        // superclass fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_num, 3);
        sViewsWithIds.put(R.id.rv_rules, 4);
    }
    @NonNull
    private final ItemCouponBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final SKLTextView mboundView1;

    public FragmentCouponDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Slot order from mapBindings: 0 root, 1 rule text, 2 included coupon binding, 3 order number,
     * 4 rules list. The 0 passed to super means no observable fields are tracked.
     */
    private FragmentCouponDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.valberix.project.ux.components.IndicatorRecyclerView) bindings[4]
                , (com.valberix.project.ux.components.SKLTextView) bindings[3]
        );
        this.mboundView0 = (ItemCouponBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // mapBindings found these views by their tags; once the references are held the tags are
        // cleared.
        this.mboundView01.setTag(null);
        this.mboundView1 = (SKLTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so the all-ones default of mDirtyFlags is
        // replaced here by the single invalidate-all bit.
        invalidateAll();
    }

    /**
     * Bit 0x4 stands for everything; it matches both the 0x5 and 0x6 tests in executeBindings, so
     * the next pass rewrites the rule text and pushes the coupon again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the included coupon binding still has work queued.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its setter, 17 to setRule and 40 to setCoupon; any other id returns
     * false so the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setRule((com.valberix.project.backend.beans.CouponUseBean) variable);
        } else if (40 == variableId) {
            setCoupon((com.valberix.project.backend.beans.CouponBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 marks the rule dirty; notifyPropertyChanged alerts listeners on this binding and
     * requestRebind schedules executeBindings.
     */
    @Override
    public void setRule(@Nullable com.valberix.project.backend.beans.CouponUseBean Rule) {
        this.mRule = Rule;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setCoupon(@Nullable com.valberix.project.backend.beans.CouponBean Coupon) {
        this.mCoupon = Coupon;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * Passes the owner on so the included binding follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are registered here, so a field change never dirties this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rulemDes = null;
        java.lang.String ruleText = null;
        com.valberix.project.backend.beans.CouponUseBean Rule = mRule;
        boolean rulemDesEmpty = false;
        com.valberix.project.backend.beans.CouponBean Coupon = mCoupon;

        // 0x5 is the rule bit or the invalidate-all bit. A null rule gives a null desp, which
        // TextUtils.isEmpty treats as empty, so the coupon_rule string is shown.
        if ((dirtyFlags & 0x5L) != 0) {


            if (Rule != null) {
                // read rule.desp
                rulemDes = Rule.getDesp();
            }


            // read TextUtils.isEmpty(rule.desp)
            rulemDesEmpty = android.text.TextUtils.isEmpty(rulemDes);
            if ((dirtyFlags & 0x5L) != 0) {
                if (rulemDesEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // fall back to the default rule text when rule.desp is empty
            ruleText = rulemDesEmpty ? this.mboundView1.getResources().getString(R.string.coupon_rule) : rulemDes;
        }

        // 0x6 is the coupon bit or the invalidate-all bit; a null coupon is passed through
        // unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setCoupon(Coupon);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ruleText);
        }
        // Runs any pending work of the included binding in this same pass.
        executeBindingsOn(mboundView0);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
