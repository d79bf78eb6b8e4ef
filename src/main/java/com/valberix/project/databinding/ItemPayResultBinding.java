/*
 * Base type for the payment-result headline binding. It holds the bindable String value that a
 * subclass renders, and it offers static factories that either inflate R.layout.item_pay_result or
 * attach to an already inflated view. Each non-deprecated factory forwards to its deprecated twin
 * with DataBindingUtil's default component, and those call the library's inflateInternal or bind.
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

/**
 * Binding for item_pay_result: the headline of the payment result page.
 */
public abstract class ItemPayResultBinding extends ViewDataBinding {
  /**
   * Written only through setValue in the subclass; getValue returns it as last set, including
   * null.
   */
  @Bindable
  protected String mValue;

  protected ItemPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value and schedule a rebind of the text rather than writing it at
   * once.
   */
  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  @NonNull
  public static ItemPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path yields a view built from item_pay_result.
    return ViewDataBinding.<ItemPayResultBinding>inflateInternal(inflater, R.layout.item_pay_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached, and its layout_*
    // attributes are not turned into layout params.
    return ViewDataBinding.<ItemPayResultBinding>inflateInternal(inflater, R.layout.item_pay_result, null, false, component);
  }

  @NonNull
  public static ItemPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPayResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from item_pay_result; the cast relies on that layout id.
    return (ItemPayResultBinding)bind(component, view, R.layout.item_pay_result);
  }
}
