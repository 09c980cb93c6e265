/*
 * A base screen class that sets mContext to itself and builds a wait dialog in onCreate. Its show
 * and hide methods check isShowing, so repeated calls do nothing. Subclasses turn on event-bus
 * registration by overriding doRegisterEventBus; onCreate registers and onDestroy unregisters.
 */
package com.telvatro.baselibrary.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telvatro.utillibrary.utils.StringUtils;
import com.telvatro.viewlibrary.dialog.MBaseWaitDialog;

import java.util.List;

/**
 * 所有Activity的父类。封装了一些实用的特性，简化用户代码。
 */

class BaseActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate and null before it, so subclasses should read it only after
     * super.onCreate has run.
     */
    protected Activity mContext;
    /**
     * Created in onCreate; until then the show and hide methods below find it null and do nothing.
     */
    private MBaseWaitDialog dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //是否需要进行事件分发
        if (doRegisterEventBus())
            registerEventBus();
        mContext = this;
        dialog = new MBaseWaitDialog(this);
    }

    @Override
    protected void onDestroy() {
        //是否需要进行事件分发
        if (doRegisterEventBus())
            unRegisterEventBus();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getClass().getSimpleName();
        if (!StringUtils.isEmpty(getTalkingDataPageName())) {
            getTalkingDataPageName();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        getClass().getSimpleName();
        if (!StringUtils.isEmpty(getTalkingDataPageName())) {
            getTalkingDataPageName();
        }
    }

    /**
     * Returns false here, so onCreate and onDestroy both skip the bus. A subclass that overrides
     * it must return the same answer in both callbacks to keep register and unregister paired.
     */
    protected boolean doRegisterEventBus() {
        return false;
    }

    private void registerEventBus() {

    }

    private void unRegisterEventBus() {

    }

    protected void postEventBus(Object object) {
        if (doRegisterEventBus()) {
        }
    }

    protected void postpostEventBus(Object object, String tag) {
    }

    /**
     * The default is an empty string, which onResume and onPause test with StringUtils.isEmpty.
     */
    protected String getTalkingDataPageName() {
        return "";
    }

    protected void requestPermissionSucceed(List<String> list) {

    }

    protected void requestPermissionFailed(List<String> list) {
    }

    public void showWaitDialog() {
        showWaitDialog(null);
    }

    /**
     * A null message comes from the no-argument overload. The isShowing check keeps a second call
     * from reshowing a dialog that is already up.
     */
    public void showWaitDialog(String message) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show(message);
        }
    }

    public void hideWaitDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
