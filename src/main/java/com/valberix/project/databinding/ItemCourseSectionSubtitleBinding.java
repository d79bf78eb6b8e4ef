/*
 * Abstract binding type for the item_course_section_subtitle layout. It offers static inflate and
 * bind methods that each reach ViewDataBinding with that one layout id. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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
 * Binding for item_course_section_subtitle, the fixed title above the section list. No views
 * by id and no variables.
 */
public abstract class ItemCourseSectionSubtitleBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed through; ItemCourseSectionSubtitleBindingImpl passes 0 because it
   * observes no fields.
   */
  protected ItemCourseSectionSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCourseSectionSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseSectionSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseSectionSubtitleBinding>inflateInternal(inflater, R.layout.item_course_section_subtitle, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters and is not
   * attached.
   */
  @NonNull
  public static ItemCourseSectionSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseSectionSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCourseSectionSubtitleBinding>inflateInternal(inflater, R.layout.item_course_section_subtitle, null, false, component);
  }

  @NonNull
  public static ItemCourseSectionSubtitleBinding bind(@NonNull View view) {
    // Expects a view inflated from item_course_section_subtitle, because the result is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseSectionSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCourseSectionSubtitleBinding)bind(component, view, R.layout.item_course_section_subtitle);
  }
}
