/*
 * Declares the typed binding for item_order, exposing its views with ids as public final fields
 * and holding two bindable beans, an OrderBean and a CourseBean. Callers inflate a row or bind an
 * existing view, then call setOrder and setCourseBean, which the subclass implements to store the
 * beans and refresh the row. The exposed views let callers work on the row directly, for example
 * on the teachers list or the operation button.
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
import com.valberix.project.backend.beans.OrderBean;
import com.valberix.project.ux.components.SKLTextView;

/**
 * Binding for item_order: one order of the order list, with its number and status, its first
 * course (courseBean) with the teachers, the total price and the operation button.
 */
public abstract class ItemOrderBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned; callers reach the teachers list here without
   * looking it up by id.
   */
  @NonNull
  public final RecyclerView rvTeachers;

  @NonNull
  public final SKLTextView textView10;

  @NonNull
  public final SKLTextView textView11;

  @NonNull
  public final SKLTextView textView8;

  @NonNull
  public final SKLTextView textView9;

  @NonNull
  public final SKLTextView tvOperation;

  @NonNull
  public final SKLTextView tvOrderDetail;

  /**
   * view2 and view3 are plain View references and are exposed only so callers can reach them.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Written by the subclass's setCourseBean and read by getCourseBean; null until set.
   */
  @Bindable
  protected CourseBean mCourseBean;

  /**
   * Written by the subclass's setOrder and read by getOrder; null until set.
   */
  @Bindable
  protected OrderBean mOrder;

  /**
   * The subclass passes each view with an id in this order, so the parameter order must match the
   * field assignments below.
   */
  protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTeachers, SKLTextView textView10, SKLTextView textView11,
      SKLTextView textView8, SKLTextView textView9, SKLTextView tvOperation,
      SKLTextView tvOrderDetail, View view2, View view3) {
    // The base class is set up first, so the view fields are assigned only after it has recorded
    // the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTeachers = rvTeachers;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvOperation = tvOperation;
    this.tvOrderDetail = tvOrderDetail;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * The subclass implements this to store the bean and schedule a rebind of the row.
   */
  public abstract void setCourseBean(@Nullable CourseBean courseBean);

  @Nullable
  public CourseBean getCourseBean() {
    return mCourseBean;
  }

  /**
   * The subclass implements this to store the order and schedule a rebind of the row.
   */
  public abstract void setOrder(@Nullable OrderBean order);

  @Nullable
  public OrderBean getOrder() {
    return mOrder;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; a null root drops the XML root's layout parameters.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned row is detached, so the caller, usually a list adapter, attaches it.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, null, false, component);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the implementation the binder builds for this view.
    return (ItemOrderBinding)bind(component, view, R.layout.item_order);
  }
}
