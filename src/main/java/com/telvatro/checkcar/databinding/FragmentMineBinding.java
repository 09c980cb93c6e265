/*
 * Declares the view fields and nine bindable variables of the fragment_mine layout, along with the
 * static ways to inflate that layout or bind to its root. Views arrive through the constructor,
 * already located by a subclass, and are kept in final public fields. Each variable has an
 * abstract setter and a concrete getter that returns the protected field directly. A getter
 * therefore returns null until a setter has assigned the field. The overloads without a component
 * use DataBindingUtil's default component and forward to the deprecated forms, which name
 * R.layout.fragment_mine.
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
 * Base type for the "mine" screen: the user card, the bar code card, the quick image and
 * the user-centre rows, with the not-logged-in layout included over them. Variables: the
 * login flag, the user view model, the name, avatar, bar code (text and image url), the
 * quick image, the unread count and the click listener.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flTittle;
    @NonNull
    public final android.widget.ImageView ivBarCode;
    @NonNull
    public final android.widget.ImageView ivQuickImg;
    @NonNull
    public final android.view.View quickView;
    @NonNull
    public final android.widget.RelativeLayout rlAbout;
    @NonNull
    public final android.widget.RelativeLayout rlCard;
    @NonNull
    public final android.widget.RelativeLayout rlCollect;
    @NonNull
    public final android.widget.RelativeLayout rlEdit;
    @NonNull
    public final android.widget.RelativeLayout rlExhibition;
    @NonNull
    public final android.widget.RelativeLayout rlInvite;
    @NonNull
    public final android.widget.RelativeLayout rlMyInfo;
    @NonNull
    public final android.widget.RelativeLayout rlOrder;
    @NonNull
    public final android.widget.RelativeLayout rlShare;
    @NonNull
    public final android.widget.TextView tvBarCode;
    @NonNull
    public final android.widget.TextView tvEdit;
    @NonNull
    public final android.widget.TextView tvShowTip;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView userHead;
    @Bindable
    protected java.lang.String mAvatar;
    @Bindable
    protected java.lang.String mBarCode;
    @Bindable
    protected java.lang.String mBarUrl;
    /**
     * This is a boxed Boolean, so null is a third state besides true and false. Code that unboxes
     * it must check for null first or it throws.
     */
    @Bindable
    protected java.lang.Boolean mIsLogin;
    @Bindable
    protected android.view.View.OnClickListener mListener;
    @Bindable
    protected java.lang.String mQuickImage;
    /**
     * This is a boxed Integer, so an unset count is null, not 0. Code that unboxes it must handle
     * null.
     */
    @Bindable
    protected java.lang.Integer mUnreadNum;
    @Bindable
    protected com.telvatro.checkcar.usercenter.viewmodel.UserViewModel mUserModel;
    @Bindable
    protected java.lang.String mUserName;
    /**
     * The views come in alphabetical order of their field names, not in their order in the layout.
     * A subclass must cast each mapped slot into the matching position.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flTittle
        , android.widget.ImageView ivBarCode
        , android.widget.ImageView ivQuickImg
        , android.view.View quickView
        , android.widget.RelativeLayout rlAbout
        , android.widget.RelativeLayout rlCard
        , android.widget.RelativeLayout rlCollect
        , android.widget.RelativeLayout rlEdit
        , android.widget.RelativeLayout rlExhibition
        , android.widget.RelativeLayout rlInvite
        , android.widget.RelativeLayout rlMyInfo
        , android.widget.RelativeLayout rlOrder
        , android.widget.RelativeLayout rlShare
        , android.widget.TextView tvBarCode
        , android.widget.TextView tvEdit
        , android.widget.TextView tvShowTip
        , de.hdodenhof.circleimageview.CircleImageView userHead
    ) {
        // The local field count is how many observable fields the subclass watches. The base class
        // only records it.
        super(_bindingComponent, _root, _localFieldCount);
        this.flTittle = flTittle;
        this.ivBarCode = ivBarCode;
        this.ivQuickImg = ivQuickImg;
        this.quickView = quickView;
        this.rlAbout = rlAbout;
        this.rlCard = rlCard;
        this.rlCollect = rlCollect;
        this.rlEdit = rlEdit;
        this.rlExhibition = rlExhibition;
        this.rlInvite = rlInvite;
        this.rlMyInfo = rlMyInfo;
        this.rlOrder = rlOrder;
        this.rlShare = rlShare;
        this.tvBarCode = tvBarCode;
        this.tvEdit = tvEdit;
        this.tvShowTip = tvShowTip;
        this.userHead = userHead;
    }
    /**
     * Setters are abstract, so storing a value and scheduling a rebind depend on the subclass.
     */
    public abstract void setAvatar(@Nullable java.lang.String avatar);
    @Nullable
    public java.lang.String getAvatar() {
        return mAvatar;
    }
    public abstract void setBarCode(@Nullable java.lang.String barCode);
    @Nullable
    public java.lang.String getBarCode() {
        return mBarCode;
    }
    public abstract void setBarUrl(@Nullable java.lang.String barUrl);
    @Nullable
    public java.lang.String getBarUrl() {
        return mBarUrl;
    }
    public abstract void setIsLogin(@Nullable java.lang.Boolean isLogin);
    @Nullable
    public java.lang.Boolean getIsLogin() {
        // Returns null when no login state has been set, which differs from false.
        return mIsLogin;
    }
    public abstract void setListener(@Nullable android.view.View.OnClickListener listener);
    @Nullable
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }
    public abstract void setQuickImage(@Nullable java.lang.String quickImage);
    @Nullable
    public java.lang.String getQuickImage() {
        return mQuickImage;
    }
    public abstract void setUnreadNum(@Nullable java.lang.Integer unreadNum);
    @Nullable
    public java.lang.Integer getUnreadNum() {
        // Returns null before any count is set, not 0.
        return mUnreadNum;
    }
    public abstract void setUserModel(@Nullable com.telvatro.checkcar.usercenter.viewmodel.UserViewModel userModel);
    @Nullable
    public com.telvatro.checkcar.usercenter.viewmodel.UserViewModel getUserModel() {
        return mUserModel;
    }
    public abstract void setUserName(@Nullable java.lang.String userName);
    @Nullable
    public java.lang.String getUserName() {
        return mUserName;
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the parent only supplies layout params for the inflated
        // root. When it is true, the root is also added to the parent.
        return (FragmentMineBinding)ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root element's layout attributes are not applied until the
        // view is placed in a container.
        return (FragmentMineBinding)ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
    }
    /**
     * The view must be the root of fragment_mine.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(View)}
     */
    @Deprecated
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the view was inflated from some other layout.
        return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
    }
}
