/*
 * Declares the typed binding for the item_more_select_course layout. Because it holds no
 * variables, its only job is to inflate the layout or attach to an existing view and return the
 * instance. The overloads differ only in whether a parent, an attach flag or an explicit component
 * is given; the short ones fill in the default component.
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
 * Binding for item_more_select_course, the row that expands the list of trial courses. No
 * views by id and no variables; the caller handles clicks on the root.
 */
public abstract class ItemMoreSelectCourseBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 here, since the layout observes no objects.
   */
  protected ItemMoreSelectCourseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMoreSelectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreSelectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With a null root, the XML root's
    // layout parameters are not applied.
    return ViewDataBinding.<ItemMoreSelectCourseBinding>inflateInternal(inflater, R.layout.item_more_select_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoreSelectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreSelectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root is free for the caller to place in any
    // container.
    return ViewDataBinding.<ItemMoreSelectCourseBinding>inflateInternal(inflater, R.layout.item_more_select_course, null, false, component);
  }

  @NonNull
  public static ItemMoreSelectCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoreSelectCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which implementation to build for this view.
    return (ItemMoreSelectCourseBinding)bind(component, view, R.layout.item_more_select_course);
  }
}
