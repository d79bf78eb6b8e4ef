/*
 * Gives typed access to the item_cash_desk_pay layout. The static inflate and bind factories pass
 * the layout resource to ViewDataBinding, which builds the concrete binding and hands the located
 * views to the protected constructor. The only view exposed is imageView6, and no bindable
 * variable is declared, so callers just inflate or bind and then use that field.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;

public abstract class ItemCashDeskPayBinding extends ViewDataBinding {
	@NonNull
	public final ImageView imageView6;

	/**
	 * Called by the concrete binding once the views are found; _localFieldCount is the number of
	 * observable fields the subclass tracks.
	 */
	protected ItemCashDeskPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView imageView6) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imageView6 = imageView6;
	}

	@NonNull
	public static ItemCashDeskPayBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Uses DataBindingUtil's default component so callers need not supply one.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ItemCashDeskPayBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// When attachToRoot is true the inflated view is added to root; otherwise root only
		// supplies layout parameters.
		return ViewDataBinding.<ItemCashDeskPayBinding>inflateInternal(inflater, R.layout.item_cash_desk_pay, root, attachToRoot, component);
	}

	@NonNull
	public static ItemCashDeskPayBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ItemCashDeskPayBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflates with no parent, so the caller must add the returned root view to a hierarchy
		// itself.
		return ViewDataBinding.<ItemCashDeskPayBinding>inflateInternal(inflater, R.layout.item_cash_desk_pay, null, false, component);
	}

	public static ItemCashDeskPayBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemCashDeskPayBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast holds only for a view inflated from item_cash_desk_pay, because bind picks the
		// binding class by that layout id.
		return (ItemCashDeskPayBinding)bind(component, view, R.layout.item_cash_desk_pay);
	}
}
