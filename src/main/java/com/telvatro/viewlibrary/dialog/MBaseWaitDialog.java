/*
 * Shows a centred wait dialog from an inflated layout with an optional text line.
 * show(CharSequence) hides the text when it is empty and makes the dialog impossible to cancel by
 * touch or back key. show() keeps the last text and lets the back key cancel. Both set the window
 * and content view again on each call before showing.
 */
package com.telvatro.viewlibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.telvatro.viewlibrary.R;

/**
 * 自定义等待dialog
 */
public class MBaseWaitDialog extends Dialog {

    private View dialogView ;
    private TextView wait_tv;

    private Context context;

    public MBaseWaitDialog(Context context) {
        super(context, R.style.mbasewaitdialog_style);
        this.context = context;

        init();
    }

    private void init() {
        dialogView = LayoutInflater.from(context).inflate(R.layout.mbasewaitdialog_layout,null);

        wait_tv = dialogView.findViewById(R.id.wait_tv);
    }

    /**
     * Clears the text as well as hiding it, so a later show() without text shows nothing left
     * over.
     */
    public void show(CharSequence waitText){
        if(TextUtils.isEmpty(waitText)){
            wait_tv.setText("");
            wait_tv.setVisibility(View.GONE);
        }else{
            wait_tv.setText(waitText);
            wait_tv.setVisibility(View.VISIBLE);
        }

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.app_transparency_icon);
        setContentView(dialogView);
        setCanceledOnTouchOutside(false);
        setCancelable(false);//返回键不可取消

        super.show();
    }

    @Override
    public void show() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.app_transparency_icon);
        setContentView(dialogView);
        setCanceledOnTouchOutside(false);
        // Unlike show(CharSequence), the back key can dismiss this one, while outside touches
        // still cannot.
        setCancelable(true);//设置点击返回是否取消   默认可以

        super.show();
    }
}
