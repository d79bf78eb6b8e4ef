/*
 * Exposes the item_setting_video_quality layout as a binding with typed references to imageView3
 * and the tvExtra text view. It carries three variables: a Boolean divider flag, a SettingItem and
 * a VideoQuality. Each getter returns the value that the matching abstract setter last stored, and
 * the concrete subclass decides how those setters update the views. inflate builds a new tree from
 * R.layout.item_setting_video_quality and bind wraps an existing root. The component-less
 * overloads pass DataBindingUtil's default component to the deprecated ones.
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
import com.valberix.project.profile.VideoQuality;
import com.valberix.project.ux.components.SKLTextView;

public abstract class ItemSettingVideoQualityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final SKLTextView tvExtra;

  /**
   * All three variable fields stay null until their setter runs.
   */
  @Bindable
  protected Boolean mHideLastDivider;

  @Bindable
  protected SettingItem mItem;

  @Bindable
  protected VideoQuality mVideoQuality;

  protected ItemSettingVideoQualityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView3, SKLTextView tvExtra) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.tvExtra = tvExtra;
  }

  /**
   * getHideLastDivider reads mHideLastDivider, so an implementation that does not assign that
   * field leaves the getter returning null.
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

  /**
   * getVideoQuality reflects this setter only through mVideoQuality.
   */
  public abstract void setVideoQuality(@Nullable VideoQuality videoQuality);

  @Nullable
  public VideoQuality getVideoQuality() {
    return mVideoQuality;
  }

  @NonNull
  public static ItemSettingVideoQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingVideoQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the method only takes layout params from root; with true, it also
    // adds the view to root.
    return ViewDataBinding.<ItemSettingVideoQualityBinding>inflateInternal(inflater, R.layout.item_setting_video_quality, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingVideoQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingVideoQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the root with no parent.
    return ViewDataBinding.<ItemSettingVideoQualityBinding>inflateInternal(inflater, R.layout.item_setting_video_quality, null, false, component);
  }

  public static ItemSettingVideoQualityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingVideoQualityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Throws ClassCastException when view is not the root of an item_setting_video_quality layout.
    return (ItemSettingVideoQualityBinding)bind(component, view, R.layout.item_setting_video_quality);
  }
}
