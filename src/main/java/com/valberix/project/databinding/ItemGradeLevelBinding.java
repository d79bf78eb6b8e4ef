/*
 * Abstract binding type for item_grade_level that holds one bindable String. Subclasses write it
 * through setLevel, and callers read it through getLevel. The static inflate and bind methods each
 * reach ViewDataBinding with the item_grade_level layout id, using DataBindingUtil's default
 * component unless one is passed.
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

/**
 * Binding for item_grade_level: the name of a school level above its grades.
 */
public abstract class ItemGradeLevelBinding extends ViewDataBinding {
  @Bindable
  protected String mLevel;

  /**
   * ItemGradeLevelBindingImpl passes 0 here, since the String is a plain variable and not an
   * observed field.
   */
  protected ItemGradeLevelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so that the implementation can also set a dirty bit and request a rebind, not just
   * store the value.
   */
  public abstract void setLevel(@Nullable String level);

  @Nullable
  public String getLevel() {
    return mLevel;
  }

  @NonNull
  public static ItemGradeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses between adding the row to root and only borrowing root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGradeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGradeLevelBinding>inflateInternal(inflater, R.layout.item_grade_level, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGradeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGradeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGradeLevelBinding>inflateInternal(inflater, R.layout.item_grade_level, null, false, component);
  }

  @NonNull
  public static ItemGradeLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGradeLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_grade_level, since the result is cast to this
    // type.
    return (ItemGradeLevelBinding)bind(component, view, R.layout.item_grade_level);
  }
}
