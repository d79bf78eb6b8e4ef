/*
 * Gives typed access to the three views of the item_profile_login layout: one image view and two
 * text views. It has no data variables, so callers inflate or bind it through the static factories
 * and then work with the public view fields themselves. Each factory ends in the ViewDataBinding
 * library with R.layout.item_profile_login and either inflates a new view tree or wraps an
 * existing one.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;
import com.valberix.project.ux.components.SKLTextView;

public abstract class ItemProfileLoginBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final SKLTextView textView;

    public final SKLTextView textView2;

    /**
     * Stores the views the subclass resolved and passes the binding component, root and local
     * field count straight to the base class.
     */
    protected ItemProfileLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, SKLTextView textView, SKLTextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
        this.textView2 = textView2;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ItemProfileLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemProfileLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemProfileLoginBinding>inflateInternal(inflater, R.layout.item_profile_login, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned view is unattached.
     */
    @NonNull
    public static ItemProfileLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemProfileLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemProfileLoginBinding>inflateInternal(inflater, R.layout.item_profile_login, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_profile_login instead of building a new one.
     */
    @NonNull
    public static ItemProfileLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemProfileLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemProfileLoginBinding)bind(component, view, R.layout.item_profile_login);
    }
}
