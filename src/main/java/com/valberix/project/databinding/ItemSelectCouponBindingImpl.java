/*
 * Binds a CouponBean onto a selectable coupon row. The row shows the coupon's value string, a unit
 * label chosen by the discount flag, its duration, its name and its description. setCouponSelect
 * stores the bean, sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the
 * mask under the lock. If bit 0x1 or the invalidate-all bit 0x2 is set, it reads the bean,
 * resolves the label string from resources and writes all five text views together.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valberix.project.R;
import com.valberix.project.backend.beans.CouponBean;

public class ItemSelectCouponBindingImpl extends ItemSelectCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The four views that have ids but no expressions get fixed slots 6 through 9. The
        // constructor casts them from those slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view4, 6);
        sViewsWithIds.put(R.id.view5, 7);
        sViewsWithIds.put(R.id.vLine, 8);
        sViewsWithIds.put(R.id.iv_select, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView1;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView2;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView5;

    public ItemSelectCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array, covering slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 3 and 4 hold the name and description views. Slots 1, 2 and 5 are kept privately below
     * for the value, label and duration.
     */
    private ItemSelectCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (com.valberix.project.ux.components.SKLTextView) bindings[3]
            , (com.valberix.project.ux.components.SKLTextView) bindings[4]
            , (com.valberix.project.ux.components.DotDashView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.valberix.project.ux.components.SKLTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.valberix.project.ux.components.SKLTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (com.valberix.project.ux.components.SKLTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.textView16.setTag(null);
        this.textView17.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full rebind, and the 0x3 test below covers it.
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
        // 23 is the coupon's id, the same id passed to notifyPropertyChanged. Any other id returns
        // false.
        if (23 == variableId) {
            setCouponSelect((CouponBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCouponSelect(@Nullable CouponBean CouponSelect) {
        this.mCouponSelect = CouponSelect;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset happen together under the lock, so a coupon set during the bind
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean couponSelectIsDiscount = false;
        java.lang.String couponSelectString = null;
        java.lang.String couponSelectName = null;
        java.lang.String viewRootResourcesGetStringCouponSelectIsDiscountCoupon_favourableCoupon_unit = null;
        com.valberix.project.backend.beans.CouponBean couponSelect = mCouponSelect;
        java.lang.String couponSelectDesp = null;
        java.lang.String couponSelectDuration = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null coupon, every string stays null and isDiscount stays false.
                if (couponSelect != null) {
                    // read couponSelect.desp
                    couponSelectDesp = couponSelect.getDesp();
                    // read couponSelect.string
                    couponSelectString = couponSelect.getString();
                    // read couponSelect.isDiscount
                    couponSelectIsDiscount = couponSelect.getIsDiscount();
                    // read couponSelect.name
                    couponSelectName = couponSelect.getName();
                    // read couponSelect.duration
                    couponSelectDuration = couponSelect.getDuration();
                }
            // Bit 0x8 records a discount coupon and 0x4 a unit coupon. The label that follows is
            // loaded through mboundView2's resources. For example, isDiscount true selects
            // coupon_favourable, while false or a null coupon selects coupon_unit.
            if((dirtyFlags & 0x3L) != 0) {
                if(couponSelectIsDiscount) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read couponSelect.isDiscount ? @string/coupon_favourable : @string/coupon_unit
                viewRootResourcesGetStringCouponSelectIsDiscountCoupon_favourableCoupon_unit = ((couponSelectIsDiscount) ? (mboundView2.getResources().getString(R.string.coupon_favourable)) : (mboundView2.getResources().getString(R.string.coupon_unit)));
        }
        // All five texts are written in one pass. A null coupon clears four of them and leaves
        // only the unit label.
        if ((dirtyFlags & 0x3L) != 0) {
            // set textViewText
            TextViewBindingAdapter.setText(this.mboundView1, couponSelectString);
            // set textViewText
            TextViewBindingAdapter.setText(this.mboundView2, viewRootResourcesGetStringCouponSelectIsDiscountCoupon_favourableCoupon_unit);
            // set textViewText
            TextViewBindingAdapter.setText(this.mboundView5, couponSelectDuration);
            // set textViewText
            TextViewBindingAdapter.setText(this.textView16, couponSelectName);
            // set textViewText
            TextViewBindingAdapter.setText(this.textView17, couponSelectDesp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): couponSelect
        flag 1 (0x2L): null
    flag mapping end*/
}
