/*
 * Gives typed access to the one text view of the item_teacher_empty layout, with static factories
 * that inflate that layout or attach to a view already inflated from it. The overloads without a
 * component forward to deprecated ones with DataBindingUtil's default component, and those call
 * ViewDataBinding with R.layout.item_teacher_empty. No bindable variable is declared, so this
 * binding pushes no data into the view.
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

public abstract class ItemTeacherEmptyBinding extends ViewDataBinding {
  @NonNull
  public final SKLTextView tvTeacherIndicator;

  protected ItemTeacherEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SKLTextView tvTeacherIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTeacherIndicator = tvTeacherIndicator;
  }

  @NonNull
  public static ItemTeacherEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeacherEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters and the returned view stays
    // detached.
    return ViewDataBinding.<ItemTeacherEmptyBinding>inflateInternal(inflater, R.layout.item_teacher_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTeacherEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeacherEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root without parent layout parameters until it is added somewhere.
    return ViewDataBinding.<ItemTeacherEmptyBinding>inflateInternal(inflater, R.layout.item_teacher_empty, null, false, component);
  }

  public static ItemTeacherEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTeacherEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_teacher_empty; the layout id selects which
    // binding class is created.
    return (ItemTeacherEmptyBinding)bind(component, view, R.layout.item_teacher_empty);
  }
}
