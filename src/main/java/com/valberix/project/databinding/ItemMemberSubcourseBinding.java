/*
 * Abstract binding base for item_member_subcourse exposing one text view, tvName, and no
 * variables. The inflate overloads without a component pass DataBindingUtil's default component to
 * the overloads that take one, which call inflateInternal with R.layout.item_member_subcourse;
 * bind wraps a view of that layout that is already inflated. Because nothing is bound, callers set
 * the view's text and state through tvName directly.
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
import com.valberix.project.ux.components.SKLTextView;

/**
 * Binding for item_member_subcourse: one selectable subject (tvName, the root) of the learn
 * card. No variables; the caller sets its text and selected state.
 */
public abstract class ItemMemberSubcourseBinding extends ViewDataBinding {
  @NonNull
  public final SKLTextView tvName;

  /**
   * The subclass passes tvName in after finding it, and the local field count goes to the parent
   * unchanged.
   */
  protected ItemMemberSubcourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SKLTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemMemberSubcourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberSubcourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or only takes layout params from
    // it.
    return ViewDataBinding.<ItemMemberSubcourseBinding>inflateInternal(inflater, R.layout.item_member_subcourse, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberSubcourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberSubcourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the view detached: no parent and no attaching.
    return ViewDataBinding.<ItemMemberSubcourseBinding>inflateInternal(inflater, R.layout.item_member_subcourse, null, false, component);
  }

  @NonNull
  public static ItemMemberSubcourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemberSubcourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the implementation class before the cast.
    return (ItemMemberSubcourseBinding)bind(component, view, R.layout.item_member_subcourse);
  }
}
