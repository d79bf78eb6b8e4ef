/*
 * Abstract binding type for item_gray_background, offering static inflate and bind methods. Each
 * of them reaches ViewDataBinding with that one layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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
 * Binding for item_gray_background, a grey gap between list sections. No views by id and no
 * variables.
 */
public abstract class ItemGrayBackgroundBinding extends ViewDataBinding {
  /**
   * ItemGrayBackgroundBindingImpl passes 0 here because nothing is observed.
   */
  protected ItemGrayBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemGrayBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the view is added to root; with false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGrayBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGrayBackgroundBinding>inflateInternal(inflater, R.layout.item_gray_background, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGrayBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the view with no parent, so it is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGrayBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGrayBackgroundBinding>inflateInternal(inflater, R.layout.item_gray_background, null, false, component);
  }

  @NonNull
  public static ItemGrayBackgroundBinding bind(@NonNull View view) {
    // The view must come from item_gray_background, since the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGrayBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGrayBackgroundBinding)bind(component, view, R.layout.item_gray_background);
  }
}
