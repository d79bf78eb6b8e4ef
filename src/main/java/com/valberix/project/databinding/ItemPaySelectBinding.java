/*
 * Base type for the plan-selection binding. It exposes the two plan rows as public views, holds
 * the LearnCardSubmitBean that supplies texts and backgrounds, and offers the standard static
 * factories for R.layout.item_pay_select. The non-deprecated factories forward to deprecated
 * overloads with DataBindingUtil's default component, and those call the library's inflateInternal
 * or bind.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;
import com.valberix.project.backend.beans.LearnCardSubmitBean;

/**
 * Binding for item_pay_select: the monthly (llMonth) and yearly (llYear) plans of the learn
 * card, with their prices from the bean; the caller sets which one is selected.
 */
public abstract class ItemPaySelectBinding extends ViewDataBinding {
  /**
   * Final and non-null: fixed at construction to the row view mapped from the layout.
   */
  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final LinearLayout llYear;

  /**
   * Written by the subclass's setBean; getBean returns whatever was last set, including null.
   */
  @Bindable
  protected LearnCardSubmitBean mBean;

  /**
   * Subclasses must pass the rows month first, then year, to match this parameter order.
   */
  protected ItemPaySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMonth, LinearLayout llYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMonth = llMonth;
    this.llYear = llYear;
  }

  public abstract void setBean(@Nullable LearnCardSubmitBean bean);

  @Nullable
  public LearnCardSubmitBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the cast inside inflateInternal always targets
    // item_pay_select.
    return ViewDataBinding.<ItemPaySelectBinding>inflateInternal(inflater, R.layout.item_pay_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: with no parent, the root's layout_* attributes are not turned into layout
    // params.
    return ViewDataBinding.<ItemPaySelectBinding>inflateInternal(inflater, R.layout.item_pay_select, null, false, component);
  }

  @NonNull
  public static ItemPaySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaySelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_pay_select; the result is cast to this type.
    return (ItemPaySelectBinding)bind(component, view, R.layout.item_pay_select);
  }
}
