/*
 * Abstract binding type for the item_cash_desk_item_price layout. It exposes two views,
 * SKLTextView18 and SKLTextView19, and one bindable CashDeskItemBean. The static inflate and bind
 * overloads create a binding or attach one to an existing view through ViewDataBinding, using
 * DataBindingUtil's default component when none is given. The subclass implements setCashItem and
 * fills both views from the bean.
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
import com.valberix.project.profile.order.CashDeskItemBean;
import com.valberix.project.ux.components.SKLTextView;

public abstract class ItemCashDeskItemPriceBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the subclass's first located view.
   */
  @NonNull
  public final SKLTextView SKLTextView18;

  /**
   * Assigned once in the constructor from the subclass's second located view.
   */
  @NonNull
  public final SKLTextView SKLTextView19;

  /**
   * The last bean passed to setCashItem; it stays null until that is called.
   */
  @Bindable
  protected CashDeskItemBean mCashItem;

  /**
   * The subclass passes the two views in this order, with a local field count of 0.
   */
  protected ItemCashDeskItemPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SKLTextView SKLTextView18, SKLTextView SKLTextView19) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SKLTextView18 = SKLTextView18;
    this.SKLTextView19 = SKLTextView19;
  }

  /**
   * The implementation must store the value, mark it dirty and request a rebind.
   */
  public abstract void setCashItem(@Nullable CashDeskItemBean cashItem);

  @Nullable
  public CashDeskItemBean getCashItem() {
    return mCashItem;
  }

  @NonNull
  public static ItemCashDeskItemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCashDeskItemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged.
    return ViewDataBinding.<ItemCashDeskItemPriceBinding>inflateInternal(inflater, R.layout.item_cash_desk_item_price, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCashDeskItemPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCashDeskItemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemCashDeskItemPriceBinding>inflateInternal(inflater, R.layout.item_cash_desk_item_price, null, false, component);
  }

  public static ItemCashDeskItemPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCashDeskItemPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the found binding to this type; view must be the root of an item_cash_desk_item_price
    // layout.
    return (ItemCashDeskItemPriceBinding)bind(component, view, R.layout.item_cash_desk_item_price);
  }
}
