/*
 * Shows one reusable two-button dialog asking the user to grant permissions, and passes the user's
 * choice to the pending request's executor. Each showRationale call stores the newest executor in
 * shared state that the dialog's listener reads. The dialog and its listener are built on the
 * first call only, so later calls reuse them and show the dialog only if it is hidden.
 */
package com.telvatro.baselibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.telvatro.viewlibrary.dialog.MBaseSimpleDialog;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

public class DefaultRationale implements Rationale {

    /**
     * Created lazily with the first call's context and kept for every later call, even when later
     * contexts differ.
     */
    private MBaseSimpleDialog mBaseSimpleDialog;

    // The dialog is reused, so the listener must act on the executor of the latest request; an
    // earlier request still waiting on the open dialog is cancelled.
    private RequestExecutor mExecutor;

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        // Cancels the superseded request before its executor is replaced.
        if (mExecutor != null && mBaseSimpleDialog != null && mBaseSimpleDialog.isShowing()) {
            mExecutor.cancel();
        }
        mExecutor = executor;
        if (mBaseSimpleDialog == null) {
            mBaseSimpleDialog = new MBaseSimpleDialog(context);
            mBaseSimpleDialog.setTitle("温馨提示");
            mBaseSimpleDialog.setMessage("必要权限被禁止，可能导致程序部分功能无法正常使用，请授权给我们");
            mBaseSimpleDialog.setLeftBtnText("下次再说");
            mBaseSimpleDialog.setRightBtnText("授权");
            mBaseSimpleDialog.setOnMBaseSimpleDialogClickListener(new MBaseSimpleDialog.OnMBaseSimpleDialogClickListener() {
                @Override
                public void mbaseSimpleDialogLeftBtnClick(View view, Dialog dialog) {
                    // The left button declines, so the pending request is cancelled.
                    mExecutor.cancel();
                }

                @Override
                public void mbaseSimpleDialogRightBtnClick(View view, Dialog dialog) {
                    // The right button lets the pending request proceed.
                    mExecutor.execute();
                }
            });
            // Only a dialog without an activity needs an overlay window.
            if (mBaseSimpleDialog.getWindow() != null && !(context instanceof Activity)) {
                mBaseSimpleDialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
        }
        // Skips showing again when a repeat call arrives while the dialog is already open.
        if (!mBaseSimpleDialog.isShowing()) {
            mBaseSimpleDialog.show();
        }
    }
}
