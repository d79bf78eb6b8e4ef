/*
 * Base type for the success-menu binding. It has no bindable variables and only exposes its two
 * text views, tvCourse and tvGroup, for the caller to wire up. The static factories inflate
 * R.layout.item_pay_success_menu or bind an existing view, with the non-deprecated forms passing
 * DataBindingUtil's default component to the deprecated ones.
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
 * Binding for item_pay_success_menu: the two actions after a successful payment, to the course
 * (tvCourse) and to the class group (tvGroup). No variables.
 */
public abstract class ItemPaySuccessMenuBinding extends ViewDataBinding {
  /**
   * Non-null and final: fixed to the view mapped from the layout when the binding is built.
   */
  @NonNull
  public final SKLTextView tvCourse;

  @NonNull
  public final SKLTextView tvGroup;

  /**
   * Subclasses must pass the views course first, then group.
   */
  protected ItemPaySuccessMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SKLTextView tvCourse, SKLTextView tvGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCourse = tvCourse;
    this.tvGroup = tvGroup;
  }

  @NonNull
  public static ItemPaySuccessMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the returned binding is the same
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaySuccessMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPaySuccessMenuBinding>inflateInternal(inflater, R.layout.item_pay_success_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaySuccessMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaySuccessMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back unattached.
    return ViewDataBinding.<ItemPaySuccessMenuBinding>inflateInternal(inflater, R.layout.item_pay_success_menu, null, false, component);
  }

  @NonNull
  public static ItemPaySuccessMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaySuccessMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from item_pay_success_menu; the cast assumes that layout.
    return (ItemPaySuccessMenuBinding)bind(component, view, R.layout.item_pay_success_menu);
  }
}
