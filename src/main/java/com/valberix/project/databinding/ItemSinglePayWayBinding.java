/*
 * Declares the view handles and the inflate and bind entry points for a payment-option row that
 * shows one BankInfoBean. The concrete subclass receives the views from its bindings array and
 * implements setBean. Callers either inflate the layout through a static inflate method or wrap an
 * already inflated view with bind, then hand the bean to setBean.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;
import com.valberix.project.backend.beans.BankInfoBean;

public abstract class ItemSinglePayWayBinding extends ViewDataBinding {

    @Bindable
    protected BankInfoBean mBean;
    @NonNull public final android.widget.ImageView imageView6;
    @NonNull public final android.widget.ImageView ivWeChat;
    @NonNull public final android.widget.LinearLayout llLayout;
    /**
     * Unlike the other handles this one is nullable, and the concrete subclass fills it with the
     * layout's root view.
     */
    @Nullable public final androidx.constraintlayout.widget.ConstraintLayout weChatPay;
    protected ItemSinglePayWayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView6, ImageView ivWeChat,
        LinearLayout llLayout, ConstraintLayout weChatPay) {
        // _localFieldCount is the number of observable fields, and the subclass passes zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView6 = imageView6;
        this.ivWeChat = ivWeChat;
        this.llLayout = llLayout;
        this.weChatPay = weChatPay;
    }
    public abstract void setBean(@Nullable com.valberix.project.backend.beans.BankInfoBean Bean);
    @Nullable
    public com.valberix.project.backend.beans.BankInfoBean getBean() {
        return mBean;
    }

    @Deprecated
    public static ItemSinglePayWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, the row gets layout params from root but is not added to it.
        return ViewDataBinding.<ItemSinglePayWayBinding>inflateInternal(inflater, R.layout.item_single_pay_way, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemSinglePayWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSinglePayWayBinding>inflateInternal(inflater, R.layout.item_single_pay_way, null, false, component);
    }
    public static ItemSinglePayWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads supply DataBindingUtil's default component, which is null
        // unless one has been set, and then delegate.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSinglePayWayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSinglePayWayBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_single_pay_way. The result is cast to this type.
        return (ItemSinglePayWayBinding)bind(component, view, R.layout.item_single_pay_way);
    }
    public static ItemSinglePayWayBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
