/*
 * Abstract binding for the item_student_info layout. It has two bindable variables, a UserBean and
 * a MemberBean, and public handles for eight views, including the rvLearnCard RecyclerView, three
 * ImageViews, a FrameLayout and three SKLTextViews. Factories without a component use
 * DataBindingUtil's default component. They inflate R.layout.item_student_info or wrap an existing
 * view of that layout. A subclass implements both setters and decides how the two beans reach the
 * views.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valberix.project.R;
import com.valberix.project.backend.beans.MemberBean;
import com.valberix.project.backend.beans.UserBean;
import com.valberix.project.ux.components.SKLTextView;

public abstract class ItemStudentInfoBinding extends ViewDataBinding {
  @NonNull
  public final SKLTextView SKLTextView21;

  @NonNull
  public final FrameLayout frameLayout11;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final RecyclerView rvLearnCard;

  @NonNull
  public final SKLTextView tvCharge;

  @NonNull
  public final SKLTextView tvUserName;

  /**
   * Only the subclass's setUser writes this field. getUser returns it, or null before any user has
   * been set.
   */
  @Bindable
  protected UserBean mUser;

  /**
   * Only the subclass's setMember writes this field, and it is independent of mUser. Each setter
   * can be called on its own.
   */
  @Bindable
  protected MemberBean mMember;

  /**
   * The subclass must pass the views in this exact parameter order, because each argument is
   * stored in the field of the same position.
   */
  protected ItemStudentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SKLTextView SKLTextView21, FrameLayout frameLayout11, ImageView imageView10,
      ImageView imageView12, ImageView imageView9, RecyclerView rvLearnCard, SKLTextView tvCharge,
      SKLTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SKLTextView21 = SKLTextView21;
    this.frameLayout11 = frameLayout11;
    this.imageView10 = imageView10;
    this.imageView12 = imageView12;
    this.imageView9 = imageView9;
    this.rvLearnCard = rvLearnCard;
    this.tvCharge = tvCharge;
    this.tvUserName = tvUserName;
  }

  /**
   * Declared abstract, so each concrete binding decides which views react to a new user.
   */
  public abstract void setUser(@Nullable UserBean user);

  @Nullable
  public UserBean getUser() {
    return mUser;
  }

  public abstract void setMember(@Nullable MemberBean member);

  @Nullable
  public MemberBean getMember() {
    return mMember;
  }

  @NonNull
  public static ItemStudentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, the view is created without a parent regardless of attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemStudentInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_student_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStudentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach the returned view.
    return (ItemStudentInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_student_info, null, false, component);
  }

  @NonNull
  public static ItemStudentInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudentInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type. The one-argument bind supplies the default component.
    return (ItemStudentInfoBinding)ViewDataBinding.bind(component, view, R.layout.item_student_info);
  }
}
