/*
 * Abstract binding type for the item_cash_desk_item layout. It exposes one view, SKLTextView18,
 * and one bindable CashDeskItemBean. The static inflate and bind overloads create a binding or
 * attach one to an existing view through ViewDataBinding, using DataBindingUtil's default
 * component when none is given. The subclass supplies setCashItem and decides how the bean reaches
 * the views.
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

public abstract class ItemCashDeskItemBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass found; it is never reassigned.
   */
  @NonNull
  public final SKLTextView SKLTextView18;

  @Bindable
  protected CashDeskItemBean mCashItem;

  /**
   * The subclass passes the already located SKLTextView18 and a local field count of 0.
   */
  protected ItemCashDeskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SKLTextView SKLTextView18) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SKLTextView18 = SKLTextView18;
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
  public static ItemCashDeskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCashDeskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged.
    return ViewDataBinding.<ItemCashDeskItemBinding>inflateInternal(inflater, R.layout.item_cash_desk_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCashDeskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCashDeskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemCashDeskItemBinding>inflateInternal(inflater, R.layout.item_cash_desk_item, null, false, component);
  }

  public static ItemCashDeskItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCashDeskItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the found binding to this type; view must be the root of an item_cash_desk_item
    // layout.
    return (ItemCashDeskItemBinding)bind(component, view, R.layout.item_cash_desk_item);
  }
}
