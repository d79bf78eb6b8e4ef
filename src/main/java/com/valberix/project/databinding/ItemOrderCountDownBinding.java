/*
 * Typed entry points and fields for the item_order_count_down layout. The layout exposes one text
 * view and one OrderBean variable. Subclasses store the variable through setOrder and bind it to
 * the view, while getOrder only returns the stored value. The inflate and bind overloads create or
 * attach the binding, using DataBindingUtil's default component when none is given.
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

public abstract class ItemOrderCountDownBinding extends ViewDataBinding {
  /**
   * The layout's only view; the implementation receives it as slot 0 of its bindings array, which
   * is the root itself.
   */
  @NonNull
  public final com.valberix.project.ux.components.SKLTextView tvCountDown;

  @Bindable
  protected com.valberix.project.backend.beans.OrderBean mOrder;

  protected ItemOrderCountDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.valberix.project.ux.components.SKLTextView tvCountDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCountDown = tvCountDown;
  }

  /**
   * Implementations store the order, mark it dirty and schedule a rebind.
   */
  public abstract void setOrder(@Nullable com.valberix.project.backend.beans.OrderBean Order);

  @Nullable
  public com.valberix.project.backend.beans.OrderBean getOrder() {
    return mOrder;
  }

  @NonNull
  @Deprecated
  public static ItemOrderCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating with a parent lets the parent supply layout params; attachToRoot also decides
    // whether the view is added to that parent.
    return (ItemOrderCountDownBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_order_count_down, root,   attachToRoot, component);
  }

  @NonNull
  public static ItemOrderCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root,   attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrderCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return (ItemOrderCountDownBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_order_count_down, null,   false, component);
  }

  @Deprecated
  public static ItemOrderCountDownBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderCountDownBinding)ViewDataBinding.bind(component, view, R.layout.item_order_count_down);
  }

  public static ItemOrderCountDownBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
