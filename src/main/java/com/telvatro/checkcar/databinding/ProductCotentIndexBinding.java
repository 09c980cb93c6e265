/*
 * Exposes the refresh layout and the RecyclerView of product_cotent_index as public fields and
 * offers static inflate and bind entry points for that layout. Overloads without a component
 * argument forward with DataBindingUtil's default component to the overloads that pass the layout
 * id to ViewDataBinding. No setter or bindable field is declared, so callers work on both views
 * directly through the fields.
 */
package com.telvatro.checkcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvatro.checkcar.R;

/**
 * Base type for the product list and the user-centre lists (cards, orders, exhibitions,
 * collections, invitees): a pull-to-refresh layout around the list, no variables.
 */
public abstract class ProductCotentIndexBinding extends ViewDataBinding {
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvVideoList;
    /**
     * _localFieldCount is the number of observable fields to track; ProductCotentIndexBindingImpl
     * passes 0.
     */
    protected ProductCotentIndexBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rvVideoList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvVideoList = rvVideoList;
    }
    @NonNull
    public static ProductCotentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree joins root; with false, root only lends layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ProductCotentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ProductCotentIndexBinding)ViewDataBinding.<ProductCotentIndexBinding>inflateInternal(inflater, R.layout.product_cotent_index, root, attachToRoot, component);
    }
    @NonNull
    public static ProductCotentIndexBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller adds the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ProductCotentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ProductCotentIndexBinding)ViewDataBinding.<ProductCotentIndexBinding>inflateInternal(inflater, R.layout.product_cotent_index, null, false, component);
    }
    /**
     * The view must be the root of product_cotent_index.
     */
    @NonNull
    public static ProductCotentIndexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(View)}
     */
    @Deprecated
    @NonNull
    public static ProductCotentIndexBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding picks the binding for product_cotent_index from the layout id and
        // returns it, cast to this type.
        return (ProductCotentIndexBinding)bind(component, view, R.layout.product_cotent_index);
    }
}
