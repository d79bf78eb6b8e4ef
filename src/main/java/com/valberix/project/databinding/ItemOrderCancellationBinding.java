/*
 * Typed entry points for the item_order_cancellation layout. The inflate overloads create the view
 * tree together with its binding, and the bind overloads attach a binding to a tree already
 * inflated from that layout. Overloads without a component pass DataBindingUtil's default
 * component; overloads without a parent inflate detached. The class exposes no views or variables.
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

public abstract class ItemOrderCancellationBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable slots the binding may register.
   */
  protected ItemOrderCancellationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  @Deprecated
  public static ItemOrderCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because this layout resource maps to this binding type.
    return (ItemOrderCancellationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_order_cancellation, root,   attachToRoot, component);
  }

  @NonNull
  public static ItemOrderCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root,   attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrderCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the component variant, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemOrderCancellationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_order_cancellation, null,   false, component);
  }

  @Deprecated
  public static ItemOrderCancellationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from this layout, or the returned binding will not match this
    // type.
    return (ItemOrderCancellationBinding)ViewDataBinding.bind(component, view, R.layout.item_order_cancellation);
  }

  public static ItemOrderCancellationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
