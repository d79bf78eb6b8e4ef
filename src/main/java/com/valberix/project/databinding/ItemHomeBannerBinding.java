/*
 * Abstract binding type for item_home_banner. It exposes a pager and its page indicator as public
 * final fields and has no variables. The constructor receives both views from the subclass and
 * stores them. The static inflate and bind methods each reach ViewDataBinding with the
 * item_home_banner layout id, using DataBindingUtil's default component unless one is passed.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rd.PageIndicatorView;
import com.valberix.project.R;
import com.valberix.project.ux.components.viewflow.InfiniteViewPager;

/**
 * Binding for item_home_banner: the banner pager of the member home and its page indicator.
 * No variables; the caller sets the adapter and the indicator.
 */
public abstract class ItemHomeBannerBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never replaced, so a caller can keep this reference for the
   * lifetime of the binding.
   */
  @NonNull
  public final InfiniteViewPager ivpAdvertise;

  /**
   * Likewise final, so code that drives the indicator can keep this reference.
   */
  @NonNull
  public final PageIndicatorView vpIndicator;

  /**
   * The subclass passes both views in so the fields can stay final.
   */
  protected ItemHomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InfiniteViewPager ivpAdvertise, PageIndicatorView vpIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivpAdvertise = ivpAdvertise;
    this.vpIndicator = vpIndicator;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the banner is added to root or only takes root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeBannerBinding>inflateInternal(inflater, R.layout.item_home_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the banner with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeBannerBinding>inflateInternal(inflater, R.layout.item_home_banner, null, false, component);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View view) {
    // The view must come from item_home_banner, since the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeBannerBinding)bind(component, view, R.layout.item_home_banner);
  }
}
