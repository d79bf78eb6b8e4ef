/*
 * Declares the typed view holder for the item_coupon_empty layout, exposing its two text views as
 * final fields. Static factories either inflate that layout or bind an already inflated view.
 * Every overload funnels into ViewDataBinding.inflateInternal or bind, using the default
 * DataBindingComponent unless one is passed, and casts the result to this type.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;

public abstract class ItemCouponEmptyBinding extends ViewDataBinding {

    @NonNull
    public final com.valberix.project.ux.components.SKLTextView tvCouponGuide;

    @NonNull
    public final com.valberix.project.ux.components.SKLTextView tvCouponIndicator;

    protected ItemCouponEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.valberix.project.ux.components.SKLTextView tvCouponGuide
        , com.valberix.project.ux.components.SKLTextView tvCouponIndicator
    ) {
        // _localFieldCount sizes the observable-field tracking in the base class. The views are
        // stored after super returns and are never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCouponGuide = tvCouponGuide;
        this.tvCouponIndicator = tvCouponIndicator;
    }

    @NonNull
    public static ItemCouponEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCouponEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_coupon_empty, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCouponEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCouponEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the inflated view is detached and gets no layout parameters from
        // a parent.
        return androidx.databinding.ViewDataBinding.<ItemCouponEmptyBinding>inflateInternal(inflater, R.layout.item_coupon_empty, null, false, bindingComponent);
    }

    public static ItemCouponEmptyBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCouponEmptyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // bind looks up a binding for this view and layout id. The cast assumes the view was
        // inflated from item_coupon_empty.
        return (ItemCouponEmptyBinding)bind(bindingComponent, view, R.layout.item_coupon_empty);
    }
}
