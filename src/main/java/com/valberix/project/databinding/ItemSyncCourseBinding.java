/*
 * Abstract binding for the item_sync_course layout, exposing a course image view, three text views
 * and the nullable SyncCourseBean they display. Its static inflate and bind factories create the
 * binding for that layout or attach it to an existing view. setBean is implemented by a subclass
 * that copies the bean's values into the views.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.valberix.project.R;
import com.valberix.project.backend.beans.SyncCourseBean;
import com.valberix.project.ux.components.SKLTextView;

public abstract class ItemSyncCourseBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView sdCourse;

  @NonNull
  public final SKLTextView tvOperation;

  @NonNull
  public final SKLTextView tvTime;

  @NonNull
  public final SKLTextView tvTitle;

  @Bindable
  protected SyncCourseBean mBean;

  /**
   * The views arrive already found in the layout, so this constructor only stores them. The local
   * field count is passed through to the base class unchanged.
   */
  protected ItemSyncCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView sdCourse, SKLTextView tvOperation, SKLTextView tvTime, SKLTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdCourse = sdCourse;
    this.tvOperation = tvOperation;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setBean(@Nullable SyncCourseBean bean);

  @Nullable
  public SyncCourseBean getBean() {
    // Returns whatever was last set, which may be null; it does not read anything back from the
    // views.
    return mBean;
  }

  @NonNull
  public static ItemSyncCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The deprecated overload below accepts the component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSyncCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSyncCourseBinding>inflateInternal(inflater, R.layout.item_sync_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSyncCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSyncCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached root view, because the parent is null and attachToRoot is false.
    return ViewDataBinding.<ItemSyncCourseBinding>inflateInternal(inflater, R.layout.item_sync_course, null, false, component);
  }

  @NonNull
  public static ItemSyncCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSyncCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view that is expected to be the root of an item_sync_course layout.
    return (ItemSyncCourseBinding)bind(component, view, R.layout.item_sync_course);
  }
}
