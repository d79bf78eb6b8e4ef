/*
 * Gives typed access to the views of the item_profile_header layout and holds two data variables,
 * a UserBean and a grade string, that decide what those views show. Callers get an instance from
 * one of the static inflate or bind methods, each of which ends in the ViewDataBinding library
 * with R.layout.item_profile_header, and then pass data in through setUser and setGradeInfo. The
 * setters are abstract: a subclass stores the value in the protected field and schedules the views
 * to be refreshed, and the getters read that field back.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valberix.project.R;
import com.valberix.project.backend.beans.UserBean;
import com.valberix.project.ux.components.SKLTextView;

public abstract class ItemProfileHeaderBinding extends ViewDataBinding {

    /**
     * Last user given to setUser. It is protected so the concrete subclass can write it and read
     * it during a rebind, and it stays null until a user is set.
     */
    @Bindable
    protected UserBean mUser;

    /**
     * Last grade text given to setGradeInfo. Like mUser, it is read back by the subclass when it
     * rebinds.
     */
    @Bindable
    protected String mGradeInfo;

    public final SimpleDraweeView imageView;

    public final ImageView ivCompleteInfo;

    public final SKLTextView textView;

    public final SKLTextView textView12;

    public final SKLTextView textView2;

    public final SKLTextView tvStudentFiles;

    /**
     * Keeps the views the subclass has already located in the public final fields, so callers
     * reach each view directly and never search the tree again.
     */
    protected ItemProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SimpleDraweeView imageView, ImageView ivCompleteInfo, SKLTextView textView,
            SKLTextView textView12, SKLTextView textView2, SKLTextView tvStudentFiles) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.ivCompleteInfo = ivCompleteInfo;
        this.textView = textView;
        this.textView12 = textView12;
        this.textView2 = textView2;
        this.tvStudentFiles = tvStudentFiles;
    }

    /**
     * An implementation has to store the value in mUser and also schedule a rebind, because the
     * views are only updated during the rebind pass.
     */
    public abstract void setUser(@Nullable UserBean user);

    @Nullable
    public UserBean getUser() {
        return mUser;
    }

    public abstract void setGradeInfo(@Nullable String gradeInfo);

    @Nullable
    public String getGradeInfo() {
        return mGradeInfo;
    }

    /**
     * Inflates into root with the default binding component. When attachToRoot is false, root only
     * supplies layout parameters and the new view is left unattached.
     */
    @NonNull
    public static ItemProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemProfileHeaderBinding>inflateInternal(inflater, R.layout.item_profile_header, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the returned root view has no parent layout parameters until
     * the caller adds it somewhere.
     */
    @NonNull
    public static ItemProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemProfileHeaderBinding>inflateInternal(inflater, R.layout.item_profile_header, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from item_profile_header instead of inflating a new
     * tree.
     */
    @NonNull
    public static ItemProfileHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemProfileHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemProfileHeaderBinding)bind(component, view, R.layout.item_profile_header);
    }
}
