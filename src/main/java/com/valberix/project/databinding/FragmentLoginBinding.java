/*
 * Declares the views and bindable variables of the login layout, plus static inflate and bind
 * helpers tied to the fragment_login layout, while FragmentLoginBindingImpl implements the two
 * setters. The constructor keeps the view references the subclass picked from its binding slots,
 * and the getters return whatever the setters last stored.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;

public abstract class FragmentLoginBinding extends ViewDataBinding {

    public final android.widget.EditText etCode;
    public final android.widget.EditText etPhone;
    public final android.widget.ImageView ivClose;

    public final com.valberix.project.ux.components.SKLTextView textView3;

    public final com.valberix.project.ux.components.SKLTextView textView4;

    public final com.valberix.project.ux.components.SKLTextView textView7;

    public final com.valberix.project.ux.components.SKLTextView tvFetchCode;

    public final com.valberix.project.ux.components.SKLTextView tvLogin;

    public final com.valberix.project.ux.components.SKLTextView tvPrivacy;

    public final View view;

    public final View view1;

    /**
     * Supplies the countdown text and the enabled flag for the fetch-code view; set through
     * setCountDownField.
     */
    @Bindable
    protected com.valberix.project.vm.observable.CountDownField mCountDownField;

    /**
     * Text for the privacy view; as a CharSequence it can carry styled spans.
     */
    @Bindable
    protected CharSequence mPrivacy;

    /**
     * _localFieldCount sizes the superclass's table of observed fields; the subclass passes 2, one
     * for the countdown text and one for its enabled flag.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText etCode
            , android.widget.EditText etPhone
            , android.widget.ImageView ivClose
            , com.valberix.project.ux.components.SKLTextView textView3
            , com.valberix.project.ux.components.SKLTextView textView4
            , com.valberix.project.ux.components.SKLTextView textView7
            , com.valberix.project.ux.components.SKLTextView tvFetchCode
            , com.valberix.project.ux.components.SKLTextView tvLogin
            , com.valberix.project.ux.components.SKLTextView tvPrivacy
            , View view
            , View view1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.ivClose = ivClose;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView7 = textView7;
        this.tvFetchCode = tvFetchCode;
        this.tvLogin = tvLogin;
        this.tvPrivacy = tvPrivacy;
        this.view = view;
        this.view1 = view1;
    }

    /**
     * Returns the object last passed to setCountDownField, or null if none was set.
     */
    public com.valberix.project.vm.observable.CountDownField getCountDownField() {
        return mCountDownField;
    }

    public CharSequence getPrivacy() {
        return mPrivacy;
    }

    /**
     * The subclass stores the value, sets a dirty bit, notifies listeners and requests a rebind.
     */
    public abstract void setCountDownField(@Nullable com.valberix.project.vm.observable.CountDownField CountDownField);

    public abstract void setPrivacy(@Nullable CharSequence Privacy);

    /**
     * Inflates into root, attaching only when attachToRoot is true, with the default
     * DataBindingComponent.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
     * Object)}.
     */
    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
    }

    /**
     * Same as inflating with a null parent and attachToRoot false.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
     * Object)}.
     */
    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
    }

    /**
     * For a view already inflated from fragment_login; uses the default component.
     */
    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)}.
     */
    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLoginBinding) bind(component, view, R.layout.fragment_login);
    }
}
