/*
 * Renders the personal center: login state, bar code, name, avatar, quick image, unread message
 * count and menu entries. Data comes from LiveData on the activity-scoped UserViewModel, plus one
 * direct UserCenterApi.getUser call whose result is written to PreferenceUtils. Downloaded bar
 * code and quick image files have their paths stored under keys made of the login user id plus a
 * suffix, so onResume can redraw them from local data, and the quick image only when offline.
 * refresh runs on every resume and on a sticky EventBus Integer equal to REFRESH_MINE, and asks
 * for user info and the unread count. Menu clicks open activities or post integer codes on
 * EventBus.
 */
package com.telvatro.checkcar.usercenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telvatro.checkcar.BR;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.databinding.FragmentMineBinding;
import com.telvatro.checkcar.main.FragmentTittle;
import com.telvatro.checkcar.usercenter.api.UserCenterApi;
import com.telvatro.checkcar.usercenter.bean.GetUserResponseBean;
import com.telvatro.checkcar.usercenter.bean.UserInfoResponseBean;
import com.telvatro.checkcar.usercenter.viewmodel.UserViewModel;
import com.telvatro.checkcar.util.ACache;
import com.telvatro.checkcar.util.AcacheConstant;
import com.telvatro.checkcar.util.Constant;
import com.telvatro.checkcar.util.IntentUtil;
import com.telvatro.checkcar.util.LoginUtils;
import com.telvatro.networklibrary.okgo.BaseCallback;
import com.telvatro.utillibrary.utils.GsonUtils;
import com.telvatro.utillibrary.utils.NetworkUtils;
import com.telvatro.utillibrary.utils.PreferenceUtils;
import com.telvatro.utillibrary.utils.ToastUtils;
import com.king.zxing.CaptureActivity;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public class MineFragment extends Fragment {

    /**
     * Suffix appended to the login user id to form the preference key for the downloaded bar code
     * file path; for user id 42 the key is 42barcodeUrlLocal.
     */
    private String barcodeUrlLocal = "barcodeUrlLocal";
    /**
     * Suffix for the per-user quick image key, which holds either the remote URL or, after a
     * successful download, the local file path.
     */
    private String quickImgLocal = "quickImgLocal";

    public static MineFragment getInstance() {
        return new MineFragment();
    }

    FragmentMineBinding binding;
    /**
     * Starts at 1 and is overwritten by each user data delivery; the user info observer reads it
     * to show or hide the quick image, so if user info arrives first the default 1 applies.
     */
    private int isBook = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, null, false);
        // getViewModel scopes the view model to the host activity, so the layout shares state with
        // everything else that uses that activity's UserViewModel.
        binding.setUserModel(getViewModel());
        // With a lifecycle owner set, LiveData used by the layout updates the views on its own.
        binding.setLifecycleOwner(this);
        // binding variable 9: click handler
        binding.setVariable(BR.listener, (View.OnClickListener) v -> doClick(v));
        initView();
        initData();
        return binding.getRoot();
    }

    private void initData() {
        // Observers follow this fragment's view, so they go with it and do not pile up on the
        // activity's view model; isAdded guards the Glide calls.
        getViewModel().getUser().observe(getViewLifecycleOwner(), new Observer<GetUserResponseBean.DataBean>() {
            @Override
            public void onChanged(GetUserResponseBean.DataBean dataBean) {
                // The global barCodeUrl key is written only for a non-empty URL; onResume hides
                // the tip as soon as this key is non-empty.
                if (!TextUtils.isEmpty(dataBean.getBarCodeUrl())) {
                    PreferenceUtils.getInstance().put("barCodeUrl", dataBean.getBarCodeUrl());
                }
                if (isAdded()) {
                    // downloadOnly().preload() fetches the file into Glide's cache without a view;
                    // onResourceReady stores its absolute path under the per-user key. Returning
                    // false in both callbacks leaves Glide's normal handling in place.
                    Glide.with(getActivity()).downloadOnly().load(dataBean.getBarCodeUrl()).addListener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            PreferenceUtils.getInstance().put(PreferenceUtils.getInstance().getString("login_user_id") + barcodeUrlLocal, resource.getAbsolutePath());
                            return false;
                        }
                    }).preload();
                }
                // tvBarCode is made visible here, but updateUserInfo below hides it again when the
                // URL is empty or isBook is not 1.
                binding.setBarCode(dataBean.getBarCode());
                binding.executePendingBindings();
                binding.tvBarCode.setVisibility(View.VISIBLE);
                // isBook is saved before updateUserInfo and before the user info request, so the
                // quick image visibility decided later uses this delivery's value.
                isBook = dataBean.getIsBook();
                updateUserInfo(dataBean);

                // Each user data delivery triggers a user info request, but only while the
                // fragment is attached and the activity is neither finishing nor destroyed.
                if (isAdded() && !requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
                    getViewModel().getMineUserInfo(PreferenceUtils.getInstance().getString("login_user_id"));
                }
            }
        });
        // Only a successful response writes to preferences: the bar code URL, the bar code, the
        // whole response as JSON and the share QR code. On error nothing changes, so the earlier
        // values remain.
        UserCenterApi.getUser(PreferenceUtils.getInstance().getString("login_user_id"), new BaseCallback<GetUserResponseBean>() {
            @Override
            public void onSuccess(GetUserResponseBean getUserResponseBean) {
                if (getUserResponseBean.isSuccess()) {
                    PreferenceUtils.getInstance().put("login_user_code", getUserResponseBean.getData().getBarCodeUrl());
                    PreferenceUtils.getInstance().put("login_user_bar_code", getUserResponseBean.getData().getBarCode());
                    PreferenceUtils.getInstance().put("login_user_info", GsonUtils.toJson(getUserResponseBean));
                    PreferenceUtils.getInstance().put("shareExclusiveLinksQrCode", getUserResponseBean.getData().getShareExclusiveLinksQrCode());
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
        getViewModel().isInputInfomation().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The flag is stored on every delivery, but MbhActivity opens only for true and
                // only while this fragment is RESUMED; a true value that arrives in any other
                // state is just stored.
                PreferenceUtils.getInstance().put("is_input_infomation", aBoolean.booleanValue());
                if (aBoolean && getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    Intent intent = new Intent(getActivity(), MbhActivity.class);
                    startActivity(intent);
                }
            }
        });
        getViewModel().getUserInfo().observe(getViewLifecycleOwner(), new Observer<UserInfoResponseBean.DataBean>() {
            @Override
            public void onChanged(UserInfoResponseBean.DataBean dataBean) {
                binding.setAvatar(dataBean.getAvatar());
                // A non-empty quick image first stores its remote URL under the per-user key, and
                // a successful download below replaces it with the local file path; offline,
                // onResume loads whichever value is stored.
                if (dataBean.getQuickImg() != null && !dataBean.getQuickImg().isEmpty()) {
                    PreferenceUtils.getInstance().put(PreferenceUtils.getInstance().getString("login_user_id") + quickImgLocal, dataBean.getQuickImg());
                    // The quick image views show only when the last user data had isBook 1; with
                    // isBook 0 both are hidden.
                    binding.quickView.setVisibility(isBook == 1 ? View.VISIBLE : View.GONE);
                    binding.ivQuickImg.setVisibility(isBook == 1 ? View.VISIBLE : View.GONE);
                    binding.setQuickImage(dataBean.getQuickImg());
                    if (dataBean.getQuickImg().isEmpty()) {
                        binding.quickView.setVisibility(View.GONE);
                    }
                    if (isAdded()) {
                        Glide.with(getActivity()).downloadOnly().load(dataBean.getQuickImg()).addListener(new RequestListener<File>() {
                            @Override
                            public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                // A failed download hides only quickView; ivQuickImg keeps the
                                // visibility set above.
                                binding.quickView.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                PreferenceUtils.getInstance().put(PreferenceUtils.getInstance().getString("login_user_id") + quickImgLocal, resource.getAbsolutePath());
                                return false;
                            }
                        }).preload();
                    }
                } else {
                    // A null or empty quick image sets the key to an empty string, which makes the
                    // offline branch of onResume hide both views.
                    PreferenceUtils.getInstance().put(PreferenceUtils.getInstance().getString("login_user_id") + quickImgLocal, "");
                    binding.ivQuickImg.setVisibility(View.GONE);
                    binding.quickView.setVisibility(View.GONE);
                }
                // Applies setAvatar and setQuickImage now rather than on the next frame.
                binding.executePendingBindings();
            }
        });
    }

    private void initView() {
        // fl_scan and fl_message get listeners directly, so they reach doClick and its offline
        // check; rl_un_login opens login without that check.
        binding.getRoot().findViewById(R.id.fl_scan).setOnClickListener(v -> doClick(v));
        binding.getRoot().findViewById(R.id.rl_un_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.intentToLogin(getActivity());
            }
        });
        binding.getRoot().findViewById(R.id.fl_message).setOnClickListener(v -> doClick(v));
        FragmentTittle titleFragment = FragmentTittle.getInstance();
        // The search view is hidden on the new title fragment before it is committed into
        // fl_tittle.
        titleFragment.hideSearchView();//个人中心隐藏搜索按钮
        getChildFragmentManager().beginTransaction().replace(R.id.fl_tittle, titleFragment).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, online or not. A stored bar code URL hides the tip, and the
        // downloaded bar code file is shown if its per-user path exists; otherwise the bar code
        // image is hidden.
        if (!TextUtils.isEmpty(PreferenceUtils.getInstance().getString("barCodeUrl"))) {
            binding.tvShowTip.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(PreferenceUtils.getInstance().getString(PreferenceUtils.getInstance().getString("login_user_id") + barcodeUrlLocal))) {
                Glide.with(getActivity()).load(PreferenceUtils.getInstance().getString(PreferenceUtils.getInstance().getString("login_user_id") + barcodeUrlLocal)).into(binding.ivBarCode);
                binding.setBarUrl(PreferenceUtils.getInstance().getString(PreferenceUtils.getInstance().getString("login_user_id") + barcodeUrlLocal));
                binding.ivBarCode.setVisibility(View.VISIBLE);
                binding.executePendingBindings();
            } else {
                binding.ivBarCode.setVisibility(View.GONE);
            }
        }
        // The quick image is drawn from preferences only when offline; online, the user info
        // observer sets these views.
        if (!NetworkUtils.isConnected()) {
            if (!TextUtils.isEmpty(PreferenceUtils.getInstance().getString(PreferenceUtils.getInstance().getString("login_user_id") + quickImgLocal))) {
                Glide.with(getActivity()).load(PreferenceUtils.getInstance().getString(PreferenceUtils.getInstance().getString("login_user_id") + quickImgLocal)).into(binding.ivQuickImg);
                binding.setQuickImage(PreferenceUtils.getInstance().getString(PreferenceUtils.getInstance().getString("login_user_id") + quickImgLocal));
                binding.ivQuickImg.setVisibility(View.VISIBLE);
                binding.quickView.setVisibility(View.VISIBLE);
                binding.executePendingBindings();
            } else {
                binding.ivQuickImg.setVisibility(View.GONE);
                binding.quickView.setVisibility(View.GONE);
            }
        }
        // refresh runs last, so the login state and the new requests follow the cached drawing
        // above.
        refresh();  
    }

    public void refresh() {
        //获取是否登录
        binding.setVariable(BR.isLogin, LoginUtils.isLogin());
        binding.executePendingBindings();
        if (LoginUtils.isLogin()) {

            ACache aCache = ACache.get(getActivity());
            aCache.getAsString(AcacheConstant.INSTANCE.getMINE_USER());
            // These requests feed the getUserInfo LiveData observed in initData and the unread
            // LiveData observed below; nothing is requested when logged out.
            getViewModel().getUserInfo(PreferenceUtils.getInstance().getString("login_user_id"));
            getViewModel().unread(PreferenceUtils.getInstance().getString("login_user_id"));
            // Each refresh adds a new observer, so the one of the last refresh is removed first.
            getViewModel().getMessageUnRead().removeObservers(this);
            // This observer uses the fragment as owner, not its view, and that is why
            // removeObservers(this) above matches it.
            getViewModel().getMessageUnRead().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    binding.setUnreadNum(integer);
                }
            });
        }
    }

    /**
     * Acts only with non-null data while online. isBook 0 shows the tip and hides the bar code
     * image and text. isBook 1 with a non-empty URL shows both and hides the tip, and isBook 1
     * with an empty URL hides all three. Offline, only the tip is hidden.
     */
    private void updateUserInfo(GetUserResponseBean.DataBean bean) {
        if (bean != null && NetworkUtils.isConnected()) {
            binding.setBarCode(bean.getBarCode());
            binding.tvShowTip.setVisibility(bean.getIsBook() == 0 ? View.VISIBLE : View.GONE);
            binding.ivBarCode.setVisibility(!TextUtils.isEmpty(bean.getBarCodeUrl()) && bean.getIsBook() == 1 ? View.VISIBLE : View.GONE);
            binding.tvBarCode.setVisibility(!TextUtils.isEmpty(bean.getBarCodeUrl()) && bean.getIsBook() == 1 ? View.VISIBLE : View.GONE);
            binding.setBarUrl(bean.getBarCodeUrl());
            binding.setUserName(bean.getName());
            binding.executePendingBindings();
        } else {
            binding.tvShowTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, which is longer than the view exists.
        // sticky=true means the last sticky Integer posted is delivered right after registering.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBus(Integer message) {
        // Integers other than REFRESH_MINE are ignored here.
        if (message.intValue() == Constant.getREFRESH_MINE()) {
            refresh(); 
        }
    }

    /**
     * Every click routed here checks the network first; offline it only shows a toast, so no menu
     * entry opens without a connection.
     */
    private void doClick(View v) {
        int i = v.getId();
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("断网状态下无法预览");
            return;
        }
        if (i == R.id.fl_message) {
            // Messages need a login; without one the login screen opens instead.
            if (!LoginUtils.isLogin()) {
                IntentUtil.intentToLogin(getActivity());
                return;
            }
            IntentUtil.intentToMessage(getActivity());
        } else if (i == R.id.tv_edit || i == R.id.rl_edit) {//点击编辑按钮
            // Edit, my info and about do not navigate from here; they post integer codes on
            // EventBus for a subscriber to act on.
            EventBus.getDefault().post(Constant.getMESSAGE_TYPE_1());
        } else if (i == R.id.rl_my_info) {
            EventBus.getDefault().post(Constant.getMESSAGE_TYPE_6());
        } else if (i == R.id.rl_about) {
            EventBus.getDefault().post(Constant.getMESSAGE_TYPE_7());
        } else if (i == R.id.rl_collect) {
            startActivity(new Intent(getActivity(), MyCollectActivity.class));
        } else if (i == R.id.rl_exhibition || i == R.id.tv_show_tip) {
            startActivity(new Intent(getActivity(), MyExhibitionActivity.class));
        } else if (i == R.id.rl_card) {
            startActivity(new Intent(getActivity(), MyCardActivity.class));
        } else if (i == R.id.rl_invite) {
            startActivity(new Intent(getActivity(), MyInviteActivity.class));
        } else if (i == R.id.fl_scan) {
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            // The scanner is started for a result with request code 1.
            startActivityForResult(intent, 1);
        } else if (i == R.id.tv_edit) {
            EventBus.getDefault().post(Constant.getMESSAGE_TYPE_4());
        } else if (i == R.id.rl_order) {
            startActivity(new Intent(getActivity(), MyOrderActivity.class));
        }
        // Share is tested outside the else-if chain, so this check also runs after any other
        // branch.
        if (i == R.id.rl_share) {
            startActivity(new Intent(getActivity(), ShareActivity.class));
        }
    }

    private UserViewModel getViewModel() {
        // Scoped to the host activity, so each call returns the same UserViewModel that the
        // activity and its other activity-scoped fragments use; MyCardContentFragment scopes its
        // own to itself.
        return ViewModelProviders.of(getActivity()).get(UserViewModel.class);
    }
}
