/*
 * Gives typed access to two LinearLayout containers and two text views of the main_battery_layout
 * layout, plus static factories that inflate that layout or attach to a view already inflated from
 * it. The overloads without a component forward to deprecated ones with DataBindingUtil's default
 * component, and those call ViewDataBinding with R.layout.main_battery_layout. No bindable
 * variable is declared, so callers set text, visibility or listeners on these fields directly.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberix.project.R;
import com.valberix.project.ux.components.SKLTextView;

public abstract class MainBatteryLayoutBinding extends ViewDataBinding {
  /**
   * A container exposed so that callers can reach it, for example to set a click listener on it;
   * the binding puts nothing into it.
   */
  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llTwo;

  /**
   * Not filled by the binding; its text comes from the layout or from code that holds this field.
   */
  @NonNull
  public final SKLTextView tvLearnSkl;

  @NonNull
  public final SKLTextView tvPatriarchBoard;

  protected MainBatteryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llOne, LinearLayout llTwo, SKLTextView tvLearnSkl, SKLTextView tvPatriarchBoard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOne = llOne;
    this.llTwo = llTwo;
    this.tvLearnSkl = tvLearnSkl;
    this.tvPatriarchBoard = tvPatriarchBoard;
  }

  @NonNull
  public static MainBatteryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBatteryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is left
    // detached.
    return ViewDataBinding.<MainBatteryLayoutBinding>inflateInternal(inflater, R.layout.main_battery_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MainBatteryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBatteryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent gives the root no parent layout parameters until it is added to a container.
    return ViewDataBinding.<MainBatteryLayoutBinding>inflateInternal(inflater, R.layout.main_battery_layout, null, false, component);
  }

  public static MainBatteryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainBatteryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from main_battery_layout; the layout id selects which
    // binding class is created.
    return (MainBatteryLayoutBinding)bind(component, view, R.layout.main_battery_layout);
  }
}
