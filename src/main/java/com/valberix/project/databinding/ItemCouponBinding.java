/*
 * Gives typed access to the item_coupon layout. It exposes seven views by field and holds one
 * bindable CouponBean. The inflate and bind factories pass the layout id to ViewDataBinding, which
 * creates the concrete subclass and hands the found views to the protected constructor. Callers
 * then set the coupon through setCoupon and reach the views through these fields.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;
import com.valberix.project.backend.beans.CouponBean;
import com.valberix.project.ux.components.DotDashView;
import com.valberix.project.ux.components.SKLTextView;

public abstract class ItemCouponBinding extends ViewDataBinding {
	/**
	 * ConstraintLayout exposed under the clParent id.
	 */
	@NonNull
	public final ConstraintLayout clParent;
	@NonNull
	public final SKLTextView textView16;
	@NonNull
	public final SKLTextView textView17;
	@NonNull
	public final SKLTextView tvDetail;
	/**
	 * A project DotDashView, exposed so callers can reach it.
	 */
	@NonNull
	public final DotDashView vLine;
	/**
	 * Note that view4 is typed as a LinearLayout while view5 is a plain View.
	 */
	@NonNull
	public final LinearLayout view4;
	@NonNull
	public final View view5;
	@Nullable
	@Bindable
	protected CouponBean mCoupon;

	/**
	 * Parameters come in the same order as the fields; the concrete class must pass each view in
	 * this order or the casts and fields will not match.
	 */
	protected ItemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ConstraintLayout clParent, SKLTextView textView16, SKLTextView textView17,
			SKLTextView tvDetail, DotDashView vLine, LinearLayout view4, View view5) {
		super(_bindingComponent, _root, _localFieldCount);
		this.clParent = clParent;
		this.textView16 = textView16;
		this.textView17 = textView17;
		this.tvDetail = tvDetail;
		this.vLine = vLine;
		this.view4 = view4;
		this.view5 = view5;
	}

	@Nullable
	public CouponBean getCoupon() {
		return mCoupon;
	}

	/**
	 * Declared abstract, so the concrete binding decides how the coupon reaches the views.
	 */
	public abstract void setCoupon(@Nullable CouponBean Coupon);

	@NonNull
	public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Uses DataBindingUtil's default component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// When attachToRoot is true the view is added to root; otherwise root only supplies layout
		// parameters.
		return ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, R.layout.item_coupon, root, attachToRoot, component);
	}

	@NonNull
	public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflates with no parent; the caller attaches the root view.
		return ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, R.layout.item_coupon, null, false, component);
	}

	public static ItemCouponBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemCouponBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast holds only for a view inflated from item_coupon.
		return (ItemCouponBinding)bind(component, view, R.layout.item_coupon);
	}
}
