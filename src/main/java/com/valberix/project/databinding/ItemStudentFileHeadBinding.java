/*
 * Abstract binding for the item_student_file_head layout. It holds the SimpleDraweeView handle and
 * the bindable StudentFile, and it offers static factories. The inflate overloads without a
 * component use DataBindingUtil's default component, and bind wraps a view that has already been
 * inflated from this layout. A subclass supplies setFile and the view updates.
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
import com.valberix.project.profile.StudentFile;

public abstract class ItemStudentFileHeadBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView simpleDraweeView2;

  /**
   * Only the subclass's setFile writes this field. getFile returns it, and returns null before any
   * file has been set.
   */
  @Bindable
  protected StudentFile mFile;

  protected ItemStudentFileHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView simpleDraweeView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.simpleDraweeView2 = simpleDraweeView2;
  }

  public abstract void setFile(@Nullable StudentFile file);

  @Nullable
  public StudentFile getFile() {
    return mFile;
  }

  @NonNull
  public static ItemStudentFileHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, LayoutInflater adds the new view to root. With a null root, the view
    // is created without a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudentFileHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemStudentFileHeadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_student_file_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStudentFileHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudentFileHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form passes no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return (ItemStudentFileHeadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_student_file_head, null, false, component);
  }

  @NonNull
  public static ItemStudentFileHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudentFileHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is passed through unchanged. The one-argument bind supplies the default
    // component.
    return (ItemStudentFileHeadBinding)ViewDataBinding.bind(component, view, R.layout.item_student_file_head);
  }
}
