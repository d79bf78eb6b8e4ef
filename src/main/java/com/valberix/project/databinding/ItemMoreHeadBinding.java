/*
 * Declares the typed binding for the item_more_head layout. It holds one bindable MenuItem and
 * static factories that either inflate the layout or attach to an existing view. Callers get an
 * instance from inflate or bind, then call setMenuItem; the concrete subclass stores the item in
 * mMenuItem and refreshes the title view.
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
import com.valberix.project.ux.dialogs.SimpleMoreDialog.MenuItem;

/**
 * Binding for item_more_head: the title row of the bottom menu dialog.
 */
public abstract class ItemMoreHeadBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setMenuItem and read back by getMenuItem and by the binding pass;
   * null until a caller sets it.
   */
  @Bindable
  protected MenuItem mMenuItem;

  protected ItemMoreHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the item and marks the binding dirty, so the title text is redrawn on the
   * next pass.
   */
  public abstract void setMenuItem(@Nullable MenuItem menuItem);

  @Nullable
  public MenuItem getMenuItem() {
    return mMenuItem;
  }

  @NonNull
  public static ItemMoreHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so most callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMoreHeadBinding>inflateInternal(inflater, R.layout.item_more_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoreHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the returned root detached, so the caller must add it to a
    // container itself.
    return ViewDataBinding.<ItemMoreHeadBinding>inflateInternal(inflater, R.layout.item_more_head, null, false, component);
  }

  @NonNull
  public static ItemMoreHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoreHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which implementation to build for this view.
    return (ItemMoreHeadBinding)bind(component, view, R.layout.item_more_head);
  }
}
