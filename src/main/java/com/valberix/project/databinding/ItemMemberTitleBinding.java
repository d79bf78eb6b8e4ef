/*
 * Abstract binding base for item_member_title that carries one string variable, subTitle, and
 * exposes no view fields. The inflate overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one, which call inflateInternal with
 * R.layout.item_member_title; bind wraps a view of that layout that is already inflated. The
 * subclass implements setSubTitle and puts the string on screen.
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
 * Binding for item_member_title: a section title of the member home.
 */
public abstract class ItemMemberTitleBinding extends ViewDataBinding {
  /**
   * Returned by getSubTitle and set only through the subclass's setSubTitle, so it is null until
   * then.
   */
  @Bindable
  protected String mSubTitle;

  /**
   * Only the field count is passed, because the subclass keeps its one view private.
   */
  protected ItemMemberTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSubTitle(@Nullable String subTitle);

  @Nullable
  public String getSubTitle() {
    return mSubTitle;
  }

  @NonNull
  public static ItemMemberTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<ItemMemberTitleBinding>inflateInternal(inflater, R.layout.item_member_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ItemMemberTitleBinding>inflateInternal(inflater, R.layout.item_member_title, null, false, component);
  }

  @NonNull
  public static ItemMemberTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemberTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMemberTitleBinding)bind(component, view, R.layout.item_member_title);
  }
}
