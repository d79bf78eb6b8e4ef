/*
 * Gives typed access to the two text views of the item_order_empty layout, tvOrderIndicator and
 * tvOrderAction, and has no bindable variables. The static inflate methods build the layout
 * through the data binding library, and bind wraps a view already inflated from it. Both paths
 * return the concrete subclass the library picks for this layout.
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

public abstract class ItemOrderEmptyBinding extends ViewDataBinding {
    @NonNull
    public final SKLTextView tvOrderAction;

    @NonNull
    public final SKLTextView tvOrderIndicator;

    /**
     * The subclass supplies these views after reading them out of the inflated hierarchy, and they
     * stay fixed for the binding's lifetime.
     */
    protected ItemOrderEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SKLTextView tvOrderAction, SKLTextView tvOrderIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOrderAction = tvOrderAction;
        this.tvOrderIndicator = tvOrderIndicator;
    }

    /**
     * Uses the default component. root may be null, and attachToRoot decides whether the new root
     * view is added to it.
     */
    @NonNull
    public static ItemOrderEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemOrderEmptyBinding) ViewDataBinding.<ItemOrderEmptyBinding>inflateInternal(inflater, R.layout.item_order_empty, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOrderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Without a parent, the inflated root gets no layout parameters from one.
     */
    @NonNull
    @Deprecated
    public static ItemOrderEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemOrderEmptyBinding) ViewDataBinding.<ItemOrderEmptyBinding>inflateInternal(inflater, R.layout.item_order_empty, null, false, component);
    }

    /**
     * Uses the default binding component, and the item_order_empty layout id picks the binding
     * class.
     */
    public static ItemOrderEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOrderEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOrderEmptyBinding)bind(component, view, R.layout.item_order_empty);
    }
}
