/*
 * Declares the single bindable variable of the item_sections_sub_title layout, a CharSequence
 * title, and the static factories that inflate that layout or bind an existing view to it. The
 * layout has no exposed view fields. setScheduleTitle is left abstract for the subclass, which
 * stores the value in mScheduleTitle and schedules a rebind. The getter only returns that field.
 * The factories without a component argument forward to their overloads using DataBindingUtil's
 * default component.
 */
package com.valberix.project.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSectionsSubTitleBinding extends ViewDataBinding {
    /**
     * Null until it is set. Binding null clears the text.
     */
    @Bindable
    protected CharSequence mScheduleTitle;

    protected ItemSectionsSubTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // No views are passed up, because the layout exposes none to callers.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setScheduleTitle(@Nullable CharSequence ScheduleTitle);
    @Nullable
    public CharSequence getScheduleTitle() {
        return mScheduleTitle;
    }
    @NonNull
    public static ItemSectionsSubTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root. When it is false, root
        // is used only to resolve layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSectionsSubTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemSectionsSubTitleBinding>inflateInternal(inflater, com.valberix.project.R.layout.item_sections_sub_title, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSectionsSubTitleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSectionsSubTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated without a parent and is not attached anywhere.
        return androidx.databinding.ViewDataBinding.<ItemSectionsSubTitleBinding>inflateInternal(inflater, com.valberix.project.R.layout.item_sections_sub_title, null, false, component);
    }
    @NonNull
    public static ItemSectionsSubTitleBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSectionsSubTitleBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells the binder which layout's binding to build for the view.
        return (ItemSectionsSubTitleBinding)bind(component, view, com.valberix.project.R.layout.item_sections_sub_title);
    }
}
