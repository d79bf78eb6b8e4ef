/*
 * Declares the typed view holder for the item_coupon_rule layout together with its single bindable
 * variable, a Rule held in mCouponRule. The setter is abstract, so the subclass both stores the
 * rule and schedules a rebind; getCouponRule just returns the stored value. Static inflate and
 * bind overloads create or attach the binding, using the default DataBindingComponent when none is
 * passed.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;
import com.valberix.project.backend.beans.Rule;

public abstract class ItemCouponRuleBinding extends ViewDataBinding {
    @Bindable
    protected Rule mCouponRule;

    protected ItemCouponRuleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setCouponRule(@Nullable Rule CouponRule);

    @Nullable
    public Rule getCouponRule() {
        // Returns null until a rule has been set, or after null was set.
        return mCouponRule;
    }

    @NonNull
    public static ItemCouponRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCouponRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_coupon_rule, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCouponRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCouponRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated without a parent, so the caller must attach the root view itself.
        return androidx.databinding.ViewDataBinding.<ItemCouponRuleBinding>inflateInternal(inflater, R.layout.item_coupon_rule, null, false, bindingComponent);
    }

    public static ItemCouponRuleBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCouponRuleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from item_coupon_rule.
        return (ItemCouponRuleBinding)bind(bindingComponent, view, R.layout.item_coupon_rule);
    }
}
