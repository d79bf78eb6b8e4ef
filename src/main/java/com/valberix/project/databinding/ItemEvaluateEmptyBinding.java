/*
 * Gives typed access to the two text views of the item_evaluate_empty layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * overloads without a component argument pass DataBindingUtil's default component to the overloads
 * that take one. Every route ends in ViewDataBinding.inflateInternal or bind with the same layout
 * id. A subclass supplies the view references through the protected constructor.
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

public abstract class ItemEvaluateEmptyBinding extends ViewDataBinding {
  @NonNull
  public final SKLTextView tvDetail;

  @NonNull
  public final SKLTextView tvEmptyAction;

  /**
   * The subclass looks the views up once and passes them in here, so the public view fields never
   * change after construction; _localFieldCount is the number of observable fields the subclass
   * watches.
   */
  protected ItemEvaluateEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SKLTextView tvDetail, SKLTextView tvEmptyAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDetail = tvDetail;
    this.tvEmptyAction = tvEmptyAction;
  }

  @NonNull
  public static ItemEvaluateEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Per LayoutInflater, root only supplies layout parameters unless attachToRoot is true, in
    // which case the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEvaluateEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEvaluateEmptyBinding>inflateInternal(inflater, R.layout.item_evaluate_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEvaluateEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEvaluateEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and carries
    // no parent layout parameters.
    return ViewDataBinding.<ItemEvaluateEmptyBinding>inflateInternal(inflater, R.layout.item_evaluate_empty, null, false, component);
  }

  public static ItemEvaluateEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEvaluateEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding class to build for the view; the cast relies on
    // that id.
    return (ItemEvaluateEmptyBinding)bind(component, view, R.layout.item_evaluate_empty);
  }
}
