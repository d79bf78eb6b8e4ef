/*
 * Declares the typed binding for item_notification_empty, a layout with no variables. Its static
 * methods only inflate the layout, with or without a parent, or wrap a view already inflated from
 * it. The short overloads fill in the default component and delegate to the longer ones.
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
 * Binding for item_notification_empty, the row shown when there are no messages. No views by
 * id and no variables.
 */
public abstract class ItemNotificationEmptyBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 because nothing in the layout is observed.
   */
  protected ItemNotificationEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemNotificationEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used, so callers need only the inflater, a parent and the attach
    // flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; a null root drops the XML root's layout parameters.
    return ViewDataBinding.<ItemNotificationEmptyBinding>inflateInternal(inflater, R.layout.item_notification_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached, so the caller places it in a container.
    return ViewDataBinding.<ItemNotificationEmptyBinding>inflateInternal(inflater, R.layout.item_notification_empty, null, false, component);
  }

  @NonNull
  public static ItemNotificationEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which implementation to build.
    return (ItemNotificationEmptyBinding)bind(component, view, R.layout.item_notification_empty);
  }
}
