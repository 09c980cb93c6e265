/*
 * Shows the share screen on top of BaseShareFragment. The layout binds directly to the
 * activity-scoped UserViewModel, and the sharing rules are requested once for each view and joined
 * into a text view. Tapping the QR code opens the base class's share image dialog, which uses the
 * url from getUrl. Clicks on other bound views post message constants through the default
 * EventBus.
 */
package com.telvatro.checkcar.usercenter.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.telvatro.checkcar.BR;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.base.BaseShareFragment;
import com.telvatro.checkcar.databinding.ShareFragmentBinding;
import com.telvatro.checkcar.usercenter.bean.GetUserResponseBean;
import com.telvatro.checkcar.usercenter.bean.RuleResponseBean;
import com.telvatro.checkcar.usercenter.viewmodel.UserViewModel;
import com.telvatro.checkcar.util.Constant;

import org.greenrobot.eventbus.EventBus;

public class ShareFragment extends BaseShareFragment {

    ShareFragmentBinding binding;

    public static ShareFragment getInstance() {
        ShareFragment fragment = new ShareFragment();
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.share_fragment, null, false);
        // The layout's binding expressions read user data from this shared model, and they follow
        // its changes because the lifecycle owner is set next.
        binding.setUserModel(getViewModel());
        binding.setLifecycleOwner(this);
        binding.setVariable(BR.listener, (View.OnClickListener) v -> {
            doClick(v);
        });
        initView();
        initData();
        return binding.getRoot();
    }

    private void initData() {

        getViewModel().getRuleResponseBean().observe(getViewLifecycleOwner(), new Observer<RuleResponseBean>() {
            @Override
            public void onChanged(RuleResponseBean ruleResponseBean) {
                // A null response, null data or an empty list leaves the previous rule text
                // unchanged.
                if (ruleResponseBean!=null&&ruleResponseBean.getData()!=null&&ruleResponseBean.getData().size()>0) {
                    StringBuffer stringBuffer = new StringBuffer();

                    for (String str : ruleResponseBean.getData()) {
                        // Every rule ends with a newline, so rules a and b give the text a,
                        // newline, b, newline.
                        stringBuffer.append(str).append("\n");
                    }

                    binding.tvRule.setText(stringBuffer.toString());
                }
            }
        });

        // The request goes out after the observer is attached, and it is sent again for each new
        // view.
        getViewModel().rule();

    }

    private void initView() {

        binding.ivQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets its image through getUrl below.
                showShareImageDialog();
            }
        });

    }

    @Override
    protected String getUrl() {
        // Before the user has loaded, or when it failed with no cached copy, there is no image to
        // share: the empty url gives Glide nothing to load.
        GetUserResponseBean.DataBean user = getViewModel().getUser().getValue();
        return user == null ? "" : user.getShareExclusiveLinksQrCode();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void doClick(View view) {
        // Each id maps to one message constant; the back view posts the same constant as the bar
        // code view.
        if (view.getId() == R.id.tv_my_info) {
            EventBus.getDefault().post(Constant.getMESSAGE_TYPE_4());
        } else if (view.getId() == R.id.tv_bar_code) {
            EventBus.getDefault().post(Constant.getMESSAGE_TYPE_2());
        } else if (view.getId() == R.id.fl_back) {
            EventBus.getDefault().post(Constant.getMESSAGE_TYPE_2());
        }

    }

    private UserViewModel getViewModel() {
        return ViewModelProviders.of(getActivity()).get(UserViewModel.class);
    }

}
