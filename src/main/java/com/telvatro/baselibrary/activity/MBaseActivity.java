/*
 * Extends BaseActivity for every screen. After the base onCreate it locks portrait, calls
 * HideUtil.init, caches the BaseApplication instance and creates its own wait dialog. The show and
 * hide overrides act on that dialog only while the activity is not finishing. onDestroy dismisses
 * it, if still open, before the base teardown.
 */
package com.telvatro.baselibrary.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.telvatro.baselibrary.BaseApplication;
import com.telvatro.utillibrary.utils.HideUtil;
import com.telvatro.viewlibrary.dialog.MBaseWaitDialog;

/**
 * 自定义的基础activity封装了一些公用的方法
 */

public class MBaseActivity extends BaseActivity {

    /**
     * Filled from BaseApplication.getInstance() in onCreate. initApplication keeps a value that is
     * already set.
     */
    protected BaseApplication mConsumerApplication;
    /**
     * A separate dialog from BaseActivity's private one. Every wait-dialog call made through this
     * class goes to it through the overrides below.
     */
    private MBaseWaitDialog dialog = null;


    private void initApplication() {
        if (mConsumerApplication == null)
            mConsumerApplication = BaseApplication.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 统一锁定竖屏方向
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        HideUtil.init(this);
        initApplication();
        // This is created after super.onCreate, so the base class's dialog already exists as well.
        dialog = new MBaseWaitDialog(this);
    }

    public static void intentInto(Context context) {

    }

    public static void intentInto(Context context, String isFinish) {

    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, while the window is still attached.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void showWaitDialog() {
        showWaitDialog(null);
    }

    @Override
    public void showWaitDialog(String message) {
        // Skipped while finishing, so a dialog is never shown on an activity that is going away;
        // onDestroy dismisses one that is still open.
        if (!isFinishing()) {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show(message);
            }
        }
    }

    @Override
    public void hideWaitDialog() {
        // Hiding is also skipped while finishing. onDestroy then dismisses any dialog left open.
        if (!isFinishing()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
