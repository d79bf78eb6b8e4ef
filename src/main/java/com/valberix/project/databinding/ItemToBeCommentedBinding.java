/*
 * Gives typed access to the views of item_to_be_commented, which are a course title, a comment
 * text and a RecyclerView of teachers, and holds a bindable CourseBean. Static inflate and bind
 * overloads without a component forward to deprecated ones with DataBindingUtil's default
 * component, and those end in ViewDataBinding with R.layout.item_to_be_commented. setCourse is
 * abstract; the subclass stores mCourse and refreshes tvCourseName from the course title.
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
import androidx.recyclerview.widget.RecyclerView;

import com.valberix.project.R;
import com.valberix.project.backend.beans.CourseBean;
import com.valberix.project.ux.components.SKLTextView;

public abstract class ItemToBeCommentedBinding extends ViewDataBinding {
  /**
   * No code in these bindings fills this list, so whoever uses the binding must attach its adapter
   * and data.
   */
  @NonNull
  public final RecyclerView rvTeachers;

  /**
   * Receives no bound value; its text and any click handling come from the layout or from the
   * caller.
   */
  @NonNull
  public final SKLTextView tvComment;

  @NonNull
  public final SKLTextView tvCourseName;

  /**
   * Null until setCourse is first called; null is allowed and leaves the title empty.
   */
  @Bindable
  protected CourseBean mCourse;

  protected ItemToBeCommentedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTeachers, SKLTextView tvComment, SKLTextView tvCourseName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTeachers = rvTeachers;
    this.tvComment = tvComment;
    this.tvCourseName = tvCourseName;
  }

  /**
   * An implementation must assign mCourse and request a rebind so the title follows the new
   * course.
   */
  public abstract void setCourse(@Nullable CourseBean course);

  @Nullable
  public CourseBean getCourse() {
    return mCourse;
  }

  @NonNull
  public static ItemToBeCommentedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemToBeCommentedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view stays detached
    // for the caller to add.
    return ViewDataBinding.<ItemToBeCommentedBinding>inflateInternal(inflater, R.layout.item_to_be_commented, root, attachToRoot, component);
  }

  @NonNull
  public static ItemToBeCommentedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemToBeCommentedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent gives the root no parent layout parameters until it is added to a container.
    return ViewDataBinding.<ItemToBeCommentedBinding>inflateInternal(inflater, R.layout.item_to_be_commented, null, false, component);
  }

  public static ItemToBeCommentedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemToBeCommentedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_to_be_commented; the layout id selects the binding
    // class.
    return (ItemToBeCommentedBinding)bind(component, view, R.layout.item_to_be_commented);
  }
}
