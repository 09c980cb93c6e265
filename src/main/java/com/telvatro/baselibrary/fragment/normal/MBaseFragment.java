/*
 * Adds a wait dialog, a cached application instance and a finish shortcut to BaseFragment,
 * matching MBaseExtendFragment. The dialog is rebuilt for the current activity in each create
 * hook. In the destroy hook it is dismissed, if showing, before the parent destroy hook runs.
 */
package com.telvatro.baselibrary.fragment.normal;

import android.os.Bundle;

import com.telvatro.baselibrary.BaseApplication;
import com.telvatro.utillibrary.utils.HideUtil;
import com.telvatro.viewlibrary.dialog.MBaseWaitDialog;

/*
带等待框的基类
 */
public class MBaseFragment extends BaseFragment {
    protected BaseApplication mConsumerApplication;
    private MBaseWaitDialog dialog = null;


    private void initApplication() {
        if (mConsumerApplication == null) {
            mConsumerApplication = BaseApplication.getInstance();
        }
    }

    @Override
    protected void onMBaseCreateView(Bundle savedInstanceState) {
        // Runs first, so event-bus registration from BaseFragment happens before the dialog
        // exists.
        super.onMBaseCreateView(savedInstanceState);

        HideUtil.init(getActivity());

        initApplication();

        dialog = new MBaseWaitDialog(getActivity());
    }

    @Override
    protected void onMBaseDestroyView() {
        if (null != dialog && dialog.isShowing())
            dialog.dismiss();
        super.onMBaseDestroyView();
    }

    /**
     * 结束当前页面
     */
    protected void finish() {
        getActivity().finish();
    }

    /**
     * 显示等待框
     */
    public void showWaitDialog() {
        showWaitDialog(null);
    }

    /**
     * 显示等待框
     */
    public void showWaitDialog(final String msg) {
        if (isDetached())
            return;
        // A call made while the dialog is already showing is ignored, so a new msg does not
        // replace the one on screen.
        if (null != dialog && !dialog.isShowing())
            dialog.show(msg);
    }

    /**
     * 隐藏等待框
     */
    public void hideWaitDialog() {
        if (isDetached())
            return;
        if (null != dialog && dialog.isShowing())
            dialog.dismiss();
    }
}
