/*
 * Binds share_fragment to its two variables through a bitmask of dirty flags. Each setter, the
 * user LiveData and invalidateAll set a bit and request a rebind. executeBindings later takes and
 * clears the mask and updates only the views whose bits are set: the user model drives the name
 * text and the QR image, and the listener drives the three clickable views. The mask is read and
 * written under the object's lock.
 */
package com.telvatro.checkcar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvatro.checkcar.R;
import com.telvatro.checkcar.BR;

/**
 * userModel.user is observed as local field 0, so a new user value rebinds the name and
 * the QR code image while a lifecycle owner is set.
 */
public class ShareFragmentBindingImpl extends ShareFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 slots: 0-5 are tagged views (3 is the user name), 6 is found by id only.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_rule, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ShareFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 7-entry array indexed by the tag slots and
        // sViewsWithIds. The private constructor then picks the views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShareFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the user LiveData. The casts pair slots
        // with fields: 1 back frame, 4 QR image, 5 bar code, 2 my info, 6 rule.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Each tagged view has its lookup tag cleared once it is held in a field. tvRule, located
        // by id, is not touched.
        this.flBack.setTag(null);
        this.ivQrCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvBarCode.setTag(null);
        this.tvMyInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the mask rather than ORing into it. Bit 0x8 alone falls under both
                // the 0xb and 0xc tests in executeBindings, so one pass refreshes every view.
                mDirtyFlags = 0x8L;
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
        // Unknown ids fall through to false, so the caller can tell the variable is not part of
        // this layout.
        if (BR.userModel == variableId) {
            setUserModel((com.telvatro.checkcar.usercenter.viewmodel.UserViewModel) variable);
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
    public void setUserModel(@Nullable com.telvatro.checkcar.usercenter.viewmodel.UserViewModel UserModel) {
        this.mUserModel = UserModel;
        synchronized(this) {
            // Bit 0x2 is in 0xb but not in 0xc, so a new model rebinds the name and QR image and
            // leaves the click listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 is in 0xc only (0x4 & 0xb is 0), so a new listener touches just the three
            // clickable views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserModelUser((androidx.lifecycle.MutableLiveData<com.telvatro.checkcar.usercenter.bean.GetUserResponseBean.DataBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserModelUser(androidx.lifecycle.MutableLiveData<com.telvatro.checkcar.usercenter.bean.GetUserResponseBean.DataBean> UserModelUser, int fieldId) {
        // Only a whole-object notification (BR._all) marks bit 0x1 and returns true, which lets
        // the base class schedule a rebind. Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask in one locked step means a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvatro.checkcar.usercenter.viewmodel.UserViewModel userModel = mUserModel;
        android.view.View.OnClickListener listener = mListener;
        androidx.lifecycle.MutableLiveData<com.telvatro.checkcar.usercenter.bean.GetUserResponseBean.DataBean> userModelUser = null;
        com.telvatro.checkcar.usercenter.bean.GetUserResponseBean.DataBean userModelUserGetValue = null;
        java.lang.String userModelUserName = null;
        java.lang.String userModelUserShareExclusiveLinksQrCode = null;

        // 0xb = userModel.user, userModel or invalidateAll.
        if ((dirtyFlags & 0xbL) != 0) {



                    // Each link of userModel.user.value is null-checked. If any link is null, the
                    // name and QR values stay null and are still pushed to the views below.
                    if (userModel != null) {
                        // read userModel.getUser()
                        userModelUser = userModel.getUser();
                    }
                    // Passing null drops the observer of an earlier model.
                    updateLiveDataRegistration(0, userModelUser);
                    if (userModelUser != null) {
                        // read userModel.getUser().getValue()
                        userModelUserGetValue = userModelUser.getValue();
                    }


                if (userModelUserGetValue != null) {
                    // read userModel.getUser().getValue().getName()
                    userModelUserName = userModelUserGetValue.getName();
                    // read userModel.getUser().getValue().getShareExclusiveLinksQrCode()
                    userModelUserShareExclusiveLinksQrCode = userModelUserGetValue.getShareExclusiveLinksQrCode();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // One listener serves all three views; its onClick receives the tapped view and can
            // tell them apart by it.
            this.flBack.setOnClickListener(listener);
            this.tvBarCode.setOnClickListener(listener);
            this.tvMyInfo.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.telvatro.checkcar.util.BindUtil.imgUrlNew(this.ivQrCode, userModelUserShareExclusiveLinksQrCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userModelUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userModel.user
        flag 1 (0x2L): userModel
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
