/*
 * Holds typed references to the two views of the fragment_coupon_detail layout, a rules list and
 * an order number text. It also carries two bindable values, a CouponBean and a CouponUseBean, for
 * a concrete subclass to apply. The setters are abstract so that subclass controls dirty marking
 * and rebinding, and the getters return the stored values. The static inflate and bind methods
 * create or attach the layout, with the shorter overloads passing DataBindingUtil's default
 * component.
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
import com.valberix.project.backend.beans.CouponBean;
import com.valberix.project.backend.beans.CouponUseBean;
import com.valberix.project.ux.components.IndicatorRecyclerView;
import com.valberix.project.ux.components.SKLTextView;

public abstract class FragmentCouponDetailBinding extends ViewDataBinding {
  @NonNull
  public final IndicatorRecyclerView rvRules;

  @NonNull
  public final SKLTextView tvOrderNum;

  /**
   * Last coupon given to setCoupon; null until set.
   */
  @Bindable
  protected CouponBean mCoupon;

  /**
   * Last value given to setRule; null until set.
   */
  @Bindable
  protected CouponUseBean mRule;

  /**
   * Stores the located views; _localFieldCount sets how many observables the binding may watch.
   */
  protected FragmentCouponDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndicatorRecyclerView rvRules, SKLTextView tvOrderNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRules = rvRules;
    this.tvOrderNum = tvOrderNum;
  }

  public abstract void setCoupon( CouponBean coupon);

  @Nullable
  public CouponBean getCoupon() {
    return mCoupon;
  }

  public abstract void setRule( CouponUseBean rule);

  @Nullable
  public CouponUseBean getRule() {
    return mRule;
  }

  @NonNull
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the overload that inflates; attachToRoot decides
    // whether the result is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponDetailBinding>inflateInternal(inflater, R.layout.fragment_coupon_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponDetailBinding>inflateInternal(inflater, R.layout.fragment_coupon_detail, null, false, component);
  }

  @NonNull
  public static FragmentCouponDetailBinding bind(@NonNull View view) {
    // Binds a view that already holds this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCouponDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCouponDetailBinding)bind(component, view, R.layout.fragment_coupon_detail);
  }
}
