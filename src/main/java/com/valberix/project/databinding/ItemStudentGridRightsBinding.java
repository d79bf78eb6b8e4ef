/*
 * Abstract binding for the item_student_grid_rights layout. It holds one bindable MemberRights and
 * no public view handles. Factories without a component use DataBindingUtil's default component.
 * They inflate R.layout.item_student_grid_rights, or wrap an existing view of that layout. A
 * subclass implements setMemberRights and the view updates.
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
import com.valberix.project.backend.beans.MemberRights;

public abstract class ItemStudentGridRightsBinding extends ViewDataBinding {
  /**
   * Only the subclass's setMemberRights writes this field. getMemberRights returns it, or null
   * before any value has been set.
   */
  @Bindable
  protected MemberRights mMemberRights;

  /**
   * No views are passed up, because the subclass keeps all of its views private.
   */
  protected ItemStudentGridRightsBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMemberRights(@Nullable MemberRights memberRights);

  @Nullable
  public MemberRights getMemberRights() {
    return mMemberRights;
  }

  @NonNull
  public static ItemStudentGridRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, the view is created without a parent regardless of attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudentGridRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemStudentGridRightsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_student_grid_rights, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStudentGridRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudentGridRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach the returned view.
    return (ItemStudentGridRightsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_student_grid_rights, null, false, component);
  }

  @NonNull
  public static ItemStudentGridRightsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudentGridRightsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type. The one-argument bind supplies the default component.
    return (ItemStudentGridRightsBinding)ViewDataBinding.bind(component, view, R.layout.item_student_grid_rights);
  }
}
