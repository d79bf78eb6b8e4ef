/*
 * Declares the typed view holder for the item_course_card layout: eleven views exposed as final
 * fields and two bindable variables, a CourseBean and a nullable Boolean hidePrice. Both setters
 * are abstract, so a subclass decides how each value reaches the views; the getters only return
 * what was last stored. Static inflate and bind overloads create the binding from item_course_card
 * or attach it to an existing view, passing the default DataBindingComponent when none is given.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;
import com.valberix.project.backend.beans.CourseBean;

public abstract class ItemCourseCardBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    @NonNull
    public final android.widget.ImageView ivPeriod;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTeachers;

    @NonNull
    public final com.valberix.project.ux.components.SKLTextView textView14;

    @NonNull
    public final com.valberix.project.ux.components.SKLTextView tvCourseLabel;

    @NonNull
    public final com.valberix.project.ux.components.SKLTextView tvCourseName;

    @NonNull
    public final com.valberix.project.ux.components.SKLTextView tvDatePeriod;

    @NonNull
    public final com.valberix.project.ux.components.SKLTextView tvOperation;

    @NonNull
    public final com.valberix.project.ux.components.SKLTextView tvOriginal;

    @NonNull
    public final com.valberix.project.ux.components.SKLTextView tvPrice;

    @NonNull
    public final android.view.View vFooter;
    @Bindable
    protected CourseBean mBean;
    /**
     * A boxed Boolean, so it can be null as well as true or false. It is null before any call to
     * setHidePrice.
     */
    @Bindable
    protected Boolean mHidePrice;

    protected ItemCourseCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.ImageView ivPeriod
        , androidx.recyclerview.widget.RecyclerView rvTeachers
        , com.valberix.project.ux.components.SKLTextView textView14
        , com.valberix.project.ux.components.SKLTextView tvCourseLabel
        , com.valberix.project.ux.components.SKLTextView tvCourseName
        , com.valberix.project.ux.components.SKLTextView tvDatePeriod
        , com.valberix.project.ux.components.SKLTextView tvOperation
        , com.valberix.project.ux.components.SKLTextView tvOriginal
        , com.valberix.project.ux.components.SKLTextView tvPrice
        , android.view.View vFooter
    ) {
        // The views are assigned after the base constructor returns. The argument order must match
        // the order in which a subclass passes them.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.ivPeriod = ivPeriod;
        this.rvTeachers = rvTeachers;
        this.textView14 = textView14;
        this.tvCourseLabel = tvCourseLabel;
        this.tvCourseName = tvCourseName;
        this.tvDatePeriod = tvDatePeriod;
        this.tvOperation = tvOperation;
        this.tvOriginal = tvOriginal;
        this.tvPrice = tvPrice;
        this.vFooter = vFooter;
    }
    /**
     * Abstract, so the subclass can store the bean and schedule a rebind in one call.
     */
    public abstract void setBean(@Nullable CourseBean Bean);

    @Nullable
    public CourseBean getBean() {
        return mBean;
    }
    /**
     * Takes a nullable Boolean, so callers can clear the flag by passing null.
     */
    public abstract void setHidePrice(@Nullable Boolean HidePrice);

    @Nullable
    public Boolean getHidePrice() {
        // Returns the stored object as is, which may be null, so callers must not unbox it without
        // checking.
        return mHidePrice;
    }

    @NonNull
    public static ItemCourseCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the card is added to root. With false, which list adapters use,
        // root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCourseCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_course_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCourseCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCourseCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the card gets no layout parameters from one and is not attached.
        return androidx.databinding.ViewDataBinding.<ItemCourseCardBinding>inflateInternal(inflater, R.layout.item_course_card, null, false, bindingComponent);
    }

    public static ItemCourseCardBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCourseCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from item_course_card.
        return (ItemCourseCardBinding)bind(bindingComponent, view, R.layout.item_course_card);
    }
}
