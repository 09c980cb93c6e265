// Stand-in for AndroidPicker (not served by the registry): the shared bottom dialog of the pickers,
// a bar with "取消" and "确定" above a scrolling list of rows that subclasses fill in.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.qqtheme.framework.util.ConvertUtils;

/**
 * Each call to show() builds a new dialog and calls fillRows again to refill the list. Only the
 * newest dialog is kept for dismiss(). setCanceledOnTouchOutside therefore takes effect only at
 * the next show().
 */
abstract class ConfirmPicker {

    protected final Activity activity;
    private boolean canceledOnTouchOutside = true;
    private Dialog dialog;

    ConfirmPicker(Activity activity) {
        this.activity = activity;
    }

    public void setCanceledOnTouchOutside(boolean canceled) {
        canceledOnTouchOutside = canceled;
    }

    /** Adds the option rows to the list. */
    protected abstract void fillRows(LinearLayout list);

    /** Called when "确定" is tapped, just before the dialog closes. */
    protected abstract void onSubmit();

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        bar.addView(barButton("取消", v -> dismiss()), new LinearLayout.LayoutParams(0, dp(48), 1f));
        bar.addView(barButton("确定", v -> {
            onSubmit();
            dismiss();
        }), new LinearLayout.LayoutParams(0, dp(48), 1f));
        ((TextView) bar.getChildAt(1)).setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        root.addView(bar);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        fillRows(list);
        ScrollView scroller = new ScrollView(activity);
        scroller.addView(list);
        root.addView(scroller, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(240)));

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private TextView barButton(String text, View.OnClickListener listener) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(Color.parseColor("#0288CE"));
        button.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        button.setPadding(dp(16), 0, dp(16), 0);
        button.setOnClickListener(listener);
        return button;
    }

    protected int dp(float value) {
        return ConvertUtils.toPx(activity, value);
    }
}
