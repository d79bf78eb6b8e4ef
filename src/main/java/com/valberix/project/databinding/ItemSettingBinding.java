/*
 * Exposes the item_setting layout as a binding with typed references to imageView3 and the tvSet
 * text view. It also carries two layout variables: a Boolean that controls the divider and a
 * SettingItem that supplies text. The getters return the last values stored by the abstract
 * setters, and the Impl implements those setters so that each call also marks the view for
 * rebinding. inflate builds a new tree from R.layout.item_setting and bind wraps an existing one.
 * Overloads without a component fall through to the deprecated ones, using DataBindingUtil's
 * default component.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;
import com.valberix.project.profile.SettingItem;
import com.valberix.project.ux.components.SKLTextView;

public abstract class ItemSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final SKLTextView tvSet;

  /**
   * Null until setHideLastDivider is called; the Impl treats null the same as false.
   */
  @Bindable
  protected Boolean mHideLastDivider;

  /**
   * Source of the name and extra strings shown in the row; it may be null.
   */
  @Bindable
  protected SettingItem mItem;

  protected ItemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView3, SKLTextView tvSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.tvSet = tvSet;
  }

  /**
   * The Impl stores the value and schedules a rebind, so the view only changes on the next
   * executeBindings.
   */
  public abstract void setHideLastDivider(@Nullable Boolean hideLastDivider);

  @Nullable
  public Boolean getHideLastDivider() {
    return mHideLastDivider;
  }

  public abstract void setItem(@Nullable SettingItem item);

  @Nullable
  public SettingItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new root is added to root immediately; with false, the method
    // only takes root's layout params.
    return ViewDataBinding.<ItemSettingBinding>inflateInternal(inflater, R.layout.item_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSettingBinding>inflateInternal(inflater, R.layout.item_setting, null, false, component);
  }

  public static ItemSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if view is not the root of an item_setting layout.
    return (ItemSettingBinding)bind(component, view, R.layout.item_setting);
  }
}
