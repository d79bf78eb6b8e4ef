/*
 * Declares the binding for the course detail item layout: public final fields keep its seven
 * views, mBean keeps the bound CourseBean, and static inflate and bind methods create or attach a
 * binding for R.layout.item_course_detail. A subclass implements setBean and hands the views in
 * through the protected constructor.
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

public abstract class ItemCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPeriod;
  @NonNull
  public final SKLTextView tvClassGroup;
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
   * Written only through the subclass setter; may be null, and getBean returns it as stored.
   */
  @Bindable
  protected CourseBean mBean;
  /**
   * _localFieldCount is how many observable fields the subclass watches; each view argument is
   * stored as given.
   */
  protected ItemCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPeriod, SKLTextView tvClassGroup, SKLTextView tvCourseLabel,
      SKLTextView tvCourseName, SKLTextView tvDatePeriod, SKLTextView tvEvaluate,
      SKLTextView tvPeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPeriod = ivPeriod;
    this.tvClassGroup = tvClassGroup;
    this.tvCourseLabel = tvCourseLabel;
    this.tvCourseName = tvCourseName;
    this.tvDatePeriod = tvDatePeriod;
    this.tvEvaluate = tvEvaluate;
    this.tvPeriod = tvPeriod;
  }

  public abstract void setBean(@Nullable CourseBean bean);

  @Nullable
  public CourseBean getBean() {
    return mBean;
  }

  /**
   * root supplies layout parameters and, with attachToRoot true, becomes the parent of the
   * inflated layout.
   */
  @NonNull
  public static ItemCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component through; the three-argument overload supplies DataBindingUtil's default
   * component.
   */
  @NonNull
  @Deprecated
  public static ItemCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseDetailBinding>inflateInternal(inflater, R.layout.item_course_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view itself.
   */
  @NonNull
  public static ItemCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCourseDetailBinding>inflateInternal(inflater, R.layout.item_course_detail, null, false, component);
  }

  /**
   * Binds an already inflated view, which is expected to come from R.layout.item_course_detail.
   */
  public static ItemCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCourseDetailBinding)bind(component, view, R.layout.item_course_detail);
  }
}
