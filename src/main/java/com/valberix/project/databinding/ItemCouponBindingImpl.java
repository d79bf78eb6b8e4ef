/*
 * Binds one coupon item. A CouponBean comes in through setCoupon or setVariable and is marked
 * dirty. On the next rebind, executeBindings reads its fields once and pushes them to the views.
 * The coupon's string, duration, name and description fill text views. The numeric status picks
 * the image and visibility of mboundView7, the visibility of tvDetail and the background of view4,
 * while isDiscount picks which string resource mboundView3 shows. mDirtyFlags is the state shared
 * between the setters and executeBindings, guarded by synchronized(this). Bit 0x1 means the coupon
 * changed, bit 0x2 means a full refresh was requested, and either one triggers the same full
 * update.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;

public class ItemCouponBindingImpl extends ItemCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views carry an id but no binding expression. mapBindings stores view5 at slot 9
        // and vLine at slot 10, which is why the bindings array has 11 slots, numbered 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view5, 9);
        sViewsWithIds.put(R.id.vLine, 10);
    }
    // views
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView2;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView3;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;

    public ItemCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array indexed by binding slot.
        // The private constructor casts each slot to its view type, so every slot number here must
        // match the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.valberix.project.ux.components.SKLTextView) bindings[4]
            , (com.valberix.project.ux.components.SKLTextView) bindings[5]
            , (com.valberix.project.ux.components.SKLTextView) bindings[8]
            , (com.valberix.project.ux.components.DotDashView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[9]
            );
        // Clearing the tags that the binding layout used to locate each view leaves those tags
        // free. setRootTag then links the root view back to this binding.
        this.clParent.setTag(null);
        this.mboundView2 = (com.valberix.project.ux.components.SKLTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.valberix.project.ux.components.SKLTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (com.valberix.project.ux.components.SKLTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.textView16.setTag(null);
        this.textView17.setTag(null);
        this.tvDetail.setTag(null);
        this.view4.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are filled even if setCoupon is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of ORing them: 0x2 alone is enough, because
                // executeBindings treats any bit in 0x3 as a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit, coupon or refresh, counts as pending until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 40 is the only id this binding accepts. Any other id leaves everything untouched and
        // returns false, so the caller can tell the variable was not applied.
        if (40 == variableId) {
            setCoupon((com.valberix.project.backend.beans.CouponBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCoupon(@Nullable com.valberix.project.backend.beans.CouponBean Coupon) {
        // The field is written before the flag is raised, so the rebind scheduled below reads the
        // new coupon. Passing null is allowed and clears every coupon text.
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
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
            // The flags are copied and reset under the lock. A setter that runs during the bind
            // then raises new flags for a later pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String couponDesp = null;
        boolean couponIsAvailable = false;
        boolean couponIsInvalid = false;
        java.lang.String couponDuration = null;
        java.lang.String couponString = null;
        boolean couponIsUsed = false;
        int androidxDatabindingViewDataBindingSafeUnboxCouponStatus = 0;
        java.lang.String textViewAndroidStringThis00VIEWType = null;
        com.valberix.project.backend.beans.CouponBean coupon = mCoupon;
        boolean couponIsDiscount = false;
        java.lang.String couponName = null;
        int viewGONEViewVISIBLE = 0;
        int couponIsAvailableViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable couponIsUsedViewDrawableIcCouponUsedViewDrawableIcCouponExpire = null;
        android.graphics.drawable.Drawable couponIsInvalidViewDrawableIcCouponInvalidViewDrawableIcCouponValid = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null coupon every read is skipped. The texts stay null and the status
                // stays 0, which matches none of 1, 2 or 3.
                if (coupon != null) {
                    // read coupon.duration
                    couponDuration = coupon.getDuration();
                    // read coupon.name
                    couponName = coupon.getName();
                    // read coupon.desp
                    couponDesp = coupon.getDesp();
                    // read coupon.isDiscount
                    couponIsDiscount = coupon.getIsDiscount();
                    // read coupon.status
                    androidxDatabindingViewDataBindingSafeUnboxCouponStatus = coupon.getStatus();
                    // read coupon.string
                    couponString = coupon.getString();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(couponIsDiscount) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read coupon.status == 3
                couponIsInvalid = androidxDatabindingViewDataBindingSafeUnboxCouponStatus == 3;
                // read coupon.status == 1
                couponIsAvailable = androidxDatabindingViewDataBindingSafeUnboxCouponStatus == 1;
                // read coupon.status == 2
                couponIsUsed = androidxDatabindingViewDataBindingSafeUnboxCouponStatus == 2;
                if((dirtyFlags & 0x3L) != 0) {
                    if(couponIsInvalid) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(couponIsAvailable) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(couponIsUsed) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    // Status 1 hides mboundView7 entirely, so its drawable is only seen for other
                    // statuses. Status 0 or 3 shows it with ic_coupon_expire, because couponIsUsed
                    // is false.
                    if(couponIsAvailable) {
                            // read View.GONE
                            viewGONEViewVISIBLE = android.view.View.GONE;
                    }
                    else {
                            // read View.VISIBLE
                            viewGONEViewVISIBLE = android.view.View.VISIBLE;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    // tvDetail is the inverse of mboundView7: it is visible only for status 1.
                    if(couponIsAvailable) {
                            // read View.VISIBLE
                            couponIsAvailableViewVISIBLEViewGONE = android.view.View.VISIBLE;
                    }
                    else {
                            // read View.GONE
                            couponIsAvailableViewVISIBLEViewGONE = android.view.View.GONE;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(couponIsUsed) {
                            // read R.drawable.ic_coupon_used
                            couponIsUsedViewDrawableIcCouponUsedViewDrawableIcCouponExpire = getDrawableFromResource(mboundView7, R.drawable.ic_coupon_used);
                    }
                    else {
                            // read R.drawable.ic_coupon_expire
                            couponIsUsedViewDrawableIcCouponUsedViewDrawableIcCouponExpire = getDrawableFromResource(mboundView7, R.drawable.ic_coupon_expire);
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    // view4's background depends only on status 3; statuses 0, 1 and 2 all get
                    // ic_coupon_valid.
                    if(couponIsInvalid) {
                            // read R.drawable.ic_coupon_invalid
                            couponIsInvalidViewDrawableIcCouponInvalidViewDrawableIcCouponValid = getDrawableFromResource(view4, R.drawable.ic_coupon_invalid);
                    }
                    else {
                            // read R.drawable.ic_coupon_valid
                            couponIsInvalidViewDrawableIcCouponInvalidViewDrawableIcCouponValid = getDrawableFromResource(view4, R.drawable.ic_coupon_valid);
                    }
                }
                // The string is resolved through mboundView3's resources, so it follows that
                // view's context. A null coupon leaves isDiscount false and shows coupon_unit.
                if (couponIsDiscount) {
                    textViewAndroidStringThis00VIEWType = mboundView3.getResources().getString(R.string.coupon_favourable);
                } else {
                    textViewAndroidStringThis00VIEWType = mboundView3.getResources().getString(R.string.coupon_unit);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All views are written together whenever either flag bit is set, with no per-field
            // comparison. Every setCoupon call therefore rewrites all nine view properties.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, couponString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, textViewAndroidStringThis00VIEWType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, couponDuration);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, couponIsUsedViewDrawableIcCouponUsedViewDrawableIcCouponExpire);
            this.mboundView7.setVisibility(viewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView16, couponName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView17, couponDesp);
            this.tvDetail.setVisibility(couponIsAvailableViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.view4, couponIsInvalidViewDrawableIcCouponInvalidViewDrawableIcCouponValid);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coupon
        flag 1 (0x2L): null
    flag mapping end*/
}
