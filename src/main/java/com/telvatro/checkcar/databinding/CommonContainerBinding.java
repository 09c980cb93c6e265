/*
 * Typed access to the views of the common_container layout and its one variable, the click
 * listener, with static factories that inflate or bind that layout. Every factory ends in a
 * ViewDataBinding or DataBindingUtil call with R.layout.common_container. The app's mapper turns
 * that call into CommonContainerBindingImpl after checking the root tag.
 */
package com.telvatro.checkcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvatro.checkcar.R;

/**
 * Base type for the shared activity frame: a title bar (back button and title) over a
 * fragment container. Variable: the click listener, set on the back button.
 */
public abstract class CommonContainerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flBack;
    @NonNull
    public final android.widget.FrameLayout flContainer;
    @NonNull
    public final android.widget.RelativeLayout rlTitle;
    @NonNull
    public final android.widget.TextView tvTittle;
    /**
     * Read back by getListener; setListener is abstract here, so storing the value falls to the
     * implementing class.
     */
    @Bindable
    protected android.view.View.OnClickListener mListener;
    protected CommonContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flBack
        , android.widget.FrameLayout flContainer
        , android.widget.RelativeLayout rlTitle
        , android.widget.TextView tvTittle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBack = flBack;
        this.flContainer = flContainer;
        this.rlTitle = rlTitle;
        this.tvTittle = tvTittle;
    }
    public abstract void setListener(@Nullable android.view.View.OnClickListener listener);
    @Nullable
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }
    @NonNull
    public static CommonContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil holds; DataBindingComponent declares
        // no getters, so nothing on it is used here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static CommonContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.common_container and binds it; the cast holds because
        // that layout's mapper case builds a CommonContainerBindingImpl.
        return (CommonContainerBinding)ViewDataBinding.<CommonContainerBinding>inflateInternal(inflater, R.layout.common_container, root, attachToRoot, component);
    }
    @NonNull
    public static CommonContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static CommonContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the view comes back unattached, and, as with
        // LayoutInflater, the layout_ attributes on its root are not applied.
        return (CommonContainerBinding)ViewDataBinding.<CommonContainerBinding>inflateInternal(inflater, R.layout.common_container, null, false, component);
    }
    /**
     * The view must be the root of common_container.
     */
    @NonNull
    public static CommonContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(View)}
     */
    @Deprecated
    @NonNull
    public static CommonContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind goes through the mapper, so a view whose tag is not
        // "layout/common_container_0" makes it throw IllegalArgumentException, and an untagged
        // view makes it throw RuntimeException.
        return (CommonContainerBinding)bind(component, view, R.layout.common_container);
    }
}
