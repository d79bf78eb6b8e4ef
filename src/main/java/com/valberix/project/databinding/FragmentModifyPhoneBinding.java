/*
 * Gives typed access to the views of the fragment_modify_phone layout and to the CountDownField
 * variable that layout binds. It also offers static factories that inflate the layout or bind a
 * view that is already inflated. Factory overloads without a component look up DataBindingUtil's
 * default component and pass it to the overloads that take one, which hand the layout id to
 * ViewDataBinding. The view fields are final and filled once by the constructor; the variable is
 * only read here and is written through the abstract setter.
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

public abstract class FragmentModifyPhoneBinding extends ViewDataBinding {
    @NonNull
    public final EditText etCode;
    @NonNull
    public final View include;
    @NonNull
    public final SKLTextView textView29;
    @NonNull
    public final SKLTextView textView7;
    @NonNull
    public final SKLTextView tvBindPhone;
    @NonNull
    public final SKLTextView tvFetchCode;
    @NonNull
    public final SKLTextView tvPhone;
    @NonNull
    public final View view1;
    @NonNull
    public final View view13;
    /**
     * Null until setCountDownField is first called, so getCountDownField can return null.
     */
    @Bindable
    protected CountDownField mCountDownField;

    /**
     * _localFieldCount tells the base class how many observable objects this binding can watch;
     * the view arguments arrive already looked up from the inflated hierarchy.
     */
    protected FragmentModifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etCode, View include, SKLTextView textView29, SKLTextView textView7,
            SKLTextView tvBindPhone, SKLTextView tvFetchCode, SKLTextView tvPhone, View view1,
            View view13) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.include = include;
        this.textView29 = textView29;
        this.textView7 = textView7;
        this.tvBindPhone = tvBindPhone;
        this.tvFetchCode = tvFetchCode;
        this.tvPhone = tvPhone;
        this.view1 = view1;
        this.view13 = view13;
    }

    /**
     * The implementation stores the value, marks the binding dirty and requests a rebind, so the
     * views are updated by a later executeBindings pass and not inside this call.
     */
    public abstract void setCountDownField(@Nullable CountDownField countDownField);

    @Nullable
    public CountDownField getCountDownField() {
        return mCountDownField;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentModifyPhoneBinding>inflateInternal(inflater, R.layout.fragment_modify_phone, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentModifyPhoneBinding>inflateInternal(inflater, R.layout.fragment_modify_phone, null, false, component);
    }
    /**
     * For a view already inflated from fragment_modify_phone, using the default component; unlike
     * inflate, the result carries no non-null annotation.
     */
    public static FragmentModifyPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentModifyPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentModifyPhoneBinding)bind(component, view, R.layout.fragment_modify_phone);
    }
}
