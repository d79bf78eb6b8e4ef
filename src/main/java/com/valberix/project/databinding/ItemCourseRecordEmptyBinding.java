/*
 * Declares the typed binding for item_course_record_empty, with factory methods only. The inflate
 * overloads go through inflateInternal with that layout id, and bind wraps an existing view. The
 * overloads without a component fill one in from DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for item_course_record_empty, the row shown when there are no expired courses. It
 * has no views by id and no variables.
 */
public abstract class ItemCourseRecordEmptyBinding extends ViewDataBinding {
  /**
   * Holds no view fields; it only passes the component, the root and the observed-field count up
   * to ViewDataBinding.
   */
  protected ItemCourseRecordEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCourseRecordEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseRecordEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseRecordEmptyBinding>inflateInternal(inflater, R.layout.item_course_record_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseRecordEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseRecordEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller adds the root to a view group itself
    // if it needs to.
    return ViewDataBinding.<ItemCourseRecordEmptyBinding>inflateInternal(inflater, R.layout.item_course_record_empty, null, false, component);
  }

  @NonNull
  public static ItemCourseRecordEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseRecordEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_course_record_empty.
    return (ItemCourseRecordEmptyBinding)bind(component, view, R.layout.item_course_record_empty);
  }
}
