/*
 * Exposes the item_setting_download_offline layout as a binding whose only input is a SettingItem.
 * It holds no public view references, because the Impl maps no views by id. getItem returns
 * whatever the Impl's setItem last stored, and setItem is what schedules the view update. inflate
 * builds a new tree from R.layout.item_setting_download_offline and bind wraps an existing root.
 * The component-less forms pass DataBindingUtil's default component to the deprecated ones.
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
import com.valberix.project.profile.SettingItem;

public abstract class ItemSettingDownloadOfflineBinding extends ViewDataBinding {
  /**
   * Null until setItem runs; a null item clears the row's text on the next pass.
   */
  @Bindable
  protected SettingItem mItem;

  protected ItemSettingDownloadOfflineBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The Impl passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable SettingItem item);

  @Nullable
  public SettingItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSettingDownloadOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingDownloadOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingDownloadOfflineBinding>inflateInternal(inflater, R.layout.item_setting_download_offline, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingDownloadOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingDownloadOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the root detached, with no parent layout params.
    return ViewDataBinding.<ItemSettingDownloadOfflineBinding>inflateInternal(inflater, R.layout.item_setting_download_offline, null, false, component);
  }

  public static ItemSettingDownloadOfflineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingDownloadOfflineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Throws ClassCastException if view belongs to a different layout.
    return (ItemSettingDownloadOfflineBinding)bind(component, view, R.layout.item_setting_download_offline);
  }
}
