/*
 * Declares the typed view fields of a payment-choice layout and the static ways to obtain an
 * instance. The inflate overloads end in inflateInternal with R.layout.item_layout_pay; those
 * without a component pass DataBindingUtil.getDefaultComponent(). The bind overloads attach to a
 * view already inflated from that layout. The view fields are final and set once in the
 * constructor, which ItemLayoutPayBindingImpl calls with the views it found by id.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;

/**
 * Binding for item_layout_pay: the payment channels of the cash desk (WeChat, Alipay, UnionPay),
 * each a row with a check mark whose selected state the caller sets. No variables.
 */
public abstract class ItemLayoutPayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aliPay;

  @NonNull
  public final View gapViewThree;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivUnion;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final LinearLayout unionPay;

  @NonNull
  public final LinearLayout weChatPay;

  protected ItemLayoutPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aliPay, View gapViewThree, ImageView ivAli, ImageView ivUnion,
      ImageView ivWeChat, LinearLayout unionPay, LinearLayout weChatPay) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // ItemLayoutPayBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.aliPay = aliPay;
    this.gapViewThree = gapViewThree;
    this.ivAli = ivAli;
    this.ivUnion = ivUnion;
    this.ivWeChat = ivWeChat;
    this.unionPay = unionPay;
    this.weChatPay = weChatPay;
  }

  @NonNull
  public static ItemLayoutPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root. With false, root only supplies layout
    // parameters, and a null root gives none.
    return ViewDataBinding.<ItemLayoutPayBinding>inflateInternal(inflater, R.layout.item_layout_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return ViewDataBinding.<ItemLayoutPayBinding>inflateInternal(inflater, R.layout.item_layout_pay, null, false, component);
  }

  @NonNull
  public static ItemLayoutPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for view against the item_layout_pay layout id.
    return (ItemLayoutPayBinding)bind(component, view, R.layout.item_layout_pay);
  }
}
