/*
 * Holds the two frame containers of the fragment_index layout and offers the static ways to get a
 * binding for it. A binding can come from inflating the layout or from wrapping a view already
 * inflated from it. Each non-deprecated overload supplies DataBindingUtil's default component and
 * forwards to its deprecated twin. That twin calls into ViewDataBinding with
 * R.layout.fragment_index. There are no bindable variables, so callers only read the two view
 * fields.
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
 * Base type for the video tab: a title container and the list container, no variables.
 */
public abstract class FragmentIndexBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flTittle;
    @NonNull
    public final android.widget.FrameLayout flVideo;
    protected FragmentIndexBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flTittle
        , android.widget.FrameLayout flVideo
    ) {
        // Stores views that a subclass has already located. The local field count tells the base
        // class how many observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.flTittle = flTittle;
        this.flVideo = flVideo;
    }
    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout params for the inflated root.
        // With attachToRoot true, the root is also added to the parent.
        return (FragmentIndexBinding)ViewDataBinding.<FragmentIndexBinding>inflateInternal(inflater, R.layout.fragment_index, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout attributes on the root element are not applied until
        // the view is placed in a container.
        return (FragmentIndexBinding)ViewDataBinding.<FragmentIndexBinding>inflateInternal(inflater, R.layout.fragment_index, null, false, component);
    }
    /**
     * The view must be the root of fragment_index.
     */
    @NonNull
    public static FragmentIndexBinding bind(@NonNull View view) {
        // The cast in the two-argument form fails if the view came from a different layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(View)}
     */
    @Deprecated
    @NonNull
    public static FragmentIndexBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentIndexBinding)bind(component, view, R.layout.fragment_index);
    }
}
