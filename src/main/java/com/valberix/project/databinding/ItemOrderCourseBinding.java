/*
 * Typed entry points and fields for the item_order_course layout. The layout exposes a
 * RecyclerView, two text views and one CourseBean variable. Subclasses store the course through
 * setCourse and write its data to the text views, while getCourse only returns the stored value.
 * The inflate and bind overloads create or attach the binding, falling back to DataBindingUtil's
 * default component.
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

public abstract class ItemOrderCourseBinding extends ViewDataBinding {
  /**
   * Found by id; no binding expression writes to it, so the binding never fills it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTeachers;

  /**
   * Receives the course title.
   */
  @NonNull
  public final com.valberix.project.ux.components.SKLTextView tvCourseName;

  /**
   * Receives the text of the course's observable schedule field.
   */
  @NonNull
  public final com.valberix.project.ux.components.SKLTextView tvDatePeriod;

  @Bindable
  protected com.valberix.project.backend.beans.CourseBean mCourse;

  /**
   * The three views come from the subclass's mapped bindings array, in the order shown.
   */
  protected ItemOrderCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvTeachers,
      com.valberix.project.ux.components.SKLTextView tvCourseName,
      com.valberix.project.ux.components.SKLTextView tvDatePeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTeachers = rvTeachers;
    this.tvCourseName = tvCourseName;
    this.tvDatePeriod = tvDatePeriod;
  }

  /**
   * Implementations store the course, mark it dirty and schedule a rebind.
   */
  public abstract void setCourse(@Nullable com.valberix.project.backend.beans.CourseBean Course);

  @Nullable
  public com.valberix.project.backend.beans.CourseBean getCourse() {
    return mCourse;
  }

  @NonNull
  @Deprecated
  public static ItemOrderCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on this layout resource mapping to this binding type.
    return (ItemOrderCourseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_order_course, root,   attachToRoot, component);
  }

  @NonNull
  public static ItemOrderCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root,   attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrderCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false.
    return (ItemOrderCourseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_order_course, null,   false, component);
  }

  @Deprecated
  public static ItemOrderCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderCourseBinding)ViewDataBinding.bind(component, view, R.layout.item_order_course);
  }

  public static ItemOrderCourseBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
