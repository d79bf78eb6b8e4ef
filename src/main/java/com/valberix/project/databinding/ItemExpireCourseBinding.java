/*
 * Gives typed access to the six views of the item_expire_course layout and to one bindable
 * CourseBean variable. The concrete subclass supplies the views through the protected constructor
 * and implements setBean. getBean returns the last value that setBean stored. The inflate and bind
 * factories forward to DataBindingUtil's default component and pass the same layout id in every
 * case.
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

import com.valberix.project.R;
import com.valberix.project.backend.beans.CourseBean;
import com.valberix.project.ux.components.SKLTextView;

public abstract class ItemExpireCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPeriod;

  @NonNull
  public final SKLTextView tvCourseLabel;

  @NonNull
  public final SKLTextView tvCourseName;

  @NonNull
  public final SKLTextView tvDatePeriod;

  @NonNull
  public final SKLTextView tvEvaluate;

  @NonNull
  public final SKLTextView tvPeriod;

  /**
   * Written only by the subclass's setBean; null is allowed and leaves the bound texts empty.
   */
  @Bindable
  protected CourseBean mBean;

  /**
   * Parameters are in alphabetical field order; the subclass picks the matching slots from its
   * bindings array.
   */
  protected ItemExpireCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPeriod, SKLTextView tvCourseLabel, SKLTextView tvCourseName,
      SKLTextView tvDatePeriod, SKLTextView tvEvaluate, SKLTextView tvPeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPeriod = ivPeriod;
    this.tvCourseLabel = tvCourseLabel;
    this.tvCourseName = tvCourseName;
    this.tvDatePeriod = tvDatePeriod;
    this.tvEvaluate = tvEvaluate;
    this.tvPeriod = tvPeriod;
  }

  @Nullable
  public CourseBean getBean() {
    return mBean;
  }

  /**
   * Left abstract because the implementation must also set its own dirty bit and request a rebind
   * when the bean changes.
   */
  public abstract void setBean(@Nullable CourseBean bean);

  @NonNull
  public static ItemExpireCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpireCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters, and it also receives the view when attachToRoot is true.
    return ViewDataBinding.<ItemExpireCourseBinding>inflateInternal(inflater, R.layout.item_expire_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExpireCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpireCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent and no container layout parameters.
    return ViewDataBinding.<ItemExpireCourseBinding>inflateInternal(inflater, R.layout.item_expire_course, null, false, component);
  }

  public static ItemExpireCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExpireCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id to select this binding class for the view.
    return (ItemExpireCourseBinding)bind(component, view, R.layout.item_expire_course);
  }
}
