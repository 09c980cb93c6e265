/*
 * Builds a dialog around a layout the Builder inflates: the Builder fills texts and picks a style,
 * and build() passes the view and the touch-outside flag to a private constructor. onCreate
 * installs that view as content and stores the dialog itself as the DialogClickListener handed to
 * click callbacks. singleClickListener, multiClickListener and addViewOnclick bind ids inside the
 * layout, run the caller's handler and then dismiss. findViewById is redirected to the inflated
 * view, so lookups work even before the dialog is created.
 */
package com.telvatro.checkcar.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telvatro.checkcar.R;

/**
 * @desc 自定义适配的Dialog
 **/
public final class CustomDialog extends Dialog implements DialogClickListener {
    //布局
    private View view;
    //触屏取消
    private boolean cancelTouchout;
    //点击回调中传出的对话框
    private DialogClickListener dialogClickListener;

    /**
     * Used when no style was chosen, so the dialog falls back to R.style.dialog.
     */
    private CustomDialog(final Builder builder) {

        super(builder.context, R.style.dialog);
        cancelTouchout = builder.cancelTouchout;
        view = builder.view;
    }

    private CustomDialog(Builder builder, int resStyle) {
        super(builder.context, resStyle);
        cancelTouchout = builder.cancelTouchout;
        view = builder.view;
    }

    /**
     * 全屏显示dialog,类似模态,不再可以操作背后Activity
     */
    public void fullScreen() {
        // Makes the window fill the screen, centred, with no decor padding around the content.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCanceledOnTouchOutside(cancelTouchout);
        // Click handlers read this field only when a click happens, which is after onCreate has
        // run, so they receive the dialog itself.
        dialogClickListener = this;
    }

    /**
     * viewId must exist in the inflated layout; if it is missing, the lookup returns null and this
     * line throws. The dialog closes after every click, whether or not a listener was given.
     */
    public void singleClickListener(int viewId, final DialogClickListener.SingleClickListener listener) {
        view.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickListener(v, dialogClickListener);
                }
                dialogDismiss();
            }
        });
    }

    @Override
    public View findViewById(int viewId) {
        return view.findViewById(viewId);
    }

    /**
     * Both ids must be in the layout; left and right clicks go to their own callbacks, and each
     * then dismisses the dialog.
     */
    public void multiClickListener(int leftId, int rightId, final DialogClickListener.MultiClickListener listener) {
        view.findViewById(leftId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLeftClickListener(v, dialogClickListener);
                }
                dialogDismiss();
            }
        });

        view.findViewById(rightId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightClickListener(v, dialogClickListener);
                }
                dialogDismiss();
            }
        });
    }

    @Override
    public void dialogDismiss() {
        this.dismiss();
    }

    /**
     * Works like singleClickListener but takes a plain View.OnClickListener, which gets no dialog
     * reference.
     */
    @Override
    public void addViewOnclick(int viewId, final View.OnClickListener clickListener) {
        view.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null){
                    clickListener.onClick(v);
                }

                dismiss();
            }
        });
    }


    public static final class Builder {


        private Context context;
        private View view;
        private boolean cancelTouchout;
        /**
         * -1 means no style was chosen; build() then uses the default-style constructor.
         */
        private int resStyle = -1;


        public Builder(Context context) {
            this.context = context;
        }


        /**
         * The layout is inflated with no parent, so layout_ attributes on its root element are not
         * applied. This must be called before setText or build, which both read this view.
         */
        public Builder view(int resView) {
            view = LayoutInflater.from(context).inflate(resView, null);
            return this;
        }

        /**
         * The text is parsed as HTML, so markup such as <b> is rendered; ids that are missing or
         * are not TextViews are silently skipped.
         */
        public Builder setText(int id, String text) {
            View textView = view.findViewById(id);
            if (textView != null && textView instanceof TextView) {
                ((TextView) textView).setText(Html.fromHtml(text));
            }


            return this;
        }

        public Builder setImg(int id, String path, boolean isRadius) {
            return this;
        }

        public Builder setImg(int id, int resid, boolean isRadius) {
            view.findViewById(id);

            return this;
        }

        public Builder style(int resStyle) {
            this.resStyle = resStyle;
            return this;
        }

        public Builder cancelTouchout(boolean val) {
            cancelTouchout = val;
            return this;
        }


        /**
         * For example, style(someStyle).build() uses someStyle, while build() without style()
         * gives R.style.dialog.
         */
        public CustomDialog build() {
            if (resStyle != -1) {
                return new CustomDialog(this, resStyle);
            } else {
                return new CustomDialog(this);
            }

        }
    }
}
