/*
 * Base type for a profile list row binding. It exposes the image view ivLeft and holds the
 * ProfileItem and the nullable Boolean lastPosition that the subclass renders. It also offers the
 * standard static factories for R.layout.item_profile: the non-deprecated ones forward to
 * deprecated overloads with DataBindingUtil's default component, and those call the library's
 * inflateInternal or bind.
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
import com.valberix.project.profile.ProfileItem;

/**
 * Binding for item_profile: one entry of the profile list, with its icon (ivLeft, set by the
 * caller), its name and a divider that the last entry hides.
 */
public abstract class ItemProfileBinding extends ViewDataBinding {
  /**
   * Final, fixed to the view the layout maps by id; no binding expression in this code sets its
   * image.
   */
  @NonNull
  public final ImageView ivLeft;

  @Bindable
  protected ProfileItem mItem;

  /**
   * A boxed Boolean, so null is possible; the subclass treats null as false.
   */
  @Bindable
  protected Boolean mLastPosition;

  protected ItemProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
  }

  /**
   * Implementations store the item and mark it for rebind; its fields are read only when a pass
   * runs.
   */
  public abstract void setItem(@Nullable ProfileItem item);

  @Nullable
  public ProfileItem getItem() {
    return mItem;
  }

  /**
   * Each setter marks its own dirty bit, so setting one variable does not recompute the other's
   * view.
   */
  public abstract void setLastPosition(@Nullable Boolean lastPosition);

  @Nullable
  public Boolean getLastPosition() {
    return mLastPosition;
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileBinding>inflateInternal(inflater, R.layout.item_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the view is returned unattached, and its root layout attributes are not applied.
    return ViewDataBinding.<ItemProfileBinding>inflateInternal(inflater, R.layout.item_profile, null, false, component);
  }

  @NonNull
  public static ItemProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_profile.
    return (ItemProfileBinding)bind(component, view, R.layout.item_profile);
  }
}
