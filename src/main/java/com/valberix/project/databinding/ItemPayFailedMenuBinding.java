/*
 * Gives typed access to the tvReEnroll text view of the item_pay_failed_menu layout and holds no
 * bindable values. The inflate methods create the layout through the data binding library with
 * this layout id, and bind wraps a view already inflated from it. Callers get back the subclass
 * the library picks.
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

public abstract class ItemPayFailedMenuBinding extends ViewDataBinding {
    @NonNull
    public final SKLTextView tvReEnroll;

    /**
     * The subclass supplies tvReEnroll after locating it in the inflated hierarchy.
     */
    protected ItemPayFailedMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SKLTextView tvReEnroll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvReEnroll = tvReEnroll;
    }

    /**
     * Uses the default component. root may be null, and attachToRoot decides whether the new root
     * view is added to it.
     */
    @NonNull
    public static ItemPayFailedMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPayFailedMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemPayFailedMenuBinding) ViewDataBinding.<ItemPayFailedMenuBinding>inflateInternal(inflater, R.layout.item_pay_failed_menu, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPayFailedMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the inflated root gets no parent layout parameters.
     */
    @NonNull
    @Deprecated
    public static ItemPayFailedMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemPayFailedMenuBinding) ViewDataBinding.<ItemPayFailedMenuBinding>inflateInternal(inflater, R.layout.item_pay_failed_menu, null, false, component);
    }

    public static ItemPayFailedMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells the library which binding class to build for the given view.
     */
    @Deprecated
    public static ItemPayFailedMenuBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPayFailedMenuBinding)bind(component, view, R.layout.item_pay_failed_menu);
    }
}
