/*
 * Abstract binding type for the item_error_indicator layout. Each static inflate and bind method
 * reaches ViewDataBinding with that one layout id. The overloads that omit the component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for item_error_indicator, the footer row a list shows when loading failed. No views
 * by id and no variables.
 */
public abstract class ItemErrorIndicatorBinding extends ViewDataBinding {
  /**
   * ItemErrorIndicatorBindingImpl passes 0 as _localFieldCount because nothing observable is
   * bound.
   */
  protected ItemErrorIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemErrorIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated row is added to root or only takes root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErrorIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemErrorIndicatorBinding>inflateInternal(inflater, R.layout.item_error_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static ItemErrorIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the row without a parent, so it is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErrorIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemErrorIndicatorBinding>inflateInternal(inflater, R.layout.item_error_indicator, null, false, component);
  }

  @NonNull
  public static ItemErrorIndicatorBinding bind(@NonNull View view) {
    // The view must come from item_error_indicator, since the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemErrorIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemErrorIndicatorBinding)bind(component, view, R.layout.item_error_indicator);
  }
}
