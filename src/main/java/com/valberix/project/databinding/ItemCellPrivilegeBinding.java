/*
 * Gives typed access to the item_cell_privilege layout. It exposes the llOne container and holds
 * one bindable Privilege bean. The inflate and bind factories pass the layout id to
 * ViewDataBinding, which creates the concrete subclass. Callers hand a bean to setBean, and that
 * subclass copies the bean's values into the row's views.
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
import com.valberix.project.backend.beans.Privilege;

public abstract class ItemCellPrivilegeBinding extends ViewDataBinding {
	/**
	 * Container found by its ll_one id; nothing is bound to it.
	 */
	@NonNull
	public final LinearLayout llOne;
	@Nullable
	@Bindable
	protected Privilege mBean;

	protected ItemCellPrivilegeBinding(Object _bindingComponent, View _root, int _localFieldCount,
			LinearLayout llOne) {
		super(_bindingComponent, _root, _localFieldCount);
		this.llOne = llOne;
	}

	@Nullable
	public Privilege getBean() {
		return mBean;
	}

	/**
	 * The implementation stores the bean, marks the binding dirty and requests a rebind; the views
	 * change on the next pass, not at once.
	 */
	public abstract void setBean(@Nullable Privilege Bean);

	@NonNull
	public static ItemCellPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Uses DataBindingUtil's default component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ItemCellPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// When attachToRoot is true the view is added to root; otherwise root only supplies layout
		// parameters.
		return ViewDataBinding.<ItemCellPrivilegeBinding>inflateInternal(inflater, R.layout.item_cell_privilege, root, attachToRoot, component);
	}

	@NonNull
	public static ItemCellPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ItemCellPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflates with no parent; the caller attaches the root view.
		return ViewDataBinding.<ItemCellPrivilegeBinding>inflateInternal(inflater, R.layout.item_cell_privilege, null, false, component);
	}

	public static ItemCellPrivilegeBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemCellPrivilegeBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast holds only for a view inflated from item_cell_privilege.
		return (ItemCellPrivilegeBinding)bind(component, view, R.layout.item_cell_privilege);
	}
}
