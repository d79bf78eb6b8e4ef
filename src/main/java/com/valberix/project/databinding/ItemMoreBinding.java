/*
 * Abstract binding base for item_more that carries one variable, menu, of type MenuItem, and
 * exposes no view fields. The inflate overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one, which call inflateInternal with R.layout.item_more;
 * bind wraps a view of that layout that is already inflated. The subclass implements setMenu and
 * shows the item.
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
 * Binding for item_more: one choice of the bottom menu dialog.
 */
public abstract class ItemMoreBinding extends ViewDataBinding {
  /**
   * Returned by getMenu and set only through the subclass's setMenu, so it is null until set.
   */
  @Bindable
  protected MenuItem mMenu;

  /**
   * Only the field count is passed, because the one view is kept privately by the subclass.
   */
  protected ItemMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMenu(@Nullable MenuItem menu);

  @Nullable
  public MenuItem getMenu() {
    return mMenu;
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<ItemMoreBinding>inflateInternal(inflater, R.layout.item_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attaching.
    return ViewDataBinding.<ItemMoreBinding>inflateInternal(inflater, R.layout.item_more, null, false, component);
  }

  @NonNull
  public static ItemMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the implementation class before the cast.
    return (ItemMoreBinding)bind(component, view, R.layout.item_more);
  }
}
