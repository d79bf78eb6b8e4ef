/*
 * Declares the view fields and the bindable CouponBean of the item_select_coupon layout, along
 * with the static factories that inflate that layout or bind an existing view to it.
 * setCouponSelect is left abstract for the subclass, which stores the bean in mCouponSelect and
 * schedules a rebind. The getter only returns that field. The factories without a component
 * argument forward to their overloads using DataBindingUtil's default component, which then call
 * inflateInternal or bind with the item_select_coupon layout id.
 */
package com.valberix.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.backend.beans.CouponBean;

public abstract class ItemSelectCouponBinding extends ViewDataBinding {
    /**
     * ivSelect, vLine, view4 and view5 carry no binding expressions; they are exposed so that
     * calling code can reach them. textView16 and textView17 receive the coupon's name and
     * description.
     */
    @NonNull
    public final android.widget.ImageView ivSelect;
    @NonNull
    public final com.valberix.project.ux.components.SKLTextView textView16;
    @NonNull
    public final com.valberix.project.ux.components.SKLTextView textView17;
    @NonNull
    public final com.valberix.project.ux.components.DotDashView vLine;
    @NonNull
    public final android.widget.LinearLayout view4;
    @NonNull
    public final android.view.View view5;
    /**
     * Null until it is set. The binding pass then clears every coupon text and shows the
     * non-discount unit label.
     */
    @Bindable
    protected CouponBean mCouponSelect;

    /**
     * The views arrive already cast, in this parameter order. _localFieldCount is the number of
     * observable fields watched.
     */
    protected ItemSelectCouponBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivSelect
        , com.valberix.project.ux.components.SKLTextView textView16
        , com.valberix.project.ux.components.SKLTextView textView17
        , com.valberix.project.ux.components.DotDashView vLine
        , android.widget.LinearLayout view4
        , android.view.View view5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelect = ivSelect;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.vLine = vLine;
        this.view4 = view4;
        this.view5 = view5;
    }
    public abstract void setCouponSelect(@Nullable CouponBean CouponSelect);
    @Nullable
    public CouponBean getCouponSelect() {
        return mCouponSelect;
    }
    @NonNull
    public static ItemSelectCouponBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root. When it is false, root
        // is used only to resolve layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSelectCouponBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemSelectCouponBinding>inflateInternal(inflater, com.valberix.project.R.layout.item_select_coupon, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSelectCouponBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSelectCouponBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated without a parent and is not attached anywhere.
        return androidx.databinding.ViewDataBinding.<ItemSelectCouponBinding>inflateInternal(inflater, com.valberix.project.R.layout.item_select_coupon, null, false, component);
    }
    @NonNull
    public static ItemSelectCouponBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSelectCouponBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells the binder which layout's binding to build for the view.
        return (ItemSelectCouponBinding)bind(component, view, com.valberix.project.R.layout.item_select_coupon);
    }
}
