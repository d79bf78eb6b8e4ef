/*
 * Abstract binding for the item_student_file_level layout. It exposes an icon and a label, holds
 * the bindable StudentFile, and offers static factories. Factories without a component use
 * DataBindingUtil's default component. They either inflate R.layout.item_student_file_level or
 * wrap an already inflated view of that layout. A subclass implements setFile and the view
 * updates.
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
import com.valberix.project.profile.StudentFile;
import com.valberix.project.ux.components.SKLTextView;

public abstract class ItemStudentFileLevelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final SKLTextView textView32;

  /**
   * Only the subclass's setFile writes this field. getFile returns it, or null before any file has
   * been set.
   */
  @Bindable
  protected StudentFile mFile;

  /**
   * The subclass passes in views it has already located, and this constructor only stores them.
   */
  protected ItemStudentFileLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, SKLTextView textView32) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.textView32 = textView32;
  }

  public abstract void setFile(@Nullable StudentFile file);

  @Nullable
  public StudentFile getFile() {
    return mFile;
  }

  @NonNull
  public static ItemStudentFileLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, the view is created without a parent regardless of attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudentFileLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemStudentFileLevelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_student_file_level, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStudentFileLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudentFileLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach the returned view.
    return (ItemStudentFileLevelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_student_file_level, null, false, component);
  }

  @NonNull
  public static ItemStudentFileLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudentFileLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type. The one-argument bind supplies the default component.
    return (ItemStudentFileLevelBinding)ViewDataBinding.bind(component, view, R.layout.item_student_file_level);
  }
}
