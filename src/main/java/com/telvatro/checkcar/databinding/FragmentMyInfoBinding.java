/*
 * Declares the base binding for the user-info screen. It exposes ten views as public fields and
 * holds a click listener and a user data bean as bindable variables, along with static inflate and
 * bind entry points. The setters are abstract, so the subclass decides which views each change
 * updates. The getters return the last value stored by those setters.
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

public abstract class FragmentMyInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flBack;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivHead;
    @NonNull
    public final android.widget.ImageView ivMessage;
    @NonNull
    public final android.widget.RelativeLayout rlAccountDel;
    @NonNull
    public final android.widget.RelativeLayout rlEdit;
    @NonNull
    public final android.widget.TextView tvDouyinhao;
    @NonNull
    public final android.widget.TextView tvLoginOut;
    @NonNull
    public final android.widget.TextView tvPrivate;
    @NonNull
    public final android.widget.TextView tvUserAgree;
    @NonNull
    public final android.widget.TextView tvWechatAccount;
    @Bindable
    protected android.view.View.OnClickListener mListener;
    /**
     * Last user bean passed to setUser; the bean itself is not observed, so edits to it show only
     * after setUser is called again.
     */
    @Bindable
    protected com.telvatro.checkcar.usercenter.bean.UserInfoResponseBean.DataBean mUser;
    /**
     * Stores the views the subclass hands over after mapping the layout.
     */
    protected FragmentMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flBack
        , de.hdodenhof.circleimageview.CircleImageView ivHead
        , android.widget.ImageView ivMessage
        , android.widget.RelativeLayout rlAccountDel
        , android.widget.RelativeLayout rlEdit
        , android.widget.TextView tvDouyinhao
        , android.widget.TextView tvLoginOut
        , android.widget.TextView tvPrivate
        , android.widget.TextView tvUserAgree
        , android.widget.TextView tvWechatAccount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBack = flBack;
        this.ivHead = ivHead;
        this.ivMessage = ivMessage;
        this.rlAccountDel = rlAccountDel;
        this.rlEdit = rlEdit;
        this.tvDouyinhao = tvDouyinhao;
        this.tvLoginOut = tvLoginOut;
        this.tvPrivate = tvPrivate;
        this.tvUserAgree = tvUserAgree;
        this.tvWechatAccount = tvWechatAccount;
    }
    /**
     * The subclass stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setListener(@Nullable android.view.View.OnClickListener listener);
    @Nullable
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }
    /**
     * The subclass marks only the user-derived views dirty, not the listeners.
     */
    public abstract void setUser(@Nullable com.telvatro.checkcar.usercenter.bean.UserInfoResponseBean.DataBean user);
    @Nullable
    public com.telvatro.checkcar.usercenter.bean.UserInfoResponseBean.DataBean getUser() {
        return mUser;
    }
    @NonNull
    public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters and the caller adds
        // the view.
        return (FragmentMyInfoBinding)ViewDataBinding.<FragmentMyInfoBinding>inflateInternal(inflater, R.layout.fragment_my_info, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is inflated detached.
        return (FragmentMyInfoBinding)ViewDataBinding.<FragmentMyInfoBinding>inflateInternal(inflater, R.layout.fragment_my_info, null, false, component);
    }
    @NonNull
    public static FragmentMyInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(View)}
     */
    @Deprecated
    @NonNull
    public static FragmentMyInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an existing view, which must come from the fragment_my_info layout.
        return (FragmentMyInfoBinding)bind(component, view, R.layout.fragment_my_info);
    }
}
