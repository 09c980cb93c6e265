/*
 * Chooses what the product tab shows from the login state: ProductFragment in fl_product_container
 * when LoginUtils reports a login, otherwise UnLoginFragment. The choice is made when the view is
 * built and again whenever an Integer event equal to Constant's LOGIN_OUT value arrives, so the
 * tab follows login changes without being recreated.
 */
package com.telvatro.checkcar.main;

import android.os.Bundle;

import com.telvatro.baselibrary.fragment.normal.MBaseFragment;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.product.ui.ProductFragment;
import com.telvatro.checkcar.util.Constant;
import com.telvatro.checkcar.util.LoginUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductContainerFragment extends MBaseFragment {


    public static ProductContainerFragment getInstance() {
        return new ProductContainerFragment();
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy; since the subscriber is sticky, the latest
        // Integer event is handed over as soon as this runs.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onMBaseCreateView( Bundle savedInstanceState) {
        super.onMBaseCreateView(savedInstanceState);
        setContentView(R.layout.fragment_product_container);
        if (LoginUtils.isLogin()) {
            getChildFragmentManager().beginTransaction().replace(R.id.fl_product_container, ProductFragment.getInstance()).commit();
        } else {
            getChildFragmentManager().beginTransaction().replace(R.id.fl_product_container, UnLoginFragment.getInstance()).commit();
        }
    }

    @Override
    protected void onMBaseResume() {
        super.onMBaseResume();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void changeLoginStatus(Integer status) {
        // The event only triggers a recheck, and isLogin() at that moment picks the child, so the
        // same value serves after logging in and after logging out.
        if (Constant.getLOGIN_OUT() == status) {
            if (LoginUtils.isLogin()) {
                getChildFragmentManager().beginTransaction().replace(R.id.fl_product_container, ProductFragment.getInstance()).commit();
            } else {
                getChildFragmentManager().beginTransaction().replace(R.id.fl_product_container, UnLoginFragment.getInstance()).commit();
            }
        }
    }
}
