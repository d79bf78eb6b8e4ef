/*
 * Gives typed access to the four id-bearing views of the fragment_third_bind layout, which
 * declares no binding variables. It also provides static factories that inflate the layout or bind
 * an existing view of it. Overloads without a component supply DataBindingUtil's default one
 * before handing the layout id to ViewDataBinding.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;

public abstract class FragmentThirdBindBinding extends ViewDataBinding {
    @NonNull
    public final View include;
    @NonNull
    public final LinearLayout llBind;
    @NonNull
    public final View view13;
    @NonNull
    public final View view14;

    /**
     * Views are set once here and never change; with no variables there are no getters or setters.
     */
    protected FragmentThirdBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View include, LinearLayout llBind, View view13, View view14) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.llBind = llBind;
        this.view13 = view13;
        this.view14 = view14;
    }

    /**
     * With attachToRoot false, root only lends layout parameters, and the caller must add the
     * returned root view itself.
     */
    @NonNull
    public static FragmentThirdBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentThirdBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentThirdBindBinding>inflateInternal(inflater, R.layout.fragment_third_bind, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentThirdBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentThirdBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentThirdBindBinding>inflateInternal(inflater, R.layout.fragment_third_bind, null, false, component);
    }
    /**
     * The view must come from fragment_third_bind; the result is cast to this type.
     */
    public static FragmentThirdBindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Form that takes an explicit component; the single-argument bind passes the default.
     */
    @Deprecated
    public static FragmentThirdBindBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentThirdBindBinding)bind(component, view, R.layout.fragment_third_bind);
    }
}
