/*
 * Declares the typed binding for item_course_period and its static factories. inflate builds the
 * layout through inflateInternal with R.layout.item_course_period, and bind wraps a view that is
 * already inflated. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated ones that take it.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;
import com.valberix.project.ux.components.SKLTextView;

/**
 * Binding for item_course_period: the header of the user's courses, with the link to the
 * history of expired courses. No variables.
 */
public abstract class ItemCoursePeriodBinding extends ViewDataBinding {
  /**
   * Set once, in the constructor, from the view the subclass finds by id.
   */
  @NonNull
  public final SKLTextView tvCourseHistory;

  /**
   * _localFieldCount is how many observed fields the subclass tracks; ItemCoursePeriodBindingImpl
   * passes 0.
   */
  protected ItemCoursePeriodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SKLTextView tvCourseHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCourseHistory = tvCourseHistory;
  }

  @NonNull
  public static ItemCoursePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoursePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCoursePeriodBinding>inflateInternal(inflater, R.layout.item_course_period, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCoursePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoursePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Built with no parent, so the root gets no parent layout params and is not attached anywhere.
    return ViewDataBinding.<ItemCoursePeriodBinding>inflateInternal(inflater, R.layout.item_course_period, null, false, component);
  }

  @NonNull
  public static ItemCoursePeriodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCoursePeriodBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class by layout id, so the cast assumes the view was
    // inflated from item_course_period.
    return (ItemCoursePeriodBinding)bind(component, view, R.layout.item_course_period);
  }
}
