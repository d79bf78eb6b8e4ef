/*
 * Abstract binding base for the item_member_pay layout, holding final references to six views and
 * the bean variable. The inflate overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one, and those call inflateInternal with
 * R.layout.item_member_pay; bind casts the binding the library builds for a view that is already
 * inflated. The subclass implements setBean and decides how the bean reaches the views; callers
 * reach the other views through these fields.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;
import com.valberix.project.backend.beans.LearnCardSubmitBean;
import com.valberix.project.ux.components.SKLTextView;

/**
 * Binding for item_member_pay: the payment channels of the learn card, the agreement line and
 * the pay button, whose text comes from the bean.
 */
public abstract class ItemMemberPayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aliPay;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final SKLTextView tvPay;

  @NonNull
  public final SKLTextView tvPrivacy;

  @NonNull
  public final LinearLayout wechatPay;

  /**
   * Read by getBean and assigned only by the subclass's setBean, so it stays null until a bean is
   * set.
   */
  @Bindable
  protected LearnCardSubmitBean mBean;

  /**
   * The subclass finds each view before calling this, and _localFieldCount is the number of
   * observable fields it watches.
   */
  protected ItemMemberPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aliPay, ImageView ivAli, ImageView ivWechat, SKLTextView tvPay,
      SKLTextView tvPrivacy, LinearLayout wechatPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliPay = aliPay;
    this.ivAli = ivAli;
    this.ivWechat = ivWechat;
    this.tvPay = tvPay;
    this.tvPrivacy = tvPrivacy;
    this.wechatPay = wechatPay;
  }

  public abstract void setBean(@Nullable LearnCardSubmitBean bean);

  @Nullable
  public LearnCardSubmitBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMemberPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is passed through to LayoutInflater, which attaches the new view to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMemberPayBinding>inflateInternal(inflater, R.layout.item_member_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the view detached, without layout params from
    // a parent.
    return ViewDataBinding.<ItemMemberPayBinding>inflateInternal(inflater, R.layout.item_member_pay, null, false, component);
  }

  @NonNull
  public static ItemMemberPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemberPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the implementation class, whose result is then cast to
    // this type.
    return (ItemMemberPayBinding)bind(component, view, R.layout.item_member_pay);
  }
}
