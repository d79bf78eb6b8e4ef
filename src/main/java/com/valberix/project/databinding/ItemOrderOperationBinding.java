/*
 * Gives typed access to the single tvOperate text view of the item_order_operation layout and has
 * no bindable variables. Inflation goes through the data binding library with this layout id, and
 * bind wraps a view already inflated from it. Each path returns the subclass the library picks.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;
import com.valberix.project.ux.components.SKLTextView;

public abstract class ItemOrderOperationBinding extends ViewDataBinding {
    @NonNull
    public final SKLTextView tvOperate;

    /**
     * The subclass finds tvOperate in the inflated hierarchy, and it stays fixed for the binding's
     * lifetime.
     */
    protected ItemOrderOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SKLTextView tvOperate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOperate = tvOperate;
    }

    /**
     * Uses the default component. root may be null, and attachToRoot decides whether the new root
     * view is added to it.
     */
    @NonNull
    public static ItemOrderOperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderOperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemOrderOperationBinding) ViewDataBinding.<ItemOrderOperationBinding>inflateInternal(inflater, R.layout.item_order_operation, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOrderOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the root carries no parent layout parameters.
     */
    @NonNull
    @Deprecated
    public static ItemOrderOperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemOrderOperationBinding) ViewDataBinding.<ItemOrderOperationBinding>inflateInternal(inflater, R.layout.item_order_operation, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_order_operation instead of creating a new one.
     */
    public static ItemOrderOperationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOrderOperationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOrderOperationBinding)bind(component, view, R.layout.item_order_operation);
    }
}
