/*
 * Exposes the views of the fragment_set_loginpwd layout, including the etCode and etPwd inputs,
 * and the CountDownField variable bound to it. Static factories either inflate the layout or bind
 * a view that is already inflated. Overloads that take no component fetch DataBindingUtil's
 * default component and delegate to the ones that do, which pass the layout id to ViewDataBinding.
 * The twelve view fields are final and assigned once in the constructor; the variable can be read
 * here and is written only through the abstract setter.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;
import com.valberix.project.ux.components.SKLTextView;
import com.valberix.project.vm.observable.CountDownField;

public abstract class FragmentSetLoginpwdBinding extends ViewDataBinding {
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final View include;
    @NonNull
    public final SKLTextView textView29;
    @NonNull
    public final SKLTextView textView7;
    @NonNull
    public final SKLTextView textView8;
    @NonNull
    public final SKLTextView tvFetchCode;
    @NonNull
    public final SKLTextView tvFinishSet;
    @NonNull
    public final SKLTextView tvPhone;
    @NonNull
    public final View view1;
    @NonNull
    public final View view13;
    @NonNull
    public final View view2;
    /**
     * Remains null until setCountDownField runs, so callers of getCountDownField must allow for
     * null.
     */
    @Bindable
    protected CountDownField mCountDownField;

    /**
     * _localFieldCount tells the base class how many observable objects this binding can watch;
     * the view arguments come from the inflated hierarchy.
     */
    protected FragmentSetLoginpwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etCode, EditText etPwd, View include, SKLTextView textView29,
            SKLTextView textView7, SKLTextView textView8, SKLTextView tvFetchCode,
            SKLTextView tvFinishSet, SKLTextView tvPhone, View view1, View view13, View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etPwd = etPwd;
        this.include = include;
        this.textView29 = textView29;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.tvFetchCode = tvFetchCode;
        this.tvFinishSet = tvFinishSet;
        this.tvPhone = tvPhone;
        this.view1 = view1;
        this.view13 = view13;
        this.view2 = view2;
    }

    /**
     * The implementation stores the value, sets a dirty bit and requests a rebind, so the views
     * change on a later executeBindings pass rather than within this call.
     */
    public abstract void setCountDownField(@Nullable CountDownField countDownField);

    @Nullable
    public CountDownField getCountDownField() {
        return mCountDownField;
    }

    /**
     * attachToRoot true adds the inflated view to root; false uses root only for layout
     * parameters.
     */
    @NonNull
    public static FragmentSetLoginpwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSetLoginpwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSetLoginpwdBinding>inflateInternal(inflater, R.layout.fragment_set_loginpwd, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSetLoginpwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSetLoginpwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentSetLoginpwdBinding>inflateInternal(inflater, R.layout.fragment_set_loginpwd, null, false, component);
    }
    /**
     * For a view already inflated from fragment_set_loginpwd, using the default component.
     */
    public static FragmentSetLoginpwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSetLoginpwdBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSetLoginpwdBinding)bind(component, view, R.layout.fragment_set_loginpwd);
    }
}
