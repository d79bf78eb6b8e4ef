/*
 * Gives typed access to the item_cash_desk_payment_title layout, whose root is its only view. The
 * inflate and bind factories pass the layout id to ViewDataBinding, which creates the concrete
 * binding. No view field and no variable are exposed, so callers use getRoot after inflating.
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

public abstract class ItemCashDeskPaymentTitleBinding extends ViewDataBinding {
	/**
	 * Called by the concrete binding; _localFieldCount is the number of observable fields the
	 * subclass tracks.
	 */
	protected ItemCashDeskPaymentTitleBinding(Object _bindingComponent, View _root,
			int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	@NonNull
	public static ItemCashDeskPaymentTitleBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Uses DataBindingUtil's default component so callers need not supply one.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ItemCashDeskPaymentTitleBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Adds the new view to root only when attachToRoot is true; otherwise root only supplies
		// layout parameters.
		return ViewDataBinding.<ItemCashDeskPaymentTitleBinding>inflateInternal(inflater, R.layout.item_cash_desk_payment_title, root, attachToRoot, component);
	}

	@NonNull
	public static ItemCashDeskPaymentTitleBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ItemCashDeskPaymentTitleBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflates detached with no parent; the caller must place the root view itself.
		return ViewDataBinding.<ItemCashDeskPaymentTitleBinding>inflateInternal(inflater, R.layout.item_cash_desk_payment_title, null, false, component);
	}

	public static ItemCashDeskPaymentTitleBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemCashDeskPaymentTitleBinding bind(@NonNull View view,
			@Nullable Object component) {
		// The cast holds only for a view inflated from item_cash_desk_payment_title.
		return (ItemCashDeskPaymentTitleBinding)bind(component, view, R.layout.item_cash_desk_payment_title);
	}
}
