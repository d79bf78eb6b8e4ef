/*
 * Gives typed access to a layout whose one named view is tvContent, an SKLTextView. No variables
 * are declared. Instances come from the inflate overloads, which end in inflateInternal with
 * R.layout.item_member_news_content, or from bind on a view already inflated from that layout. The
 * short overloads pass DataBindingUtil.getDefaultComponent().
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;
import com.valberix.project.ux.components.SKLTextView;

/**
 * Binding for item_member_news_content: one line (tvContent, the root) of the member news
 * flipper. No variables.
 */
public abstract class ItemMemberNewsContentBinding extends ViewDataBinding {
  @NonNull
  public final SKLTextView tvContent;

  protected ItemMemberNewsContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SKLTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set once in this constructor from the view the subclass passes in.
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemMemberNewsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberNewsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root; otherwise root, if not null, only
    // supplies layout parameters.
    return ViewDataBinding.<ItemMemberNewsContentBinding>inflateInternal(inflater, R.layout.item_member_news_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberNewsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberNewsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned unattached and without container layout
    // parameters.
    return ViewDataBinding.<ItemMemberNewsContentBinding>inflateInternal(inflater, R.layout.item_member_news_content, null, false, component);
  }

  @NonNull
  public static ItemMemberNewsContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemberNewsContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for view against the item_member_news_content layout id.
    return (ItemMemberNewsContentBinding)bind(component, view, R.layout.item_member_news_content);
  }
}
