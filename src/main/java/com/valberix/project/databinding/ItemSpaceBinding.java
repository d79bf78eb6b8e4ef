/*
 * Provides typed inflate and bind entry points for the item_space layout, which has no variables
 * and no view fields. The deprecated overloads take an explicit binding component. The other
 * overloads pass DataBindingUtil's default component and delegate, so every path ends in
 * inflateInternal or the inherited bind with item_space.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;

public abstract class ItemSpaceBinding extends ViewDataBinding {

    /**
     * The subclass passes zero for _localFieldCount, as this layout has nothing to observe.
     */
    protected ItemSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    @Deprecated
    public static ItemSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemSpaceBinding>inflateInternal(inflater, R.layout.item_space, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSpaceBinding>inflateInternal(inflater, R.layout.item_space, null, false, component);
    }
    public static ItemSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSpaceBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from item_space. The result is cast to this type.
        return (ItemSpaceBinding)bind(component, view, R.layout.item_space);
    }
    public static ItemSpaceBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
