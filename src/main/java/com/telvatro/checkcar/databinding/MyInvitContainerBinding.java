/*
 * Declares the invite container binding: public fields for the back FrameLayout and the TextView,
 * the bindable listener field, and static entry points that inflate or attach the
 * my_invit_container layout. Overloads without a component argument forward to the ones that take
 * one, passing DataBindingUtil's default component. Those overloads hand the layout id to
 * ViewDataBinding. MyInvitContainerBindingImpl supplies setListener and the view wiring.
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
 * Base type for the invite container page: back button and the invite-code button.
 * Variable: the click listener, set on both.
 */
public abstract class MyInvitContainerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flBack;
    @NonNull
    public final android.widget.TextView tvBarCode;
    /**
     * MyInvitContainerBindingImpl writes this only inside setListener, which also sets the dirty
     * bit; assigning the field directly would not refresh the click handlers.
     */
    @Bindable
    protected android.view.View.OnClickListener mListener;
    /**
     * _localFieldCount is the number of observable fields to track; MyInvitContainerBindingImpl
     * passes 0.
     */
    protected MyInvitContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flBack
        , android.widget.TextView tvBarCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBack = flBack;
        this.tvBarCode = tvBarCode;
    }
    /**
     * Implementations store the listener and schedule a rebind; null is accepted and leaves both
     * views without a click handler after the next pass.
     */
    public abstract void setListener(@Nullable android.view.View.OnClickListener listener);
    @Nullable
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }
    @NonNull
    public static MyInvitContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; with false, root only lends layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static MyInvitContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MyInvitContainerBinding)ViewDataBinding.<MyInvitContainerBinding>inflateInternal(inflater, R.layout.my_invit_container, root, attachToRoot, component);
    }
    @NonNull
    public static MyInvitContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller adds the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static MyInvitContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MyInvitContainerBinding)ViewDataBinding.<MyInvitContainerBinding>inflateInternal(inflater, R.layout.my_invit_container, null, false, component);
    }
    /**
     * The view must be the root of my_invit_container.
     */
    @NonNull
    public static MyInvitContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(View)}
     */
    @Deprecated
    @NonNull
    public static MyInvitContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id to ViewDataBinding, which returns the binding registered for
        // my_invit_container over the given view.
        return (MyInvitContainerBinding)bind(component, view, R.layout.my_invit_container);
    }
}
