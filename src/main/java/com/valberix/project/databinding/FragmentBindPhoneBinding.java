/*
 * Holds typed references to the views of the fragment_bind_phone layout, plus two bindable values
 * for a concrete subclass to apply: a privacy text and a CountDownField. The static inflate and
 * bind methods are the entry points, and each one creates or attaches the layout and returns the
 * binding. The shorter overloads pass DataBindingUtil's default component to the longer ones. The
 * setters are abstract so the subclass can mark the binding dirty and schedule a rebind, while the
 * getters return the last stored value.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;
import com.valberix.project.ux.components.SKLTextView;
import com.valberix.project.vm.observable.CountDownField;

public abstract class FragmentBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final View include;

  @NonNull
  public final SKLTextView textView4;

  @NonNull
  public final SKLTextView textView7;

  @NonNull
  public final SKLTextView tvBindPhone;

  @NonNull
  public final SKLTextView tvFetchCode;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view13;

  /**
   * Last value passed to setPrivacy; null until it is set.
   */
  @Bindable
  protected CharSequence mPrivacy;

  /**
   * Supplies the observable countdown text and enabled state that the subclass reads for
   * tvFetchCode; null until set.
   */
  @Bindable
  protected CountDownField mCountDownField;

  /**
   * Receives views the subclass has already located; _localFieldCount is how many observables the
   * binding may listen to.
   */
  protected FragmentBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etPhone, View include, SKLTextView textView4, SKLTextView textView7,
      SKLTextView tvBindPhone, SKLTextView tvFetchCode, View view, View view1, View view13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.include = include;
    this.textView4 = textView4;
    this.textView7 = textView7;
    this.tvBindPhone = tvBindPhone;
    this.tvFetchCode = tvFetchCode;
    this.view = view;
    this.view1 = view1;
    this.view13 = view13;
  }

  public abstract void setPrivacy( CharSequence privacy);

  @Nullable
  public CharSequence getPrivacy() {
    return mPrivacy;
  }

  public abstract void setCountDownField( CountDownField countDownField);

  @Nullable
  public CountDownField getCountDownField() {
    return mCountDownField;
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component path; the four-argument overload does the actual inflation, and
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_bind_phone, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBindPhoneBinding>inflateInternal(inflater, R.layout.fragment_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_bind_phone, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBindPhoneBinding>inflateInternal(inflater, R.layout.fragment_bind_phone, null, false, component);
  }

  @NonNull
  public static FragmentBindPhoneBinding bind(@NonNull View view) {
    // Binds a view that already holds this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBindPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBindPhoneBinding)bind(component, view, R.layout.fragment_bind_phone);
  }
}
