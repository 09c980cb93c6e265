/*
 * Hosts the user-center area as a single child slot, fl_mine_container, whose content is swapped
 * in response to Integer events from EventBus. When its view is built it shows MineFragment. After
 * that, each posted Integer is compared with the Constant message values, and a match replaces the
 * child with the matching page, including a web page for the invite code. Registration happens in
 * onCreate and is undone in onDestroy, so events arrive only while the fragment exists.
 */
package com.telvatro.checkcar.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telvatro.baselibrary.fragment.normal.MBaseFragment;
import com.telvatro.baselibrary.host.UrlContainer;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.usercenter.ui.AboutFragment;
import com.telvatro.checkcar.usercenter.ui.InfoSuccessFragment;
import com.telvatro.checkcar.usercenter.ui.MBHFragment;
import com.telvatro.checkcar.usercenter.ui.MineFragment;
import com.telvatro.checkcar.usercenter.ui.MyCodeFragment;
import com.telvatro.checkcar.usercenter.ui.MyInfoFragment;
import com.telvatro.checkcar.util.Constant;
import com.telvatro.utillibrary.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineContainerFragment extends MBaseFragment {


    /**
     * Holds the child most recently placed in fl_mine_container and is reassigned on every swap.
     */
    Fragment fragment = null;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the subscriber below is sticky, registering here also delivers the last posted
        // Integer at once, not only events posted later.
        EventBus.getDefault().register(this);
    }

    public static MineContainerFragment getInstance() {
        return new MineContainerFragment();
    }

    @Override
    protected void onMBaseCreateView( Bundle savedInstanceState) {
        super.onMBaseCreateView(savedInstanceState);
        setContentView(R.layout.fragment_mine_container);
        fragment = MineFragment.getInstance();
        getChildFragmentManager().beginTransaction().replace(R.id.fl_mine_container, fragment).commit();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Each if is tested on its own. A status equal to none of the constants leaves the current
     * child in place, and every match commits a replace that takes the previous child out of the
     * slot.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBus(Integer status) {
        if (status == Constant.getMESSAGE_TYPE_1()) {
            fragment = new MBHFragment();
            getChildFragmentManager().beginTransaction().replace(R.id.fl_mine_container, fragment).commit();
        }
        if (status == Constant.getMESSAGE_TYPE_2()) {
            fragment = MineFragment.getInstance();
            getChildFragmentManager().beginTransaction().replace(R.id.fl_mine_container, fragment).commit();
        }
        if (status == Constant.getMESSAGE_TYPE_3()) {
            fragment = InfoSuccessFragment.getInstance();
            getChildFragmentManager().beginTransaction().replace(R.id.fl_mine_container, fragment).commit();
        }
        if (status == Constant.getMESSAGE_TYPE_4()) {
            fragment = MBHFragment.getInstance();
            getChildFragmentManager().beginTransaction().replace(R.id.fl_mine_container, fragment).commit();
        }
        if (status == Constant.getMESSAGE_TYPE_5()) {
            fragment = MyCodeFragment.getInstance();
            getChildFragmentManager().beginTransaction().replace(R.id.fl_mine_container, fragment).commit();
        }
        if (status == Constant.getMESSAGE_TYPE_6()) {
            fragment = MyInfoFragment.getInstance();
            getChildFragmentManager().beginTransaction().replace(R.id.fl_mine_container, fragment).commit();
        }
        if (status == Constant.getMESSAGE_TYPE_7()) {
            fragment = AboutFragment.getInstance();
            getChildFragmentManager().beginTransaction().replace(R.id.fl_mine_container, fragment).commit();
        }
        if (status == Constant.getSHARE_FRAGMENT()) {
            // The address joins the Java server host, the inviteCode page path and the token
            // stored under login_user_token. The token is read when the event arrives, so the
            // current saved value is the one sent.
            String url = UrlContainer.getBaseHost().getJavaServerUrl()+"/App/h5/inviteCode.html?token=" + PreferenceUtils.getInstance().getString("login_user_token");
            fragment = WebViewWithTittleFragment.getInstance(url);
            getChildFragmentManager().beginTransaction().replace(R.id.fl_mine_container, fragment).commit();
        }
    }

}
