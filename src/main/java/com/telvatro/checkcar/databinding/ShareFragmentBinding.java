/*
 * Declares the binding for the share_fragment layout. It holds public references to the back
 * frame, the QR image and three text views, plus the two bindable variables and their getters.
 * Every static inflate or bind overload ends in ViewDataBinding with R.layout.share_fragment. The
 * concrete subclass for that layout supplies the setters, which store a variable and schedule a
 * rebind. Callers set the listener and user model after inflating, and the getters return what was
 * last set.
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
 * Base type for the invite share page. Variables: the click listener (back, my info,
 * bar code) and the user view model, whose user supplies the name and the QR code image.
 */
public abstract class ShareFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flBack;
    @NonNull
    public final android.widget.ImageView ivQrCode;
    @NonNull
    public final android.widget.TextView tvBarCode;
    @NonNull
    public final android.widget.TextView tvMyInfo;
    @NonNull
    public final android.widget.TextView tvRule;
    /**
     * Written by the subclass's setUserModel and read by getUserModel and by the binding pass.
     */
    @Bindable
    protected com.telvatro.checkcar.usercenter.viewmodel.UserViewModel mUserModel;
    @Bindable
    protected android.view.View.OnClickListener mListener;
    /**
     * The views arrive already resolved from the layout, so each field is final for the binding's
     * life. _localFieldCount tells the base class how many observable slots to track.
     */
    protected ShareFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flBack
        , android.widget.ImageView ivQrCode
        , android.widget.TextView tvBarCode
        , android.widget.TextView tvMyInfo
        , android.widget.TextView tvRule
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBack = flBack;
        this.ivQrCode = ivQrCode;
        this.tvBarCode = tvBarCode;
        this.tvMyInfo = tvMyInfo;
        this.tvRule = tvRule;
    }
    public abstract void setUserModel(@Nullable com.telvatro.checkcar.usercenter.viewmodel.UserViewModel userModel);
    @Nullable
    public com.telvatro.checkcar.usercenter.viewmodel.UserViewModel getUserModel() {
        return mUserModel;
    }
    public abstract void setListener(@Nullable android.view.View.OnClickListener listener);
    @Nullable
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }
    /**
     * With attachToRoot false, root only lends layout parameters and the caller must add the
     * returned view itself.
     */
    @NonNull
    public static ShareFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ShareFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ShareFragmentBinding)ViewDataBinding.<ShareFragmentBinding>inflateInternal(inflater, R.layout.share_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static ShareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ShareFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_ attributes have nothing to size against until the
        // view is added somewhere.
        return (ShareFragmentBinding)ViewDataBinding.<ShareFragmentBinding>inflateInternal(inflater, R.layout.share_fragment, null, false, component);
    }
    /**
     * The view must be the root of share_fragment.
     */
    @NonNull
    public static ShareFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(View)}
     */
    @Deprecated
    @NonNull
    public static ShareFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated share_fragment root and casts the result to this type.
        return (ShareFragmentBinding)bind(component, view, R.layout.share_fragment);
    }
}
