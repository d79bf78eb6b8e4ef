/*
 * Gives typed access to the two text views of item_user_courses_empty and static factories that
 * inflate that layout or attach to a view already inflated from it. The overloads without a
 * component forward to deprecated ones with DataBindingUtil's default component, which call
 * ViewDataBinding with R.layout.item_user_courses_empty. No bindable variable is declared, so any
 * text or click handling on these views is set by callers through the fields.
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

public abstract class ItemUserCoursesEmptyBinding extends ViewDataBinding {
  /**
   * The binding gives this view no data or listener; a caller wanting it to respond must set that
   * itself.
   */
  @NonNull
  public final SKLTextView tvEmptyAction;

  /**
   * Like the action view, it is not filled by the binding; its content comes from the layout or a
   * caller.
   */
  @NonNull
  public final SKLTextView tvIndicator;

  protected ItemUserCoursesEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SKLTextView tvEmptyAction, SKLTextView tvIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEmptyAction = tvEmptyAction;
    this.tvIndicator = tvIndicator;
  }

  @NonNull
  public static ItemUserCoursesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserCoursesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // detached.
    return ViewDataBinding.<ItemUserCoursesEmptyBinding>inflateInternal(inflater, R.layout.item_user_courses_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserCoursesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserCoursesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root without parent layout parameters until it is added.
    return ViewDataBinding.<ItemUserCoursesEmptyBinding>inflateInternal(inflater, R.layout.item_user_courses_empty, null, false, component);
  }

  public static ItemUserCoursesEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserCoursesEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_user_courses_empty; the layout id selects
    // the binding class.
    return (ItemUserCoursesEmptyBinding)bind(component, view, R.layout.item_user_courses_empty);
  }
}
