/*
 * Gives typed access to the single text view of the item_extra_subtitle layout and declares two
 * bindable variables: a String subtitle and a CharSequence extra subtitle. A concrete subclass
 * supplies the view through the protected constructor and implements both setters. The getters
 * return the last stored values. The static inflate and bind factories forward to
 * DataBindingUtil's default component and always use the item_extra_subtitle layout id.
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
import com.valberix.project.ux.components.SKLTextView;

public abstract class ItemExtraSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final SKLTextView SKLTextView9;

  /**
   * Written only through the subclass's setSubTitle; null is allowed.
   */
  @Bindable
  protected String mSubTitle;

  /**
   * Typed as CharSequence rather than String, so a styled or spanned text can be stored as-is.
   */
  @Bindable
  protected CharSequence mExtraSubTitle;

  /**
   * The one view is handed in by the subclass after it maps the layout, so the field is final and
   * never reassigned.
   */
  protected ItemExtraSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SKLTextView SKLTextView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SKLTextView9 = SKLTextView9;
  }

  @Nullable
  public String getSubTitle() {
    return mSubTitle;
  }

  /**
   * Abstract so the implementation can record the change and schedule a rebind as well as store
   * the value.
   */
  public abstract void setSubTitle(@Nullable String subTitle);

  @Nullable
  public CharSequence getExtraSubTitle() {
    return mExtraSubTitle;
  }

  /**
   * Like setSubTitle, it is implemented by the subclass, which also updates its dirty state.
   */
  public abstract void setExtraSubTitle(@Nullable CharSequence extraSubTitle);

  @NonNull
  public static ItemExtraSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExtraSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and it also takes the inflated view when attachToRoot is
    // true.
    return ViewDataBinding.<ItemExtraSubtitleBinding>inflateInternal(inflater, R.layout.item_extra_subtitle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExtraSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExtraSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no container layout parameters.
    return ViewDataBinding.<ItemExtraSubtitleBinding>inflateInternal(inflater, R.layout.item_extra_subtitle, null, false, component);
  }

  public static ItemExtraSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExtraSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding class to create for the view, and the cast
    // depends on it.
    return (ItemExtraSubtitleBinding)bind(component, view, R.layout.item_extra_subtitle);
  }
}
