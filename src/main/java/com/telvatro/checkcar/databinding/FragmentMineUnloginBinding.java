/*
 * Declares the base binding for the logged-out layout. It exposes that layout's two views as
 * public fields. Its static inflate and bind methods build a binding object for the layout through
 * the library's internal inflate and bind calls, using the default component unless one is given.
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

public abstract class FragmentMineUnloginBinding extends ViewDataBinding {
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView head;
    @NonNull
    public final android.widget.RelativeLayout rlUnLogin;
    /**
     * Called by the concrete subclass with the views it found by id and with its count of observed
     * fields.
     */
    protected FragmentMineUnloginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView head
        , android.widget.RelativeLayout rlUnLogin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.head = head;
        this.rlUnLogin = rlUnLogin;
    }
    @NonNull
    public static FragmentMineUnloginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentMineUnloginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters and the caller adds
        // the view itself.
        return (FragmentMineUnloginBinding)ViewDataBinding.<FragmentMineUnloginBinding>inflateInternal(inflater, R.layout.fragment_mine_unlogin, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMineUnloginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentMineUnloginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is inflated detached and without parent layout
        // parameters.
        return (FragmentMineUnloginBinding)ViewDataBinding.<FragmentMineUnloginBinding>inflateInternal(inflater, R.layout.fragment_mine_unlogin, null, false, component);
    }
    @NonNull
    public static FragmentMineUnloginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(View)}
     */
    @Deprecated
    @NonNull
    public static FragmentMineUnloginBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view inflated elsewhere, which must come from the fragment_mine_unlogin
        // layout.
        return (FragmentMineUnloginBinding)bind(component, view, R.layout.fragment_mine_unlogin);
    }
}
