/*
 * Declares the view fields and the two bindable variables of the item_section layout: a
 * SectionBean schedule and a Boolean isLast. It also provides the static factories that inflate
 * that layout or bind an existing view to it. The abstract setters are implemented by the concrete
 * subclass, which writes mSchedule and mIsLast and schedules a rebind. The getters here only
 * return those fields. Each factory without a component argument forwards to its overload with
 * DataBindingUtil's default component, which calls inflateInternal or bind with the item_section
 * layout id.
 */
package com.valberix.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.backend.beans.SectionBean;

public abstract class ItemSectionBinding extends ViewDataBinding {
    @NonNull
    public final com.valberix.project.ux.components.SKLTextView tvCourseTitle;
    @NonNull
    public final com.valberix.project.ux.components.SKLTextView tvProcessing;
    @NonNull
    public final com.valberix.project.ux.components.SKLTextView tvRecord;
    @NonNull
    public final android.view.View view10;
    /**
     * Null until setSchedule is called. The binding pass treats null as all status flags false and
     * all texts null.
     */
    @Bindable
    protected SectionBean mSchedule;
    /**
     * Boxed, so it can be null. The binding pass unboxes null to false, which leaves view10
     * visible.
     */
    @Bindable
    protected Boolean mIsLast;

    /**
     * The views arrive already cast, in the order this constructor lists them. _localFieldCount is
     * the number of observable fields the binding watches.
     */
    protected ItemSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.valberix.project.ux.components.SKLTextView tvCourseTitle
        , com.valberix.project.ux.components.SKLTextView tvProcessing
        , com.valberix.project.ux.components.SKLTextView tvRecord
        , android.view.View view10
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCourseTitle = tvCourseTitle;
        this.tvProcessing = tvProcessing;
        this.tvRecord = tvRecord;
        this.view10 = view10;
    }
    public abstract void setSchedule(@Nullable SectionBean Schedule);
    @Nullable
    public SectionBean getSchedule() {
        return mSchedule;
    }
    public abstract void setIsLast(@Nullable Boolean IsLast);
    @Nullable
    public Boolean getIsLast() {
        return mIsLast;
    }
    @NonNull
    public static ItemSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root. When it is false, root
        // is used only to resolve layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemSectionBinding>inflateInternal(inflater, com.valberix.project.R.layout.item_section, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the layout parameters of the layout's root element
        // have no parent to resolve against.
        return androidx.databinding.ViewDataBinding.<ItemSectionBinding>inflateInternal(inflater, com.valberix.project.R.layout.item_section, null, false, component);
    }
    @NonNull
    public static ItemSectionBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSectionBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells the binder which layout's binding to build for the given view.
        return (ItemSectionBinding)bind(component, view, com.valberix.project.R.layout.item_section);
    }
}
