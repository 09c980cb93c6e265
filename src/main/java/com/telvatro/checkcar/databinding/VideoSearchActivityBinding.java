/*
 * Declares the binding for the video_search_activity layout, with four public view references and
 * the usual inflate and bind entry points. It has no bindable variables or setters. Every overload
 * resolves R.layout.video_search_activity through ViewDataBinding, so callers use this type only
 * to reach the views, for example to attach listeners or read the query from etSearch.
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
 * Base type for the search bar (scan, keyword, messages, cancel), no variables.
 */
public abstract class VideoSearchActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.TextView ivMessage;
    @NonNull
    public final android.widget.TextView ivScan;
    @NonNull
    public final android.widget.TextView tvCancel;
    /**
     * Receives the views already looked up from the layout. Despite their prefix, ivMessage and
     * ivScan are TextViews.
     */
    protected VideoSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , android.widget.TextView ivMessage
        , android.widget.TextView ivScan
        , android.widget.TextView tvCancel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivMessage = ivMessage;
        this.ivScan = ivScan;
        this.tvCancel = tvCancel;
    }
    /**
     * With attachToRoot false, root only lends layout parameters and the caller adds the returned
     * view itself.
     */
    @NonNull
    public static VideoSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static VideoSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (VideoSearchActivityBinding)ViewDataBinding.<VideoSearchActivityBinding>inflateInternal(inflater, R.layout.video_search_activity, root, attachToRoot, component);
    }
    @NonNull
    public static VideoSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static VideoSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the root view is returned detached.
        return (VideoSearchActivityBinding)ViewDataBinding.<VideoSearchActivityBinding>inflateInternal(inflater, R.layout.video_search_activity, null, false, component);
    }
    /**
     * The view must be the root of video_search_activity.
     */
    @NonNull
    public static VideoSearchActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(View)}
     */
    @Deprecated
    @NonNull
    public static VideoSearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (VideoSearchActivityBinding)bind(component, view, R.layout.video_search_activity);
    }
}
