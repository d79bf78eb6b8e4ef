/*
 * Declares the binding for the course label item: one SKLTextView, tvLabel, and a bindable String
 * name. setName is abstract, so a subclass decides how name is stored and shown, while static
 * inflate and bind methods create or attach the binding for R.layout.item_course_label.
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
import com.valberix.project.ux.components.SKLTextView;

public abstract class ItemCourseLabelBinding extends ViewDataBinding {
  @NonNull
  public final SKLTextView tvLabel;
  /**
   * May be null; getName returns it as stored.
   */
  @Bindable
  protected String mName;
  /**
   * _localFieldCount is the number of watched observable fields; tvLabel is stored as given.
   */
  protected ItemCourseLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SKLTextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * root supplies layout parameters and, with attachToRoot true, becomes the parent.
   */
  @NonNull
  public static ItemCourseLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseLabelBinding>inflateInternal(inflater, R.layout.item_course_label, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching; the caller places the root view.
   */
  @NonNull
  @Deprecated
  public static ItemCourseLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCourseLabelBinding>inflateInternal(inflater, R.layout.item_course_label, null, false, component);
  }

  /**
   * Binds an already inflated view, which is expected to come from R.layout.item_course_label.
   */
  public static ItemCourseLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseLabelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCourseLabelBinding)bind(component, view, R.layout.item_course_label);
  }
}
