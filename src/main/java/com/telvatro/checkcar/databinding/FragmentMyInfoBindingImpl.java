/*
 * Binds the user-info screen. setUser and setListener each store a value, set one dirty bit and
 * request a rebind. executeBindings then copies the user's fields into the texts and the avatar
 * image, and hands the listener to the clickable views. Nothing is observed, so the user bean is
 * read only when a pass runs.
 */
package com.telvatro.checkcar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvatro.checkcar.R;
import com.telvatro.checkcar.BR;

public class FragmentMyInfoBindingImpl extends FragmentMyInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes; iv_message and rl_edit have ids but no binding tags, and are stored at
        // slots 11 and 12.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_message, 11);
        sViewsWithIds.put(R.id.rl_edit, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;

    public FragmentMyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: tagged views 0 to 10 plus the two id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, because neither variable is registered for change tracking.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags on each tagged view, slots 0 to 10.
        this.flBack.setTag(null);
        this.ivHead.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rlAccountDel.setTag(null);
        this.tvDouyinhao.setTag(null);
        this.tvLoginOut.setTag(null);
        this.tvPrivate.setTag(null);
        this.tvUserAgree.setTag(null);
        this.tvWechatAccount.setTag(null);
        setRootTag(root);
        // Schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks used in executeBindings (0x5 and 0x6), so it refreshes
                // every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.user == variableId) {
            setUser((com.telvatro.checkcar.usercenter.bean.UserInfoResponseBean.DataBean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.telvatro.checkcar.usercenter.bean.UserInfoResponseBean.DataBean User) {
        // Bit 0x1 dirties only the user-derived texts and the avatar.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // Bit 0x2 dirties only the click listeners.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a concurrent setter's bit survive for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int userDefaultIcon = 0;
        java.lang.String userMobile = null;
        java.lang.String userNickName = null;
        com.telvatro.checkcar.usercenter.bean.UserInfoResponseBean.DataBean user = mUser;
        android.view.View.OnClickListener listener = mListener;
        java.lang.String userDouyinAccount = null;
        java.lang.String userWechatAccount = null;
        java.lang.String userAvatar = null;

        // 0x5 = user or invalidateAll. With a null user, every string stays null and the icon
        // stays 0, so the texts are cleared and the image helper gets a null URL with icon 0.
        if ((dirtyFlags & 0x5L) != 0) {



                if (user != null) {
                    // read user.defaultIcon
                    userDefaultIcon = user.getDefaultIcon();
                    // read user.nickName
                    userNickName = user.getNickName();
                    // read user.douyinAccount
                    userDouyinAccount = user.getDouyinAccount();
                    // read user.wechatAccount
                    userWechatAccount = user.getWechatAccount();
                    // read user.avatar
                    userAvatar = user.getAvatar();
                    // read user.mobile
                    userMobile = user.getMobile();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same listener goes to eight views, so it has to tell them apart by the clicked
            // view; ivMessage and rlEdit are not given it here.
            this.flBack.setOnClickListener(listener);
            this.ivHead.setOnClickListener(listener);
            this.rlAccountDel.setOnClickListener(listener);
            this.tvDouyinhao.setOnClickListener(listener);
            this.tvLoginOut.setOnClickListener(listener);
            this.tvPrivate.setOnClickListener(listener);
            this.tvUserAgree.setOnClickListener(listener);
            this.tvWechatAccount.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All values come from one read of the user: mboundView3 shows the nick name,
            // mboundView6 the mobile number, and ivHead also keeps its click listener.
            com.telvatro.checkcar.util.BindUtil.imgUrl(this.ivHead, userAvatar, userDefaultIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, userMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDouyinhao, userDouyinAccount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWechatAccount, userWechatAccount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
