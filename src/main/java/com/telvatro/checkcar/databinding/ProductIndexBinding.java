/*
 * Exposes the two FrameLayouts of product_index, the title container and the list container, as
 * public fields. It also offers static inflate and bind entry points for that layout. Overloads
 * without a component argument forward with DataBindingUtil's default component to the overloads
 * that hand the layout id to ViewDataBinding. No bindable field exists, so the page fills both
 * containers through the fields.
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
 * Base type for the product tab: a title container and the list container, no variables.
 */
public abstract class ProductIndexBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flProduct;
    @NonNull
    public final android.widget.FrameLayout flProductTittle;
    /**
     * Parameter order puts flProduct before flProductTittle, while ProductIndexBindingImpl reads
     * them from slots 2 and 1; keep both sides in step when editing.
     */
    protected ProductIndexBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flProduct
        , android.widget.FrameLayout flProductTittle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flProduct = flProduct;
        this.flProductTittle = flProductTittle;
    }
    @NonNull
    public static ProductIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree joins root; with false, root only lends layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ProductIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ProductIndexBinding)ViewDataBinding.<ProductIndexBinding>inflateInternal(inflater, R.layout.product_index, root, attachToRoot, component);
    }
    @NonNull
    public static ProductIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ProductIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the caller adds the root view itself.
        return (ProductIndexBinding)ViewDataBinding.<ProductIndexBinding>inflateInternal(inflater, R.layout.product_index, null, false, component);
    }
    /**
     * The view must be the root of product_index.
     */
    @NonNull
    public static ProductIndexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(View)}
     */
    @Deprecated
    @NonNull
    public static ProductIndexBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding finds the binding for product_index from the layout id and returns it,
        // cast to this type.
        return (ProductIndexBinding)bind(component, view, R.layout.product_index);
    }
}
