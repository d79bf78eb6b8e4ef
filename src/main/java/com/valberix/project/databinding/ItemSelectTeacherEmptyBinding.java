/*
 * Exposes the item_select_teacher_empty layout as a binding object that holds a typed reference to
 * its tvTeacherIndicator text view. The inflate methods build a new view tree from
 * R.layout.item_select_teacher_empty, and bind wraps a root view that already exists. Every
 * overload without a component argument passes DataBindingUtil's default component to the
 * deprecated overload that does the work, so both routes reach the same ViewDataBinding helpers.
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

public abstract class ItemSelectTeacherEmptyBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view that the layout maps to this id, and never
   * reassigned afterwards.
   */
  @NonNull
  public final SKLTextView tvTeacherIndicator;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the Impl passes 0 because it observes no
   * fields.
   */
  protected ItemSelectTeacherEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SKLTextView tvTeacherIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTeacherIndicator = tvTeacherIndicator;
  }

  @NonNull
  public static ItemSelectTeacherEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new root is added to root at once; with false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectTeacherEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectTeacherEmptyBinding>inflateInternal(inflater, R.layout.item_select_teacher_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectTeacherEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectTeacherEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is created detached and without parent layout params.
    return ViewDataBinding.<ItemSelectTeacherEmptyBinding>inflateInternal(inflater, R.layout.item_select_teacher_empty, null, false, component);
  }

  public static ItemSelectTeacherEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectTeacherEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an item_select_teacher_empty layout, because bind
    // picks the binding class from that layout id.
    return (ItemSelectTeacherEmptyBinding)bind(component, view, R.layout.item_select_teacher_empty);
  }
}
