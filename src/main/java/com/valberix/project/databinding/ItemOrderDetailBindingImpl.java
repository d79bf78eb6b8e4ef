/*
 * Fills the item_order_detail views from an order, an optional coupon and a coupon flag, using a
 * bit mask so that only changed parts are refreshed. Each setter stores its value, sets one dirty
 * bit and requests a rebind. When the rebind runs, executeBindings takes and clears the mask under
 * a lock, computes texts and visibilities from the stored values, and writes only the view groups
 * whose bits are set. The order supplies status, number, prices, times and pay channel, and
 * decides which price and payment rows show; the flag and the coupon decide the coupon row and its
 * text.
 */
package com.valberix.project.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;
import com.valberix.project.backend.beans.CouponBean;
import com.valberix.project.backend.beans.OrderBean;

public class ItemOrderDetailBindingImpl extends ItemOrderDetailBinding {

    /**
     * Views are located by index. Views carrying expressions occupy slots 0 to 12, and the id
     * table below puts the remaining id-only views in slots 13 to 22. The layout includes no other
     * layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.SKLTextView2, 13);
        sViewsWithIds.put(R.id.tvCreateTime, 14);
        sViewsWithIds.put(R.id.vDivider, 15);
        sViewsWithIds.put(R.id.view16, 16);
        sViewsWithIds.put(R.id.SKLTextView4, 17);
        sViewsWithIds.put(R.id.SKLTextView6, 18);
        sViewsWithIds.put(R.id.view17, 19);
        sViewsWithIds.put(R.id.SKLTextView7, 20);
        sViewsWithIds.put(R.id.view18, 21);
        sViewsWithIds.put(R.id.SKLTextView8, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView10;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView12;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView4;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView5;
    @NonNull
    private final com.valberix.project.ux.components.SKLTextView mboundView6;

    public ItemOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the size of the slot array: one slot for each view from index 0 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor's parameters: slot 1 becomes SKLTextView,
        // slot 13 becomes SKLTextView2, slot 2 becomes tvPayedTime, and so on. A count of 0 local
        // fields means no observable objects are watched.
        super(bindingComponent, root, 0
            , (com.valberix.project.ux.components.SKLTextView) bindings[1]
            , (com.valberix.project.ux.components.SKLTextView) bindings[13]
            , (com.valberix.project.ux.components.SKLTextView) bindings[7]
            , (com.valberix.project.ux.components.SKLTextView) bindings[17]
            , (com.valberix.project.ux.components.SKLTextView) bindings[8]
            , (com.valberix.project.ux.components.SKLTextView) bindings[18]
            , (com.valberix.project.ux.components.SKLTextView) bindings[20]
            , (com.valberix.project.ux.components.SKLTextView) bindings[22]
            , (com.valberix.project.ux.components.SKLTextView) bindings[11]
            , (com.valberix.project.ux.components.SKLTextView) bindings[9]
            , (com.valberix.project.ux.components.SKLTextView) bindings[14]
            , (com.valberix.project.ux.components.SKLTextView) bindings[2]
            , (com.valberix.project.ux.components.SKLTextView) bindings[3]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            );
        // The expression views carried slot markers in their tags; once the views are mapped into
        // fields, those tags are cleared.
        this.SKLTextView.setTag(null);
        this.SKLTextView3.setTag(null);
        this.SKLTextView5.setTag(null);
        // These views receive bound values but are not in the id table, so they are kept in
        // private fields here instead of in the base class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.valberix.project.ux.components.SKLTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (com.valberix.project.ux.components.SKLTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (com.valberix.project.ux.components.SKLTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.valberix.project.ux.components.SKLTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.valberix.project.ux.components.SKLTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvActualPrice.setTag(null);
        this.tvCoupon.setTag(null);
        this.tvPayedTime.setTag(null);
        this.tvPayedWay.setTag(null);
        // setRootTag links the root view to this binding, so a later bind on the same view finds
        // it. invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. The masks 0x9, 0xb and 0xc all contain it, so the
                // next pass rewrites every view group whatever values changed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 36, 40 and 35 select setIsCoupon, setCoupon and setOrder. Any other id returns
        // false, so the caller knows the variable is not part of this layout. A value of the wrong
        // type makes the cast throw ClassCastException.
        if (36 == variableId) {
            setIsCoupon((Boolean) variable);
        }
        else if (40 == variableId) {
            setCoupon((CouponBean) variable);
        }
        else if (35 == variableId) {
            setOrder((OrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCoupon(@Nullable Boolean IsCoupon) {
        // Each setter follows the same order: store the value, set its bit under the lock, notify
        // observers, then request a rebind. The pass reads whatever value is stored at the moment
        // it runs, not the value passed here.
        this.mIsCoupon = IsCoupon;
        synchronized(this) {
            // Bit 0x1 marks the flag; the coupon uses 0x2 and the order uses 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setCoupon(@Nullable CouponBean Coupon) {
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable OrderBean Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means a setter running during this pass
        // sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works from one set of values.
        java.lang.Boolean isCoupon = mIsCoupon;
        com.valberix.project.backend.beans.CouponBean coupon = mCoupon;
        com.valberix.project.backend.beans.OrderBean order = mOrder;

        boolean isCouponBoolean = false;
        int orderStatusOneViewVISIBLEViewGONE = 0;
        java.lang.String orderStatusText = null;
        long orderPayTime = 0;
        java.lang.String order00ActualPrice = null;
        java.lang.String OrderPayChannel = null;
        int time0xAL0Long8OrderViewVISIBLEView = 0;
        java.lang.String OrderOrderNo = null;
        int orderStatus = 0;
        boolean orderStatusOne = false;
        java.lang.String orderTotalPrice = null;
        int couponViewVISIBLEViewGONE = 0;
        java.lang.String order0payedTime = null;
        java.lang.String tvCouponCouponNone = null;
        boolean orderStatusTwo = false;
        int orderStatusTwoViewVISIBLEViewGONE = 0;
        java.lang.String order0AcreateOrderTime = null;
        boolean orderPayTime0 = false;
        java.lang.String couponCoupon = null;

        // 0xb covers the flag, the coupon and the full-refresh bit. A null flag is treated as
        // false.
        if ((dirtyFlags & 0xbL) != 0) {

                if (isCoupon != null) {
                    // read isCoupon
                    isCouponBoolean = isCoupon;
                }
            // The 0x2000 and 0x1000 bits record which side of the coupon-text choice is needed;
            // only 0x2000 lets the coupon text be read further down.
            if ((dirtyFlags & 0xbL) != 0) {
                if(isCouponBoolean) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if(isCouponBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // Example: a true flag makes mboundView10 VISIBLE, while false or null makes it
                // GONE.
                if(isCouponBoolean) {
                        couponViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                        couponViewVISIBLEViewGONE = View.GONE;
                }
        }
        // 0xc covers the order and the full refresh. With a null order every value keeps its
        // default: the texts are null, and status and payTime are both 0.
        if ((dirtyFlags & 0xcL) != 0) {

                if(order != null) {
                    // read order.status
                    orderStatus = order.getStatus();
                }
                if(order != null) {
                    // read order.totalPrice
                    orderTotalPrice = order.getTotalPrice();
                }
                if(order != null) {
                    // read order.payedTime
                    order0payedTime = order.getPayedTime();
                }
                if(order != null) {
                    // read order.createOrderTime
                    order0AcreateOrderTime = order.getCreateOrderTime();
                }
                if(order != null) {
                    // read order.payTime
                    orderPayTime = order.getPayTime();
                }
                if(order != null) {
                    // read order.statusText
                    orderStatusText = order.getStatusText();
                }
                if(order != null) {
                    // read order.actualPrice
                    order00ActualPrice = order.getActualPrice();
                }
                if(order != null) {
                    // read order.payChannel
                    OrderPayChannel = order.getPayChannel();
                }
                if(order != null) {
                    // read order.orderNo
                    OrderOrderNo = order.getOrderNo();
                }


                // read order.status == 2
                orderStatusTwo = orderStatus == 2;
                // read order.status == 1
                orderStatusOne = orderStatus == 1;
                // read order.payTime == 0
                orderPayTime0 = orderPayTime == 0;
            // Worked values: status 2 shows tvActualPrice and mboundView12, and status 1 hides
            // tvPayedTime and tvPayedWay. Any other status, including 0 from a null order, hides
            // the price pair and shows the payment pair.
            if((dirtyFlags & 0xcL) != 0) {
                if(orderStatusTwo) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(orderStatusOne) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // A payTime of 0 hides mboundView4, which holds payedTime, and any nonzero value shows
            // it; a null order therefore hides that row.
            if((dirtyFlags & 0xcL) != 0) {
                if(orderPayTime0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read order.status == 2 ? View.VISIBLE : View.GONE
                orderStatusTwoViewVISIBLEViewGONE = ((orderStatusTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read order.status == 1 ? View.GONE : View.VISIBLE
                orderStatusOneViewVISIBLEViewGONE = ((orderStatusOne) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read order.payTime == 0 ? View.GONE : View.VISIBLE
                time0xAL0Long8OrderViewVISIBLEView = ((orderPayTime0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The coupon text is fetched only when the flag is true, so a coupon set while the flag is
        // false never reaches the view.
        if ((0x2000L & dirtyFlags) != 0) {
                if (coupon != null) {
                    // read coupon.coupon
                    couponCoupon = coupon.getCoupon();
                }
        }
        // Example: a false flag shows the none string from tvCoupon's resources, and a true flag
        // with a null coupon writes a null text. Changing only the coupon still reaches this
        // block, because 0xb contains 0x2.
        if ((dirtyFlags & 0xbL) != 0) {
            // read isCoupon ? coupon.coupon : @string/none
            tvCouponCouponNone = isCouponBoolean ? couponCoupon : tvCoupon.getResources().getString(R.string.none);
        }

        // The order-derived texts and visibilities are written together, and a change to the order
        // alone touches none of the coupon views.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.SKLTextView, orderStatusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.SKLTextView3, OrderOrderNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.SKLTextView5, orderTotalPrice);
            this.mboundView12.setVisibility(orderStatusTwoViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, order0payedTime);
            this.mboundView4.setVisibility(time0xAL0Long8OrderViewVISIBLEView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, order0AcreateOrderTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, OrderPayChannel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActualPrice, order00ActualPrice);
            this.tvActualPrice.setVisibility(orderStatusTwoViewVISIBLEViewGONE);
            this.tvPayedTime.setVisibility(orderStatusOneViewVISIBLEViewGONE);
            this.tvPayedWay.setVisibility(orderStatusOneViewVISIBLEViewGONE);
        }
        // Only the flag or a full refresh (mask 0x9) changes the coupon row's visibility; setting
        // a new coupon object leaves it as it is.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView10.setVisibility(couponViewVISIBLEViewGONE);
        }
        // The tvCoupon text depends on both the flag and the coupon, so either bit, or a full
        // refresh, rewrites it.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoupon, tvCouponCouponNone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isCoupon
        flag 1 (0x2L): coupon
        flag 2 (0x4L): order
        flag 3 (0x8L): null
        flag 4 (0x10L): isCoupon ? View.VISIBLE : View.GONE
        flag 5 (0x20L): isCoupon ? View.VISIBLE : View.GONE
        flag 6 (0x40L): order.status == 1 ? View.GONE : View.VISIBLE
        flag 7 (0x80L): order.status == 1 ? View.GONE : View.VISIBLE
        flag 8 (0x100L): order.status == 2 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): order.status == 2 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): order.payTime == 0 ? View.GONE : View.VISIBLE
        flag 11 (0x800L): order.payTime == 0 ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): isCoupon ? coupon.coupon : @string/none
        flag 13 (0x2000L): isCoupon ? coupon.coupon : @string/none
    flag mapping end*/
}
