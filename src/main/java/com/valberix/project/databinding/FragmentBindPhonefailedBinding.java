/*
 * Holds typed references to the four views of the fragment_bind_phonefailed layout: two titles, a
 * close image and a contact text. It has no bindable variables, so callers set text and listeners
 * on these fields directly. Inflation and binding go through the static methods. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones that do the
 * work.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;
import com.valberix.project.ux.components.SKLTextView;

public abstract class FragmentBindPhonefailedBinding extends ViewDataBinding {
  @NonNull
  public final SKLTextView contact;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SKLTextView tvSubTitle;

  @NonNull
  public final SKLTextView tvTitle;

  /**
   * Receives views the subclass has already found; the field count is how many observables it may
   * watch.
   */
  protected FragmentBindPhonefailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SKLTextView contact, ImageView ivClose, SKLTextView tvSubTitle,
      SKLTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contact = contact;
    this.ivClose = ivClose;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentBindPhonefailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_bind_phonefailed, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBindPhonefailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBindPhonefailedBinding>inflateInternal(inflater, R.layout.fragment_bind_phonefailed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindPhonefailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to add the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_bind_phonefailed, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBindPhonefailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBindPhonefailedBinding>inflateInternal(inflater, R.layout.fragment_bind_phonefailed, null, false, component);
  }

  @NonNull
  public static FragmentBindPhonefailedBinding bind(@NonNull View view) {
    // Attaches the binding to a view that already holds this layout rather than inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBindPhonefailedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the component first, as the inherited bind expects, and casts the result to this
    // layout's binding type.
    return (FragmentBindPhonefailedBinding)bind(component, view, R.layout.fragment_bind_phonefailed);
  }
}
