/*
 * Holds the message frame, the tab indicator and the ViewPager2 of the my_collect layout, declares
 * a single bindable listener variable, and offers the static ways to inflate the layout or bind to
 * an existing root. The views arrive through the constructor and are kept in final public fields.
 * setListener is abstract, while getListener returns the protected field directly, so it is null
 * until a setter assigns it. The overloads without a component use DataBindingUtil's default
 * component and forward to the deprecated forms, which name R.layout.my_collect.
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
 * Base type for the tabbed pages (collections, invitees): the tab indicator with a message
 * button, over the pager. Variable: the click listener, set on the message button.
 */
public abstract class MyCollectBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flMessage;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    @Bindable
    protected android.view.View.OnClickListener mListener;
    /**
     * The views come in alphabetical order of their field names. A subclass must cast each mapped
     * slot into that position.
     */
    protected MyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flMessage
        , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flMessage = flMessage;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }
    /**
     * Storing the listener and scheduling a rebind are left to the subclass.
     */
    public abstract void setListener(@Nullable android.view.View.OnClickListener listener);
    @Nullable
    public android.view.View.OnClickListener getListener() {
        // Returns the stored listener without triggering a pass. The value may be null.
        return mListener;
    }
    @NonNull
    public static MyCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static MyCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout params. With attachToRoot true,
        // the inflated root is also added to it.
        return (MyCollectBinding)ViewDataBinding.<MyCollectBinding>inflateInternal(inflater, R.layout.my_collect, root, attachToRoot, component);
    }
    @NonNull
    public static MyCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static MyCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root element's layout attributes are not applied until
        // the view is placed in a container.
        return (MyCollectBinding)ViewDataBinding.<MyCollectBinding>inflateInternal(inflater, R.layout.my_collect, null, false, component);
    }
    /**
     * The view must be the root of my_collect.
     */
    @NonNull
    public static MyCollectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(View)}
     */
    @Deprecated
    @NonNull
    public static MyCollectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the view's layout is not my_collect.
        return (MyCollectBinding)bind(component, view, R.layout.my_collect);
    }
}
