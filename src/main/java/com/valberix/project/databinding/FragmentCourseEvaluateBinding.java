/*
 * Declares the views and bindable variables of the course-evaluation layout and the static ways to
 * inflate or bind it, while FragmentCourseEvaluateBindingImpl supplies the setters. The
 * constructor only stores the view references the subclass hands in, and the getters return
 * whatever the setters last stored. Every inflate and bind overload ends in inflateInternal or
 * ViewDataBinding.bind with the fragment_course_evaluate layout.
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

public abstract class FragmentCourseEvaluateBinding extends ViewDataBinding {

    public final android.widget.EditText etEvaluate;
    public final com.willy.ratingbar.ScaleRatingBar ratingBar;
    public final androidx.recyclerview.widget.RecyclerView rvTeachers;
    public final com.valberix.project.ux.components.SKLTextView textView15;

    public final com.valberix.project.ux.components.SKLTextView textView18;

    public final com.valberix.project.ux.components.SKLTextView textView35;

    public final com.valberix.project.ux.components.SKLTextView tvEvaluate;

    public final View view9;

    /**
     * Set only through setCourse; the subclass reads its title and its observable wordsReminder.
     */
    @Bindable
    protected com.valberix.project.backend.beans.CourseBean mCourse;

    /**
     * Nullable; the subclass unboxes it with safeUnbox, so null counts as false.
     */
    @Bindable
    protected Boolean mIsCommented;

    /**
     * _localFieldCount sizes the table of observable fields the superclass can listen to; the
     * subclass passes 1.
     */
    protected FragmentCourseEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText etEvaluate
            , com.willy.ratingbar.ScaleRatingBar ratingBar
            , androidx.recyclerview.widget.RecyclerView rvTeachers
            , com.valberix.project.ux.components.SKLTextView textView15
            , com.valberix.project.ux.components.SKLTextView textView18
            , com.valberix.project.ux.components.SKLTextView textView35
            , com.valberix.project.ux.components.SKLTextView tvEvaluate
            , View view9
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etEvaluate = etEvaluate;
        this.ratingBar = ratingBar;
        this.rvTeachers = rvTeachers;
        this.textView15 = textView15;
        this.textView18 = textView18;
        this.textView35 = textView35;
        this.tvEvaluate = tvEvaluate;
        this.view9 = view9;
    }

    public com.valberix.project.backend.beans.CourseBean getCourse() {
        return mCourse;
    }

    public Boolean getIsCommented() {
        return mIsCommented;
    }

    /**
     * Implemented in the subclass, which also marks a dirty bit and schedules a rebind.
     */
    public abstract void setCourse(@Nullable com.valberix.project.backend.beans.CourseBean Course);

    public abstract void setIsCommented(@Nullable Boolean IsCommented);

    /**
     * Uses whatever default DataBindingComponent DataBindingUtil currently holds.
     */
    @NonNull
    public static FragmentCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
     * Object)}.
     */
    @NonNull
    @Deprecated
    public static FragmentCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCourseEvaluateBinding>inflateInternal(inflater, R.layout.fragment_course_evaluate, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
     * view itself.
     */
    @NonNull
    public static FragmentCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
     * Object)}.
     */
    @NonNull
    @Deprecated
    public static FragmentCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCourseEvaluateBinding>inflateInternal(inflater, R.layout.fragment_course_evaluate, null, false, component);
    }

    /**
     * Wraps a view that is already inflated from fragment_course_evaluate, using the default
     * component.
     */
    public static FragmentCourseEvaluateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)}.
     */
    @Deprecated
    public static FragmentCourseEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCourseEvaluateBinding) bind(component, view, R.layout.fragment_course_evaluate);
    }
}
