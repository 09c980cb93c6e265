/*
 * Shows a confirm dialog whose title, message and two button texts are kept in fields and copied
 * into the views only once, when onCreate runs initView on the first show. Setters called after
 * that do not change the texts already shown. Subclasses pass their own layout through the
 * protected constructor and extend initView, so that layout must still contain tv_title,
 * tv_message, tv_positive and tv_negtive. Both buttons report to one listener, which is read at
 * tap time and can therefore be set at any point.
 */
package com.telvatro.checkcar.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telvatro.checkcar.R;

/**
 * Centered confirm dialog with a title, a message and two buttons. Texts must be set before the
 * first show, since initView reads them once in onCreate.
 */
public class CommonDialog extends Dialog {

    private String title;
    private String message = "是否下载并安装新版本？";
    private String positive = "确定";
    private String negtive = "取消";
    /**
     * The layout inflated in onCreate, fixed at construction by the caller or subclass.
     */
    private final int layoutId;
    private OnClickBottomListener onClickBottomListener;

    public CommonDialog(Context context) {
        this(context, R.layout.common_dialog);
    }

    protected CommonDialog(Context context, int layoutId) {
        super(context, R.style.CustomDialog);
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        // Touches outside the dialog do not dismiss it, but back still cancels it unless a
        // subclass turns cancelling off.
        setCanceledOnTouchOutside(false);
        initView();
    }

    protected void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        // A null or empty title hides the title view, so the dialog shows no blank line above the
        // message.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        TextView tvPositive = findViewById(R.id.tv_positive);
        TextView tvNegtive = findViewById(R.id.tv_negtive);
        tvPositive.setText(positive);
        tvNegtive.setText(negtive);
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener a tap does nothing. Neither handler dismisses the dialog, so
                // the listener must do that itself.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        tvNegtive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPositive(String positive) {
        this.positive = positive;
    }

    public void setNegtive(String negtive) {
        this.negtive = negtive;
    }

    public void setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
