/*
 * Holds the pull-to-refresh container and the list view of the fragment_index_content layout, and
 * offers the static ways to get a binding for it. The binding can be inflated fresh or wrapped
 * around an existing root. The overloads without a component use DataBindingUtil's default
 * component and forward to the deprecated overloads. Those name R.layout.fragment_index_content
 * and cast the result to this type. The base class declares no bindable variables, so all work
 * goes through the two public view fields.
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
 * Base type for the video list: a pull-to-refresh layout around the list, no variables.
 */
public abstract class FragmentIndexContentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvVideoList;
    protected FragmentIndexContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rvVideoList
    ) {
        // Receives both views already found by the subclass. They are final, so they stay the same
        // views for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvVideoList = rvVideoList;
    }
    @NonNull
    public static FragmentIndexContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentIndexContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent is used for layout params. The inflated root is added to the parent only when
        // attachToRoot is true.
        return (FragmentIndexContentBinding)ViewDataBinding.<FragmentIndexContentBinding>inflateInternal(inflater, R.layout.fragment_index_content, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentIndexContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentIndexContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root element's layout attributes are not applied until
        // the caller adds the view to a container.
        return (FragmentIndexContentBinding)ViewDataBinding.<FragmentIndexContentBinding>inflateInternal(inflater, R.layout.fragment_index_content, null, false, component);
    }
    /**
     * The view must be the root of fragment_index_content.
     */
    @NonNull
    public static FragmentIndexContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(View)}
     */
    @Deprecated
    @NonNull
    public static FragmentIndexContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here must match the layout the view was inflated from, or no
        // binding of this type results.
        return (FragmentIndexContentBinding)bind(component, view, R.layout.fragment_index_content);
    }
}
