/*
 * Holds typed references to the views of the fragment_cash_desk layout (a payment list, a
 * countdown text and a pay text) and the OrderBean whose countdown text the subclass shows. The
 * abstract setOrder lets the subclass flag a rebind, while getOrder returns the stored value. The
 * static inflate and bind methods create or attach the layout, and the shorter overloads pass
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.valberix.project.R;
import com.valberix.project.backend.beans.OrderBean;
import com.valberix.project.ux.components.SKLTextView;

public abstract class FragmentCashDeskBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPaymentList;

  @NonNull
  public final SKLTextView tvCountDown;

  @NonNull
  public final SKLTextView tvPay;

  /**
   * Last order passed to setOrder; while it is null the subclass writes a null countdown text.
   */
  @Bindable
  protected OrderBean mOrder;

  /**
   * Views arrive already located by the subclass and are stored unchanged.
   */
  protected FragmentCashDeskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPaymentList, SKLTextView tvCountDown, SKLTextView tvPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPaymentList = rvPaymentList;
    this.tvCountDown = tvCountDown;
    this.tvPay = tvPay;
  }

  public abstract void setOrder( OrderBean order);

  @Nullable
  public OrderBean getOrder() {
    return mOrder;
  }

  @NonNull
  public static FragmentCashDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_cash_desk, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCashDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCashDeskBinding>inflateInternal(inflater, R.layout.fragment_cash_desk, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCashDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_cash_desk, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCashDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCashDeskBinding>inflateInternal(inflater, R.layout.fragment_cash_desk, null, false, component);
  }

  @NonNull
  public static FragmentCashDeskBinding bind(@NonNull View view) {
    // Attaches to an already-inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCashDeskBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCashDeskBinding)bind(component, view, R.layout.fragment_cash_desk);
  }
}
