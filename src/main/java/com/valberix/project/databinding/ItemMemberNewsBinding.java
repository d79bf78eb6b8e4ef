/*
 * Exposes one ViewFlipper, viewFill, found by id in item_member_news, along with the static ways
 * to inflate or bind that layout. No variables are declared. The inflate overloads end in
 * inflateInternal, the short ones passing DataBindingUtil.getDefaultComponent(). The bind
 * overloads attach to a view already inflated from the layout.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;

/**
 * Binding for item_member_news: a flipper (viewFill) of recent learn-card purchases. No
 * variables; the caller adds the item_member_news_content rows.
 */
public abstract class ItemMemberNewsBinding extends ViewDataBinding {
  @NonNull
  public final ViewFlipper viewFill;

  protected ItemMemberNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewFlipper viewFill) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set once here, from the view that ItemMemberNewsBindingImpl takes out of slot 1 of
    // its binding array.
    this.viewFill = viewFill;
  }

  @NonNull
  public static ItemMemberNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root; otherwise root, if not null, only
    // supplies layout parameters.
    return ViewDataBinding.<ItemMemberNewsBinding>inflateInternal(inflater, R.layout.item_member_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned unattached and without container layout
    // parameters.
    return ViewDataBinding.<ItemMemberNewsBinding>inflateInternal(inflater, R.layout.item_member_news, null, false, component);
  }

  @NonNull
  public static ItemMemberNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemberNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for view against the item_member_news layout id.
    return (ItemMemberNewsBinding)bind(component, view, R.layout.item_member_news);
  }
}
