/*
 * Declares the typed binding for item_course_section, with two bindable variables: schedule, a
 * SectionBean, and isLast. They live in protected fields that the subclass's setters fill and the
 * getters read back. Static inflate and bind methods create the binding for that layout or attach
 * it to an existing view, taking the component from DataBindingUtil by default.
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
import com.valberix.project.backend.beans.SectionBean;

/**
 * Binding for item_course_section: one section of a bought course, with its number, title and
 * live time, and a divider that the last row hides.
 */
public abstract class ItemCourseSectionBinding extends ViewDataBinding {
  /**
   * Nullable; getSchedule returns null until a schedule is set.
   */
  @Bindable
  protected SectionBean mSchedule;

  /**
   * A boxed Boolean, so it can be null as well as true or false; getIsLast returns it as stored.
   */
  @Bindable
  protected Boolean mIsLast;

  protected ItemCourseSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the concrete binding decides how the new value reaches the views.
   */
  public abstract void setSchedule(@Nullable SectionBean schedule);

  @Nullable
  public SectionBean getSchedule() {
    return mSchedule;
  }

  public abstract void setIsLast(@Nullable Boolean isLast);

  @Nullable
  public Boolean getIsLast() {
    return mIsLast;
  }

  @NonNull
  public static ItemCourseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseSectionBinding>inflateInternal(inflater, R.layout.item_course_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached; the caller places the root.
    return ViewDataBinding.<ItemCourseSectionBinding>inflateInternal(inflater, R.layout.item_course_section, null, false, component);
  }

  @NonNull
  public static ItemCourseSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the class by layout id; the cast assumes the view came from
    // item_course_section.
    return (ItemCourseSectionBinding)bind(component, view, R.layout.item_course_section);
  }
}
