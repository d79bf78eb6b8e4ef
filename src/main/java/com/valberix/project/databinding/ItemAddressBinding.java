/*
 * Gives typed access to the views of one item_address row and to its two bound values, an
 * AddressBean and an isEditable Boolean. Static factories inflate the layout or bind an existing
 * view of it. The bound values are read through getters here and written through abstract setters,
 * so the concrete binding decides how the views react. Factory overloads without a component pass
 * DataBindingUtil's default component on.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;
import com.valberix.project.backend.beans.AddressBean;
import com.valberix.project.ux.components.SKLTextView;

public abstract class ItemAddressBinding extends ViewDataBinding {
    @NonNull
    public final SKLTextView SKLTextView10;
    @NonNull
    public final SKLTextView SKLTextView11;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final Space space;
    @NonNull
    public final SKLTextView textView25;
    @NonNull
    public final SKLTextView textView26;
    @NonNull
    public final SKLTextView textView27;
    @NonNull
    public final SKLTextView tvDelete;
    @NonNull
    public final SKLTextView tvEdit;
    @NonNull
    public final View view8;
    /**
     * The address shown in this row; null until setBean is called.
     */
    @Bindable
    protected AddressBean mBean;
    /**
     * A boxed Boolean, so besides true and false it can be null, both before the first
     * setIsEditable call and when null is passed.
     */
    @Bindable
    protected Boolean mIsEditable;

    protected ItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SKLTextView SKLTextView10, SKLTextView SKLTextView11, ImageView ivSelect, Space space,
            SKLTextView textView25, SKLTextView textView26, SKLTextView textView27,
            SKLTextView tvDelete, SKLTextView tvEdit, View view8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.SKLTextView10 = SKLTextView10;
        this.SKLTextView11 = SKLTextView11;
        this.ivSelect = ivSelect;
        this.space = space;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.textView27 = textView27;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.view8 = view8;
    }

    /**
     * Abstract; the matching getBean reads mBean.
     */
    public abstract void setBean(@Nullable AddressBean bean);

    @Nullable
    public AddressBean getBean() {
        return mBean;
    }

    /**
     * Accepts null as well as true or false.
     */
    public abstract void setIsEditable(@Nullable Boolean isEditable);

    @Nullable
    public Boolean getIsEditable() {
        return mIsEditable;
    }

    /**
     * attachToRoot true adds the row to root at once; with false, root only provides layout
     * parameters.
     */
    @NonNull
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAddressBinding>inflateInternal(inflater, R.layout.item_address, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemAddressBinding>inflateInternal(inflater, R.layout.item_address, null, false, component);
    }
    /**
     * Binds a view already inflated from item_address, using the default component.
     */
    public static ItemAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddressBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAddressBinding)bind(component, view, R.layout.item_address);
    }
}
