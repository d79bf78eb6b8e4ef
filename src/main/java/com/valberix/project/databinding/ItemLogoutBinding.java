/*
 * Gives typed access to a logout layout that exposes no views by id and declares no variables, so
 * only the root is reachable. The inflate overloads end in inflateInternal with
 * R.layout.item_logout, the short ones passing DataBindingUtil.getDefaultComponent(). The bind
 * overloads attach to a view already inflated from that layout.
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
 * Binding for item_logout, the log-out row of the settings list. No views by id and no
 * variables; the caller handles clicks on the root.
 */
public abstract class ItemLogoutBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed through to ViewDataBinding; ItemLogoutBindingImpl passes 0.
   */
  protected ItemLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root; otherwise root, if not null, only
    // supplies layout parameters.
    return ViewDataBinding.<ItemLogoutBinding>inflateInternal(inflater, R.layout.item_logout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned unattached and without container layout
    // parameters.
    return ViewDataBinding.<ItemLogoutBinding>inflateInternal(inflater, R.layout.item_logout, null, false, component);
  }

  @NonNull
  public static ItemLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for view against the item_logout layout id.
    return (ItemLogoutBinding)bind(component, view, R.layout.item_logout);
  }
}
