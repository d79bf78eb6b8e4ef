/*
 * Gives typed access to the three views of the item_recommend_head layout: an InfiniteViewPager, a
 * PageIndicatorView and a RecyclerView. It declares no data variables, so callers fill these views
 * through the public fields after creating the binding. Each static factory passes
 * R.layout.item_recommend_head to the ViewDataBinding library, either to inflate a new tree or to
 * wrap one that already exists.
 */
package com.valberix.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.PageIndicatorView;
import com.valberix.project.R;
import com.valberix.project.ux.components.viewflow.InfiniteViewPager;

public abstract class ItemRecommendHeadBinding extends ViewDataBinding {

    public final InfiniteViewPager ivpAdvertise;

    public final RecyclerView rvTeachers;

    public final PageIndicatorView vpIndicator;

    /**
     * Stores the views the subclass resolved. The parameter order here is fixed, so a subclass
     * must pass the pager, the list and the indicator in exactly this order.
     */
    protected ItemRecommendHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            InfiniteViewPager ivpAdvertise, RecyclerView rvTeachers, PageIndicatorView vpIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivpAdvertise = ivpAdvertise;
        this.rvTeachers = rvTeachers;
        this.vpIndicator = vpIndicator;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ItemRecommendHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecommendHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRecommendHeadBinding>inflateInternal(inflater, R.layout.item_recommend_head, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach the returned view.
     */
    @NonNull
    public static ItemRecommendHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecommendHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemRecommendHeadBinding>inflateInternal(inflater, R.layout.item_recommend_head, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_recommend_head rather than creating a new one.
     */
    @NonNull
    public static ItemRecommendHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecommendHeadBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRecommendHeadBinding)bind(component, view, R.layout.item_recommend_head);
    }
}
