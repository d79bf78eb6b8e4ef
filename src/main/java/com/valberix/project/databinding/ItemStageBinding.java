/*
 * Exposes the item_stage layout's RecyclerView as rvStage and provides typed inflate and bind
 * entry points for that layout. The subclass hands in the RecyclerView from its bindings array.
 * The non-deprecated overloads supply DataBindingUtil's default component and delegate to the
 * deprecated ones, which call inflateInternal or the inherited bind with item_stage.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valberix.project.R;

public abstract class ItemStageBinding extends ViewDataBinding {
    /**
     * This is set once in the constructor. The subclass takes it from slot 0 of its bindings
     * array, so it is the layout's root.
     */
    @NonNull public final RecyclerView rvStage;
    protected ItemStageBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvStage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvStage = rvStage;
    }
    @Deprecated
    public static ItemStageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemStageBinding>inflateInternal(inflater, R.layout.item_stage, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemStageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with no parent and attachToRoot false returns the row unattached and without
        // parent layout params.
        return ViewDataBinding.<ItemStageBinding>inflateInternal(inflater, R.layout.item_stage, null, false, component);
    }
    public static ItemStageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemStageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemStageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemStageBinding)bind(component, view, R.layout.item_stage);
    }
    public static ItemStageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
