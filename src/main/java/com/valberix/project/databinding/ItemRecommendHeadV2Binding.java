/*
 * Gives typed access to the two views of the item_recommend_head_v2 layout: an InfiniteViewPager
 * and the PageIndicatorView beside it. It has no data variables, so callers create the binding
 * with a static factory and then configure the two public views directly. Each factory hands
 * R.layout.item_recommend_head_v2 to the ViewDataBinding library to inflate a new tree or wrap an
 * existing one.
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

public abstract class ItemRecommendHeadV2Binding extends ViewDataBinding {

    public final InfiniteViewPager ivpAdvertise;

    public final PageIndicatorView vpIndicator;

    /**
     * Stores the pager and the indicator that the subclass resolved and passes the remaining
     * arguments to the base class.
     */
    protected ItemRecommendHeadV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            InfiniteViewPager ivpAdvertise, PageIndicatorView vpIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivpAdvertise = ivpAdvertise;
        this.vpIndicator = vpIndicator;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ItemRecommendHeadV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecommendHeadV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRecommendHeadV2Binding>inflateInternal(inflater, R.layout.item_recommend_head_v2, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the returned view is unattached.
     */
    @NonNull
    public static ItemRecommendHeadV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecommendHeadV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemRecommendHeadV2Binding>inflateInternal(inflater, R.layout.item_recommend_head_v2, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_recommend_head_v2 instead of inflating again.
     */
    @NonNull
    public static ItemRecommendHeadV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecommendHeadV2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRecommendHeadV2Binding)bind(component, view, R.layout.item_recommend_head_v2);
    }
}
