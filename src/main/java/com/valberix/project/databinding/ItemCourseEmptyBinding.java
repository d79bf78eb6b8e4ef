/*
 * Declares the binding for the empty-course item layout, exposing its indicator image and text
 * views and static inflate and bind methods for R.layout.item_course_empty. It declares no
 * bindable variable, so the two views get no values through data binding.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;
import com.valberix.project.ux.components.SKLTextView;

public abstract class ItemCourseEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIndicator;
  @NonNull
  public final SKLTextView tvIndicator;
  /**
   * _localFieldCount is the number of watched observable fields; the two views are stored as
   * given.
   */
  protected ItemCourseEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIndicator, SKLTextView tvIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIndicator = ivIndicator;
    this.tvIndicator = tvIndicator;
  }

  /**
   * root supplies layout parameters and, with attachToRoot true, becomes the parent.
   */
  @NonNull
  public static ItemCourseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseEmptyBinding>inflateInternal(inflater, R.layout.item_course_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching; the caller places the root view.
   */
  @NonNull
  @Deprecated
  public static ItemCourseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCourseEmptyBinding>inflateInternal(inflater, R.layout.item_course_empty, null, false, component);
  }

  /**
   * Binds an already inflated view, which is expected to come from R.layout.item_course_empty.
   */
  public static ItemCourseEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCourseEmptyBinding)bind(component, view, R.layout.item_course_empty);
  }
}
