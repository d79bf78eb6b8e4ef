/*
 * Gives typed access to the views of the item_teacher_card layout and holds a bindable
 * TeacherBean. It also offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Each overload without a component argument forwards to its deprecated
 * twin, passing DataBindingUtil's default component, and that twin calls ViewDataBinding with
 * R.layout.item_teacher_card. setTeacher is abstract, so a subclass must store mTeacher and
 * refresh the card; getTeacher only reads that field back.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.valberix.project.R;
import com.valberix.project.backend.beans.TeacherBean;
import com.valberix.project.ux.components.LabelComponent;
import com.valberix.project.ux.components.SKLTextView;

public abstract class ItemTeacherCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivConsultation;

  @NonNull
  public final LabelComponent llTag;

  @NonNull
  public final SimpleDraweeView sdvTeacher;

  @NonNull
  public final SKLTextView textView13;

  @NonNull
  public final SKLTextView tvTeacherCourse;

  /**
   * Null until setTeacher is first called, and null is an accepted value; the subclass writes it,
   * so getTeacher reflects the last value set, not what the views currently show.
   */
  @Bindable
  protected TeacherBean mTeacher;

  protected ItemTeacherCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivConsultation, LabelComponent llTag, SimpleDraweeView sdvTeacher,
      SKLTextView textView13, SKLTextView tvTeacherCourse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivConsultation = ivConsultation;
    this.llTag = llTag;
    this.sdvTeacher = sdvTeacher;
    this.textView13 = textView13;
    this.tvTeacherCourse = tvTeacherCourse;
  }

  /**
   * An implementation must assign mTeacher and schedule a rebind, otherwise the card's text and
   * image keep showing the previous teacher.
   */
  public abstract void setTeacher(@Nullable TeacherBean teacher);

  @Nullable
  public TeacherBean getTeacher() {
    return mTeacher;
  }

  @NonNull
  public static ItemTeacherCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeacherCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is returned
    // unattached, which is what a list adapter needs because the list adds the view itself.
    return ViewDataBinding.<ItemTeacherCardBinding>inflateInternal(inflater, R.layout.item_teacher_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTeacherCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeacherCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no layout parameters until it is added to some
    // container.
    return ViewDataBinding.<ItemTeacherCardBinding>inflateInternal(inflater, R.layout.item_teacher_card, null, false, component);
  }

  public static ItemTeacherCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTeacherCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for the given view; the
    // cast assumes that view was inflated from item_teacher_card.
    return (ItemTeacherCardBinding)bind(component, view, R.layout.item_teacher_card);
  }
}
