/*
 * Abstract binding type for the item_address_picker layout, holding one bindable AddressData. The
 * static inflate and bind overloads create a binding or attach one to an existing view through
 * ViewDataBinding, using DataBindingUtil's default component when none is given. The subclass
 * implements setAddressData to store the value and schedule the view update.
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
import com.valberix.project.profile.address.AddressData;

public abstract class ItemAddressPickerBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setAddressData; it stays null until that is called.
   */
  @Bindable
  protected AddressData mAddressData;

  protected ItemAddressPickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation must store the value, mark it dirty and request a rebind so the view
   * reflects it.
   */
  public abstract void setAddressData(@Nullable AddressData addressData);

  @Nullable
  public AddressData getAddressData() {
    return mAddressData;
  }

  @NonNull
  public static ItemAddressPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged, so a false attachToRoot only uses root
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddressPickerBinding>inflateInternal(inflater, R.layout.item_address_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddressPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemAddressPickerBinding>inflateInternal(inflater, R.layout.item_address_picker, null, false, component);
  }

  public static ItemAddressPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned ViewDataBinding is cast to this type; view must be the root of an
    // item_address_picker layout.
    return (ItemAddressPickerBinding)bind(component, view, R.layout.item_address_picker);
  }
}
