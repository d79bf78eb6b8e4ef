/*
 * Gives typed access to the ten views of the item_exclusive_privilege layout and to one bindable
 * variable, a MemberBean. The concrete subclass passes the views in through the protected
 * constructor and implements setBean. getBean returns whatever setBean last stored in mBean. The
 * static inflate and bind factories work like those of the other item bindings: the overloads
 * without a component forward with DataBindingUtil's default component, and all of them use the
 * same layout id.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;
import com.valberix.project.backend.beans.MemberBean;
import com.valberix.project.ux.components.SKLTextView;

public abstract class ItemExclusivePrivilegeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout llOne;

  @NonNull
  public final ConstraintLayout llThree;

  @NonNull
  public final ConstraintLayout llTwo;

  @NonNull
  public final SKLTextView tvPay;

  @NonNull
  public final SKLTextView tvTitle;

  @NonNull
  public final View vBg;

  /**
   * Only the subclass's setBean writes this field; null is allowed and means no bean is bound.
   */
  @Bindable
  protected MemberBean mBean;

  /**
   * Parameters follow the alphabetical order of the field names (icon1, icon2, icon3,
   * linearLayout, llOne, llThree, llTwo, tvPay, tvTitle, vBg), not their order in the layout, and
   * the subclass must pass view slots in exactly this order.
   */
  protected ItemExclusivePrivilegeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon1, ImageView icon2, ImageView icon3, LinearLayout linearLayout,
      ConstraintLayout llOne, ConstraintLayout llThree, ConstraintLayout llTwo, SKLTextView tvPay,
      SKLTextView tvTitle, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.linearLayout = linearLayout;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Nullable
  public MemberBean getBean() {
    return mBean;
  }

  /**
   * Left abstract so the implementation can mark the bean dirty, notify listeners and schedule a
   * rebind, as well as store the value.
   */
  public abstract void setBean(@Nullable MemberBean bean);

  @NonNull
  public static ItemExclusivePrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExclusivePrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to it.
    return ViewDataBinding.<ItemExclusivePrivilegeBinding>inflateInternal(inflater, R.layout.item_exclusive_privilege, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExclusivePrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExclusivePrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and without container layout parameters.
    return ViewDataBinding.<ItemExclusivePrivilegeBinding>inflateInternal(inflater, R.layout.item_exclusive_privilege, null, false, component);
  }

  public static ItemExclusivePrivilegeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExclusivePrivilegeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id to choose this binding class for the view.
    return (ItemExclusivePrivilegeBinding)bind(component, view, R.layout.item_exclusive_privilege);
  }
}
