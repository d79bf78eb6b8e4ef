/*
 * Gives typed access to the views of the item_recommend_teacher layout, which are an avatar, an
 * audio image, a play icon and name and tag texts, and holds one data variable, a TeacherBean.
 * Callers create it through a static inflate or bind method, each ending in the ViewDataBinding
 * library with R.layout.item_recommend_teacher, and then pass the teacher in through
 * setTeacherBean. The setter is abstract, so storing the bean and refreshing the views belongs to
 * a subclass, while getTeacherBean only reads the stored field back.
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
import com.valberix.project.backend.beans.TeacherBean;
import com.valberix.project.ux.components.SKLTextView;

public abstract class ItemRecommendTeacherBinding extends ViewDataBinding {

    public final ImageView ivPlay;

    public final SimpleDraweeView sdAudio;

    public final SimpleDraweeView svTeacherAvatar;

    public final SKLTextView tvName;

    public final SKLTextView tvTags;

    /**
     * Last teacher given to setTeacherBean. It is protected so the subclass can write it and read
     * it during a rebind, and it stays null until a teacher is set.
     */
    @Bindable
    protected TeacherBean mTeacherBean;

    /**
     * Keeps the views the subclass located in the public final fields. The subclass must pass them
     * in exactly this parameter order.
     */
    protected ItemRecommendTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivPlay, SimpleDraweeView sdAudio, SimpleDraweeView svTeacherAvatar,
            SKLTextView tvName, SKLTextView tvTags) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlay = ivPlay;
        this.sdAudio = sdAudio;
        this.svTeacherAvatar = svTeacherAvatar;
        this.tvName = tvName;
        this.tvTags = tvTags;
    }

    /**
     * An implementation must store the bean in mTeacherBean and schedule a rebind, because the
     * views only change during that rebind.
     */
    public abstract void setTeacherBean(@Nullable TeacherBean teacherBean);

    @Nullable
    public TeacherBean getTeacherBean() {
        return mTeacherBean;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ItemRecommendTeacherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecommendTeacherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRecommendTeacherBinding>inflateInternal(inflater, R.layout.item_recommend_teacher, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must attach the returned view.
     */
    @NonNull
    public static ItemRecommendTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecommendTeacherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemRecommendTeacherBinding>inflateInternal(inflater, R.layout.item_recommend_teacher, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_recommend_teacher instead of inflating a new one.
     */
    @NonNull
    public static ItemRecommendTeacherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecommendTeacherBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRecommendTeacherBinding)bind(component, view, R.layout.item_recommend_teacher);
    }
}
