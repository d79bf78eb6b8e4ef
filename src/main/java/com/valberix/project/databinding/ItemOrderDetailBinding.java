/*
 * Exposes the views of the item_order_detail layout as typed fields. It also holds the three
 * bindable values that drive those views: an order, a coupon and a coupon flag. The static inflate
 * and bind methods hand layout inflation, or an existing view, to the data binding library, which
 * returns a concrete subclass. That subclass implements the abstract setters, each of which stores
 * its value and schedules a rebind. Callers inflate or bind first, then call setOrder, setCoupon
 * and setIsCoupon in any order, and the views update when the pending bindings run.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;
import com.valberix.project.backend.beans.CouponBean;
import com.valberix.project.backend.beans.OrderBean;
import com.valberix.project.ux.components.SKLTextView;

public abstract class ItemOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final SKLTextView SKLTextView;

    @NonNull
    public final SKLTextView SKLTextView2;

    @NonNull
    public final SKLTextView SKLTextView3;

    @NonNull
    public final SKLTextView SKLTextView4;

    @NonNull
    public final SKLTextView SKLTextView5;

    @NonNull
    public final SKLTextView SKLTextView6;

    @NonNull
    public final SKLTextView SKLTextView7;

    @NonNull
    public final SKLTextView SKLTextView8;

    @NonNull
    public final SKLTextView tvActualPrice;

    @NonNull
    public final SKLTextView tvCoupon;

    @NonNull
    public final SKLTextView tvCreateTime;

    @NonNull
    public final SKLTextView tvPayedTime;

    @NonNull
    public final SKLTextView tvPayedWay;

    @NonNull
    public final View vDivider;

    @NonNull
    public final View view16;

    @NonNull
    public final View view17;

    @NonNull
    public final View view18;

    /**
     * These hold the last values passed to the setters and stay null until a setter is called; the
     * subclass reads them when it refreshes the views, and the getters return them unchanged.
     */
    @Bindable
    protected OrderBean mOrder;

    @Bindable
    protected CouponBean mCoupon;

    @Bindable
    protected Boolean mIsCoupon;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The view arguments
     * arrive already located in the inflated hierarchy and stay fixed for the binding's lifetime.
     */
    protected ItemOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SKLTextView SKLTextView, SKLTextView SKLTextView2, SKLTextView SKLTextView3,
            SKLTextView SKLTextView4, SKLTextView SKLTextView5, SKLTextView SKLTextView6,
            SKLTextView SKLTextView7, SKLTextView SKLTextView8, SKLTextView tvActualPrice,
            SKLTextView tvCoupon, SKLTextView tvCreateTime, SKLTextView tvPayedTime,
            SKLTextView tvPayedWay, View vDivider, View view16, View view17, View view18) {
        super(_bindingComponent, _root, _localFieldCount);
        this.SKLTextView = SKLTextView;
        this.SKLTextView2 = SKLTextView2;
        this.SKLTextView3 = SKLTextView3;
        this.SKLTextView4 = SKLTextView4;
        this.SKLTextView5 = SKLTextView5;
        this.SKLTextView6 = SKLTextView6;
        this.SKLTextView7 = SKLTextView7;
        this.SKLTextView8 = SKLTextView8;
        this.tvActualPrice = tvActualPrice;
        this.tvCoupon = tvCoupon;
        this.tvCreateTime = tvCreateTime;
        this.tvPayedTime = tvPayedTime;
        this.tvPayedWay = tvPayedWay;
        this.vDivider = vDivider;
        this.view16 = view16;
        this.view17 = view17;
        this.view18 = view18;
    }

    /**
     * The subclass implements this to store the order, mark it dirty and request a rebind. Null is
     * accepted: every order-derived text is then written as null.
     */
    public abstract void setOrder(@Nullable OrderBean order);

    @Nullable
    public OrderBean getOrder() {
        return mOrder;
    }

    public abstract void setCoupon(@Nullable CouponBean coupon);

    @Nullable
    public CouponBean getCoupon() {
        return mCoupon;
    }

    public abstract void setIsCoupon(@Nullable Boolean isCoupon);

    @Nullable
    public Boolean getIsCoupon() {
        return mIsCoupon;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters, and the returned root view is not added to it.
     */
    @NonNull
    public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemOrderDetailBinding) ViewDataBinding.<ItemOrderDetailBinding>inflateInternal(inflater, R.layout.item_order_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view has no parent layout parameters until it is added
     * to a container.
     */
    @NonNull
    public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemOrderDetailBinding) ViewDataBinding.<ItemOrderDetailBinding>inflateInternal(inflater, R.layout.item_order_detail, null, false, component);
    }

    /**
     * Binds a view already inflated from item_order_detail instead of inflating a new one, using
     * the default component.
     */
    public static ItemOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for the given view.
        return (ItemOrderDetailBinding)bind(component, view, R.layout.item_order_detail);
    }
}
