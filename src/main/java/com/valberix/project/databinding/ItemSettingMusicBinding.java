/*
 * Exposes the item_setting_music layout as a binding that holds typed references to the textView28
 * text view and the plain view12 view, with a single SettingItem variable. getItem returns the
 * value that the Impl's setItem last stored, and setItem also schedules the text update. inflate
 * builds a new tree from R.layout.item_setting_music and bind wraps an existing root. The
 * component-less overloads forward DataBindingUtil's default component to the deprecated ones.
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
import com.valberix.project.ux.components.SKLTextView;

public abstract class ItemSettingMusicBinding extends ViewDataBinding {
  @NonNull
  public final SKLTextView textView28;

  @NonNull
  public final View view12;

  @Bindable
  protected SettingItem mItem;

  protected ItemSettingMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SKLTextView textView28, View view12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView28 = textView28;
    this.view12 = view12;
  }

  /**
   * The Impl marks the item dirty and requests a rebind, so the text changes only when that pass
   * runs.
   */
  public abstract void setItem(@Nullable SettingItem item);

  @Nullable
  public SettingItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSettingMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new root is added to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingMusicBinding>inflateInternal(inflater, R.layout.item_setting_music, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSettingMusicBinding>inflateInternal(inflater, R.layout.item_setting_music, null, false, component);
  }

  public static ItemSettingMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if view is not the root of an item_setting_music layout.
    return (ItemSettingMusicBinding)bind(component, view, R.layout.item_setting_music);
  }
}
