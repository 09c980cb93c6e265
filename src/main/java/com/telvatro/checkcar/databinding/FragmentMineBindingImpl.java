/*
 * Binds the logged-in profile screen. Nine variables set from outside, plus one observed LiveData
 * field, drive the texts, images, visibilities and click handling of a layout that also includes
 * the logged-out layout as a child binding. Each setter stores its value, raises its bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits in one
 * locked step and updates only the views whose expressions read a dirty bit. The user model's
 * userInfo LiveData is registered as local field 0 during a pass, and its changes return through
 * onFieldChange as bit 0x1, while the included binding shares invalidation, pending checks,
 * lifecycle owner and the binding pass.
 */
package com.telvatro.checkcar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvatro.checkcar.R;
import com.telvatro.checkcar.BR;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * Declares one included layout: the logged-out layout, whose binding object ends up in slot 18
     * of the mapped array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding tag; mapBindings finds them by id instead of by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 slots: slots 0-17 hold tagged views, 18 the included layout, 19-20 the id-only
        // views listed below, and 21 the tagged unread count.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The include sits inside the view at slot 0, the root FrameLayout.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_mine_unlogin"},
            new int[] {18},
            new int[] {R.layout.fragment_mine_unlogin});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_tittle, 19);
        sViewsWithIds.put(R.id.quick_view, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Clickable row with no public field; it gets the shared click listener like the named rows.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView17;
    /**
     * Unread-count text; shown only for a count above 0, so a null or zero count hides it.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * Shows userName as given, including null.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Child binding for the logged-out layout; its root is visible only while isLogin is not true.
     */
    @Nullable
    private final com.telvatro.checkcar.databinding.FragmentMineUnloginBinding mboundView01;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 22-element array by tag, include and
        // id table, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot used for userModel.userInfo;
        // each cast must match the view type at that slot in the layout, or construction fails
        // with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[20]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            );
        // Clears the binding tags left by mapping on each tagged view, slots 0 to 17 and 21.
        this.ivBarCode.setTag(null);
        this.ivQuickImg.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.telvatro.checkcar.databinding.FragmentMineUnloginBinding) bindings[18];
        // Links the child binding to this one so it is bound as part of this binding's passes.
        setContainedBinding(this.mboundView01);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rlAbout.setTag(null);
        this.rlCard.setTag(null);
        this.rlCollect.setTag(null);
        this.rlEdit.setTag(null);
        this.rlExhibition.setTag(null);
        this.rlInvite.setTag(null);
        this.rlMyInfo.setTag(null);
        this.rlOrder.setTag(null);
        this.rlShare.setTag(null);
        this.tvBarCode.setTag(null);
        this.tvEdit.setTag(null);
        this.tvShowTip.setTag(null);
        this.userHead.setTag(null);
        // Tags the root with this binding so a later lookup on the root view finds it.
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask tested in executeBindings, so this one bit forces
                // every view to rebind; assignment also drops any other pending bits.
                mDirtyFlags = 0x400L;
        }
        // The included binding is invalidated as well, so a full refresh also covers its views.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding or the included one still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id; an id this layout does not declare returns false, and a value
        // of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.unreadNum == variableId) {
            setUnreadNum((java.lang.Integer) variable);
        }
        else if (BR.isLogin == variableId) {
            setIsLogin((java.lang.Boolean) variable);
        }
        else if (BR.userModel == variableId) {
            setUserModel((com.telvatro.checkcar.usercenter.viewmodel.UserViewModel) variable);
        }
        else if (BR.userName == variableId) {
            setUserName((java.lang.String) variable);
        }
        else if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.avatar == variableId) {
            setAvatar((java.lang.String) variable);
        }
        else if (BR.barUrl == variableId) {
            setBarUrl((java.lang.String) variable);
        }
        else if (BR.barCode == variableId) {
            setBarCode((java.lang.String) variable);
        }
        else if (BR.quickImage == variableId) {
            setQuickImage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnreadNum(@Nullable java.lang.Integer UnreadNum) {
        // Every setter keeps this order: store the value, set its bit under the lock, notify
        // property listeners, then request a rebind; the bit (here 0x2) limits the next pass to
        // the views that read unreadNum.
        this.mUnreadNum = UnreadNum;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.unreadNum);
        super.requestRebind();
    }
    @Override
    public void setIsLogin(@Nullable java.lang.Boolean IsLogin) {
        this.mIsLogin = IsLogin;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLogin);
        super.requestRebind();
    }
    @Override
    public void setUserModel(@Nullable com.telvatro.checkcar.usercenter.viewmodel.UserViewModel UserModel) {
        // Bit 0x8 is in the 0x449 mask, so a new model also moves the LiveData observation to the
        // new model's userInfo.
        this.mUserModel = UserModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.userModel);
        super.requestRebind();
    }
    @Override
    public void setUserName(@Nullable java.lang.String UserName) {
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.userName);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setAvatar(@Nullable java.lang.String Avatar) {
        this.mAvatar = Avatar;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.avatar);
        super.requestRebind();
    }
    @Override
    public void setBarUrl(@Nullable java.lang.String BarUrl) {
        this.mBarUrl = BarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.barUrl);
        super.requestRebind();
    }
    @Override
    public void setBarCode(@Nullable java.lang.String BarCode) {
        this.mBarCode = BarCode;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.barCode);
        super.requestRebind();
    }
    @Override
    public void setQuickImage(@Nullable java.lang.String QuickImage) {
        this.mQuickImage = QuickImage;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.quickImage);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so the included binding observes with the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the userInfo LiveData registered during
        // executeBindings; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUserModelUserInfo((androidx.lifecycle.MutableLiveData<com.telvatro.checkcar.usercenter.bean.UserInfoResponseBean.DataBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserModelUserInfo(androidx.lifecycle.MutableLiveData<com.telvatro.checkcar.usercenter.bean.UserInfoResponseBean.DataBean> UserModelUserInfo, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1; returning true makes the base class
        // schedule a rebind.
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
        // Taking and clearing the bits in one locked step means a setter running during this pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so the whole pass works from one snapshot even
        // if a setter changes a field meanwhile.
        java.lang.Boolean isLogin = mIsLogin;
        java.lang.Integer unreadNum = mUnreadNum;
        int unreadNumInt0ViewVISIBLEViewGONE = 0;
        java.lang.String stringValueOfUnreadNum = null;
        com.telvatro.checkcar.usercenter.viewmodel.UserViewModel userModel = mUserModel;
        int userModelDefaultIcon = 0;
        com.telvatro.checkcar.usercenter.bean.UserInfoResponseBean.DataBean userModelUserInfoGetValue = null;
        int isLoginViewGONEViewVISIBLE = 0;
        java.lang.String userName = mUserName;
        boolean barUrlIsNull = false;
        int barUrlViewVISIBLEViewGONE = 0;
        java.lang.String barUrl = mBarUrl;
        java.lang.String barCode = mBarCode;
        android.view.View.OnClickListener listener = mListener;
        java.lang.String quickImage = mQuickImage;
        java.lang.String avatar = mAvatar;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLogin = false;
        androidx.lifecycle.MutableLiveData<com.telvatro.checkcar.usercenter.bean.UserInfoResponseBean.DataBean> userModelUserInfo = null;

        // 0x402 = unreadNum or invalidateAll. The count shows only when there is something unread.
        if ((dirtyFlags & 0x402L) != 0) {
                // read String.valueOf(unreadNum)
                stringValueOfUnreadNum = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(unreadNum));
                // read androidx.databinding.ViewDataBinding.safeUnbox(unreadNum) > 0 ? View.VISIBLE : View.GONE
                unreadNumInt0ViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(unreadNum) > 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x404 = isLogin or invalidateAll. A null isLogin counts as false: true gives GONE and
        // false gives VISIBLE for the logged-out include.
        if ((dirtyFlags & 0x404L) != 0) {



                    if (isLogin != null) {
                        // read isLogin.booleanValue()
                        androidxDatabindingViewDataBindingSafeUnboxIsLogin = androidx.databinding.ViewDataBinding.safeUnbox(isLogin);
                    }
            if((dirtyFlags & 0x404L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsLogin) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isLogin)
                androidxDatabindingViewDataBindingSafeUnboxIsLogin = androidx.databinding.ViewDataBinding.safeUnbox(isLogin);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isLogin) ? View.GONE : View.VISIBLE
                    isLoginViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsLogin) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x449 = userInfo, userModel, avatar or invalidateAll; the same mask guards the avatar
        // image below, so an avatar change also re-reads the default icon.
        if ((dirtyFlags & 0x449L) != 0) {



                    if (userModel != null) {
                        // read userModel.getUserInfo()
                        userModelUserInfo = userModel.getUserInfo();
                    }
                    // Registering slot 0 on each pass moves the observer to whatever LiveData the
                    // current userModel returns; registering null (no userModel) drops the
                    // previous observer.
                    updateLiveDataRegistration(0, userModelUserInfo);
                    if (userModelUserInfo != null) {
                        // read userModel.getUserInfo().getValue()
                        userModelUserInfoGetValue = userModelUserInfo.getValue();
                    }


                // The icon stays 0 when userModel, its LiveData or the LiveData's current value is
                // null.
                if (userModelUserInfoGetValue != null) {
                    // read userModel.getUserInfo().getValue().getDefaultIcon()
                    userModelDefaultIcon = userModelUserInfoGetValue.getDefaultIcon();
                }
        }
        // 0x480 = barUrl or invalidateAll. A null barUrl makes tvEdit VISIBLE, and any non-null
        // value hides it.
        if ((dirtyFlags & 0x480L) != 0) {



                    // read barUrl == null
                    barUrlIsNull = (barUrl) == (null);
            if((dirtyFlags & 0x480L) != 0) {
                if(barUrlIsNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read barUrl == null ? View.VISIBLE : View.GONE
                barUrlViewVISIBLEViewGONE = ((barUrlIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x480L) != 0) {

            // The bar-code image and tvEdit share the barUrl mask, so they refresh together.
            com.telvatro.checkcar.util.BindUtil.imgUrl(this.ivBarCode, barUrl);
            this.tvEdit.setVisibility(barUrlViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // 0x600 = quickImage or invalidateAll.
            com.telvatro.checkcar.util.BindUtil.imgUrlNew(this.ivQuickImg, quickImage);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            // Visibility is set on the include's root view, which hides or shows the whole
            // logged-out block at once.
            this.mboundView01.getRoot().setVisibility(isLoginViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x402L) != 0) {

            // Text and visibility come from the same snapshot: null or 0 gives text "0" hidden,
            // and 5 gives "5" shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, stringValueOfUnreadNum);
            this.mboundView21.setVisibility(unreadNumInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            // One listener serves all twelve clickable views below, so it has to tell them apart
            // by the clicked view; a null listener removes the handlers.
            this.mboundView17.setOnClickListener(listener);
            this.rlAbout.setOnClickListener(listener);
            this.rlCard.setOnClickListener(listener);
            this.rlCollect.setOnClickListener(listener);
            this.rlEdit.setOnClickListener(listener);
            this.rlExhibition.setOnClickListener(listener);
            this.rlInvite.setOnClickListener(listener);
            this.rlMyInfo.setOnClickListener(listener);
            this.rlOrder.setOnClickListener(listener);
            this.rlShare.setOnClickListener(listener);
            this.tvEdit.setOnClickListener(listener);
            this.tvShowTip.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            // 0x410 = userName or invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userName);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            // 0x500 = barCode or invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBarCode, barCode);
        }
        if ((dirtyFlags & 0x449L) != 0) {

            // The helper receives the avatar URL together with the default icon, which is 0 when
            // no user info is loaded.
            com.telvatro.checkcar.util.BindUtil.imgUrl(this.userHead, avatar, userModelDefaultIcon);
        }
        // Runs the included binding's pending work at the end of this pass, after this binding's
        // own views are set.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userModel.userInfo
        flag 1 (0x2L): unreadNum
        flag 2 (0x4L): isLogin
        flag 3 (0x8L): userModel
        flag 4 (0x10L): userName
        flag 5 (0x20L): listener
        flag 6 (0x40L): avatar
        flag 7 (0x80L): barUrl
        flag 8 (0x100L): barCode
        flag 9 (0x200L): quickImage
        flag 10 (0x400L): null
        flag 11 (0x800L): isLogin ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): isLogin ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): barUrl == null ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): barUrl == null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
