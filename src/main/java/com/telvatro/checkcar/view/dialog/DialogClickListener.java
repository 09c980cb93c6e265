/*
 * Defines the callbacks CustomDialog raises. Each callback receives the clicked view plus the
 * dialog typed as a DialogClickListener, so a handler can dismiss it or attach more clicks without
 * holding the concrete dialog.
 */
package com.telvatro.checkcar.view.dialog;

import android.view.View;

/**
 * @desc Dialog 点击事件定义
 **/
public interface DialogClickListener {

    /**
     * 单个按钮点击事件
     */
    interface SingleClickListener {

        void onClickListener(View view, DialogClickListener dialogClickListener);
    }

    /**
     * 多个按钮点击事件
     */
    interface MultiClickListener {
        void onLeftClickListener(View view, DialogClickListener dialogClickListener);

        void onRightClickListener(View view, DialogClickListener dialogClickListener);
    }

    /**
     * dialog消失
     */
    void dialogDismiss();

    /**
     * Implementations bind a plain click handler to a view inside the dialog's layout.
     */
    void addViewOnclick(int viewId, final View.OnClickListener clickListener);
}
