/*
 * Abstract binding for the item_sub_title layout, holding the single SKLTextView tvSubtitle and
 * the nullable subtitle string. Its static factories either inflate the layout or attach to an
 * existing view, and return the result typed as this class. setSubTitle is left to a subclass,
 * which turns the value into the text view's content.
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

public abstract class ItemSubTitleBinding extends ViewDataBinding {
  @NonNull
  public final SKLTextView tvSubtitle;

  @Bindable
  protected String mSubTitle;

  protected ItemSubTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SKLTextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubtitle = tvSubtitle;
  }

  public abstract void setSubTitle(@Nullable String subTitle);

  @Nullable
  public String getSubTitle() {
    return mSubTitle;
  }

  @NonNull
  public static ItemSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. The deprecated overloads take the component explicitly
    // instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubTitleBinding>inflateInternal(inflater, R.layout.item_sub_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root view is detached and the
    // caller must add it to a parent.
    return ViewDataBinding.<ItemSubTitleBinding>inflateInternal(inflater, R.layout.item_sub_title, null, false, component);
  }

  @NonNull
  public static ItemSubTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated item_sub_title layout, and the result is
    // cast to this class.
    return (ItemSubTitleBinding)bind(component, view, R.layout.item_sub_title);
  }
}
