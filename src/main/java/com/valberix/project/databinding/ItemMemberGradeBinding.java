/*
 * Holds a recycler view and a title text view found by id, plus two bindable values: a
 * LearnCardSubmitBean and a MemberBean. It also gives static ways to inflate or bind
 * item_member_grade. The getters return the protected fields directly, while the setters are
 * abstract. ItemMemberGradeBindingImpl implements the setters to store the value, mark a dirty bit
 * and request a rebind. Values should be changed through those setters, because writing mBean or
 * mMember alone schedules nothing.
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
import com.valberix.project.backend.beans.LearnCardSubmitBean;
import com.valberix.project.backend.beans.MemberBean;
import com.valberix.project.ux.components.SKLTextView;

/**
 * Binding for item_member_grade: the grade (tvTitle) and the subjects (rvSubject) of the
 * learn-card purchase, with the subjects picked so far (bean) and whether the member may still
 * change the grade (member).
 */
public abstract class ItemMemberGradeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSubject;

  @NonNull
  public final SKLTextView tvTitle;

  @Bindable
  protected LearnCardSubmitBean mBean;

  @Bindable
  protected MemberBean mMember;

  protected ItemMemberGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSubject, SKLTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSubject = rvSubject;
    this.tvTitle = tvTitle;
  }

  public abstract void setBean(@Nullable LearnCardSubmitBean bean);

  @Nullable
  public LearnCardSubmitBean getBean() {
    // Returns what the last setBean stored, or null before any call.
    return mBean;
  }

  public abstract void setMember(@Nullable MemberBean member);

  @Nullable
  public MemberBean getMember() {
    // Returns what the last setMember stored, or null before any call.
    return mMember;
  }

  @NonNull
  public static ItemMemberGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root; otherwise root, if not null, only
    // supplies layout parameters.
    return ViewDataBinding.<ItemMemberGradeBinding>inflateInternal(inflater, R.layout.item_member_grade, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned unattached and without container layout
    // parameters.
    return ViewDataBinding.<ItemMemberGradeBinding>inflateInternal(inflater, R.layout.item_member_grade, null, false, component);
  }

  @NonNull
  public static ItemMemberGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemberGradeBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for view against the item_member_grade layout id.
    return (ItemMemberGradeBinding)bind(component, view, R.layout.item_member_grade);
  }
}
