/*
 * Shows and edits the signed-in user's profile. The profile lives in the activity-scoped
 * UserViewModel. onCreateView observes its user-info LiveData to rebind the layout, and initData
 * then asks for the profile with the stored login id. Layout clicks arrive in doClick, which opens
 * the photo picker, the account edit dialogs, the agreement pages, logout or account deletion.
 * Account edits go through accountModify, and its success LiveData starts a fresh profile load. A
 * picked photo is uploaded in onActivityResult and written into both cached user beans before the
 * server is told the new avatar url.
 */
package com.telvatro.checkcar.usercenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.telvatro.baselibrary.fragment.BaseFragment;
import com.telvatro.checkcar.BR;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.WebViewActivity;
import com.telvatro.checkcar.common.api.CommonApi;
import com.telvatro.checkcar.common.bean.UploadResponseBean;
import com.telvatro.checkcar.databinding.FragmentMyInfoBinding;
import com.telvatro.checkcar.usercenter.api.UserCenterApi;
import com.telvatro.checkcar.usercenter.bean.GetUserResponseBean;
import com.telvatro.checkcar.usercenter.bean.UserInfoResponseBean;
import com.telvatro.checkcar.usercenter.viewmodel.UserViewModel;
import com.telvatro.checkcar.util.Constant;
import com.telvatro.checkcar.util.GlideEngine;
import com.telvatro.checkcar.util.IntentUtil;
import com.telvatro.checkcar.util.PageCollectUtil;
import com.telvatro.checkcar.util.PageInfo;
import com.telvatro.checkcar.view.CommonDialog;
import com.telvatro.checkcar.view.dialog.CustomDialog;
import com.telvatro.checkcar.view.dialog.DialogClickListener;
import com.telvatro.networklibrary.okgo.BaseCallback;
import com.telvatro.networklibrary.okgo.BaseResponse;
import com.telvatro.utillibrary.utils.PreferenceUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MyInfoFragment extends BaseFragment {

    /**
     * Set in onCreateView and read later by the user-info observer, so it always refers to the
     * binding of the most recent view.
     */
    FragmentMyInfoBinding binding;

    /**
     * Takes no arguments, because all state comes from the shared UserViewModel and stored
     * preferences.
     */
    public static MyInfoFragment getInstance() {
        return new MyInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and without attaching. The root returned at the end is what the
        // fragment manager attaches.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_info, null, false);
        // Gives the binding a lifecycle owner so that LiveData used inside the layout can be
        // observed.
        binding.setLifecycleOwner(this);
        // binding variable 9: click listener
        binding.setVariable(BR.listener, (View.OnClickListener) v -> doClick(v));
        // Observed with the view lifecycle owner, so this observer goes away when the view is
        // destroyed and a new one is added for each new view. Because the ViewModel belongs to the
        // activity, an already loaded profile is delivered at once.
        getViewModel().getUserInfo().observe(getViewLifecycleOwner(), new Observer<UserInfoResponseBean.DataBean>() {
            @Override
            public void onChanged(UserInfoResponseBean.DataBean dataBean) {
                // binding variable 13: user info
                binding.setVariable(BR.user, dataBean);
                // Applies the new user immediately instead of waiting for the next frame.
                binding.executePendingBindings();
            }
        });

        getViewModel().getAccountModifySuccess().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The Boolean is not read, so any value posted after an account edit reloads the
                // profile. The user-info observer then rebinds the layout.
                getViewModel().getMineUserInfo(PreferenceUtils.getInstance().getString("login_user_id"));
            }
        });
        initView();
        initData();
        return binding.getRoot();
    }

    private void initData() {
        // The loaded profile comes back through the user-info observer, not as a return value.
        getViewModel().getMineUserInfo(PreferenceUtils.getInstance().getString("login_user_id"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this page is recorded again.
        PageCollectUtil.pageClick(PageInfo.MY_INFO);
    }

    private void initView() {
    }

    private void doClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head:
                // The explanation dialog comes first, and the album opens only from its positive
                // button.
                CommonDialog dialog = new CommonDialog(getActivity());
                dialog.setTitle("美博会需要申请相册权限");
                dialog.setMessage("美博会需申请相册权限以便您能使用修改头像，拒绝或取消权限不影响其它服务");
                dialog.setNegtive("取消");
                dialog.setPositive("确定");
                dialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // Starts the picker with request code 0. The chosen photo comes back
                        // through onActivityResult.
                        EasyPhotos.createAlbum(MyInfoFragment.this, true, false, GlideEngine.getInstance())
                                .setFileProviderAuthority("com.mbh.fileprovider")
                                .start(0);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;

            case R.id.fl_back:
                // Posts a shared message constant, and a subscriber decides what going back means.
                // Logout posts the same constant.
                EventBus.getDefault().post(Constant.getMESSAGE_TYPE_2());
                break;
            case R.id.tv_user_agree:
                // WebViewActivity receives the title under the key "tittle" and the page content
                // as stored html under "html".
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("tittle","用户协议");
                intent.putExtra("html",PreferenceUtils.getInstance().getString("user_agree_info"));
                startActivity(intent);
                // The page record is made after the activity is started.
                PageCollectUtil.pageClick(PageInfo.USER_AGREEMENT);
                break;
            case R.id.tv_private:
                Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
                intent1.putExtra("tittle","隐私协议");
                intent1.putExtra("html",PreferenceUtils.getInstance().getString("user_private_info"));
                startActivity(intent1);
                PageCollectUtil.pageClick(PageInfo.PRIVACY_AGREEMENT);
                break;
            case R.id.tv_wechat_account:
                // Before the profile has loaded there is no account to show or resend.
                if (getViewModel().getUserInfo().getValue() == null) break;
                // Built from the shared modify_dialog layout and prefilled with the current value
                // from getWechatAccount.
                CustomDialog customDialog = new CustomDialog.Builder(getActivity())
                        .view(R.layout.modify_dialog)
                        .style(R.style.dialog)
                        .build();
                ((TextView)customDialog.findViewById(R.id.tv_tittle)).setText("修改微信号");
                ((EditText)customDialog.findViewById(R.id.content)).setHint("请输入微信号");
                ((EditText)customDialog.findViewById(R.id.content)).setText(getViewModel().getUserInfo().getValue().getWechatAccount());
                customDialog.multiClickListener(R.id.tv_cancel,R.id.tv_confirm , new DialogClickListener.MultiClickListener() {
                    @Override
                    public void onLeftClickListener(View view, DialogClickListener listener) {

                    }

                    @Override
                    public void onRightClickListener(View view, DialogClickListener listener) {
                        // accountModify takes both accounts, so the unchanged getDouyinAccount
                        // value is sent along, with null turned into an empty string. For example,
                        // a user with no second account who saves "abc" sends ("abc", "").
                        String douyinAccount = "";
                        if (getViewModel().getUserInfo().getValue().getDouyinAccount()==null){
                            douyinAccount = "";
                        }else {
                            douyinAccount = getViewModel().getUserInfo().getValue().getDouyinAccount();
                        }
                        // The edited text is sent as typed, even when empty. Success arrives
                        // through getAccountModifySuccess, which reloads the profile.
                        getViewModel().accountModify(((EditText)customDialog.findViewById(R.id.content)).getText().toString(),
                                douyinAccount, PreferenceUtils.getInstance().getString("login_user_id"));
                    }
                });
                customDialog.show();
                break;
            case R.id.tv_douyinhao:
                // Before the profile has loaded there is no account to show or resend.
                if (getViewModel().getUserInfo().getValue() == null) break;
                // Mirrors the previous case with the two accounts swapped: the edited value goes
                // second in accountModify.
                CustomDialog customDialog1 = new CustomDialog.Builder(getActivity())
                        .view(R.layout.modify_dialog)
                        .style(R.style.dialog)
                        .build();
                ((TextView)customDialog1.findViewById(R.id.tv_tittle)).setText("修改抖音号");
                ((EditText)customDialog1.findViewById(R.id.content)).setHint("请输入抖音号");
                ((EditText)customDialog1.findViewById(R.id.content)).setText(getViewModel().getUserInfo().getValue().getDouyinAccount());
                customDialog1.multiClickListener(R.id.tv_cancel,R.id.tv_confirm , new DialogClickListener.MultiClickListener() {
                    @Override
                    public void onLeftClickListener(View view, DialogClickListener listener) {

                    }

                    @Override
                    public void onRightClickListener(View view, DialogClickListener listener) {
                        // Keeps the current getWechatAccount value, with null sent as an empty
                        // string, so that saving one account does not clear the other.
                        String weixin = "";
                        if (getViewModel().getUserInfo().getValue().getWechatAccount()==null){
                            weixin = "";
                        }else {
                            weixin = getViewModel().getUserInfo().getValue().getWechatAccount();
                        }
                        getViewModel().accountModify(weixin,((EditText)customDialog1.findViewById(R.id.content)).getText().toString(), PreferenceUtils.getInstance().getString("login_user_id"));
                    }
                });
                customDialog1.show();
                break;
            case R.id.tv_login_out:
                // Clears the stored id, phone and token before leaving, so later requests made
                // with these keys see an empty user, and records the logout time for the splash.
                PreferenceUtils.getInstance().put("login_user_id","");
                PreferenceUtils.getInstance().put("login_user_phone","");
                PreferenceUtils.getInstance().put("login_user_token","");
                PreferenceUtils.getInstance().put("login_out_time", System.currentTimeMillis());
                // The preferences are cleared first, then the login screen opens, then both events
                // are posted.
                IntentUtil.intentToLogin(getActivity());
                EventBus.getDefault().post(Constant.getMESSAGE_TYPE_2());
                EventBus.getDefault().post(Constant.getLOGIN_OUT());
                break;
            case R.id.rl_account_del:
                Intent intent2 = new Intent(getActivity(), AccountDelActivity.class);
                // Uses getUser(), not getUserInfo(). Before the user has loaded there is no phone
                // to pass, and AccountDelActivity falls back to the login phone.
                GetUserResponseBean.DataBean user = getViewModel().getUser().getValue();
                intent2.putExtra("phone",user == null ? null : user.getMobile());
                startActivity(intent2);
                break;
        }
    }

    private UserViewModel getViewModel() {
        // Scoped to the host activity, so every call during its life returns the same instance
        // that other fragments of that activity share.
        return ViewModelProviders.of(getActivity()).get(UserViewModel.class);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data, and nothing else happens.
        if (data == null) {
            return;
        }

        ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
        // Only a single picked photo is uploaded; any other count does nothing.
        if (resultPhotos.size() == 1) {
            showWaitDialog("正在上传...");
            CommonApi.uploadFile(resultPhotos.get(0).path, new BaseCallback<UploadResponseBean>() {
                @Override
                public void onSuccess(UploadResponseBean response) {
                    // Updates the cached bean in place, then posts it again so the user-info
                    // observer rebinds the new avatar.
                    getViewModel().getUserInfo().getValue().setAvatar(response.getUrl());
                    getViewModel().getUserInfo().postValue(getViewModel().getUserInfo().getValue());
                    // The second cached user from getUser gets the same url, so both copies agree.
                    getViewModel().getUser().getValue().setAvatar(response.getUrl());
                    // The server is told only after the local update, so the new avatar shows even
                    // if this call fails. The wait dialog closes on either outcome.
                    UserCenterApi.headModify(response.getUrl(), PreferenceUtils.getInstance().getString("login_user_id"), new BaseCallback<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            hideWaitDialog();
                        }

                        @Override
                        public void onError(int code, String message) {
                            hideWaitDialog();
                        }
                    });
                }

                @Override
                public void onError(int code, String message) {
                    // A failed upload leaves the old avatar and only closes the wait dialog.
                    hideWaitDialog();
                }
            });
        }
    }
}
