/*
 * Extends the confirm dialog with a consent line and a checkbox whose state callers read through
 * isChecked. The line holds two bracketed titles, each a link that opens WebViewActivity. The line
 * and the checkbox are built in initView after the base texts are set, so they exist only once the
 * dialog has been shown.
 */
package com.telvatro.checkcar.view;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telvatro.checkcar.R;
import com.telvatro.checkcar.WebViewActivity;
import com.telvatro.utillibrary.utils.PreferenceUtils;

/**
 * The consent dialog of the first start: the user agreement and the privacy policy open in the
 * web page screen, and the box must be ticked before agreeing. It cannot be cancelled.
 */
public class PrivateDialog extends CommonDialog {

    private CheckBox cbAgree;

    public PrivateDialog(Context context) {
        super(context, R.layout.private_dialog);
        // Turning cancelling off also blocks back, which adds to the base's rule against
        // dismissing on outside touches.
        setCancelable(false);
        setMessage("欢迎使用美博会！我们非常重视您的个人信息和隐私保护。使用前请阅读用户协议和隐私政策，勾选同意后开始使用。");
    }

    @Override
    protected void initView() {
        super.initView();
        cbAgree = findViewById(R.id.cb_agree);
        SpannableStringBuilder text = new SpannableStringBuilder("我已阅读并同意");
        appendLink(text, "《用户协议》", "user_agree_info");
        text.append("和");
        appendLink(text, "《隐私政策》", "user_private_info");
        TextView tvAgree = findViewById(R.id.tv_agree);
        tvAgree.setText(text);
        // Without LinkMovementMethod the ClickableSpans in the text would not receive taps.
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void appendLink(SpannableStringBuilder text, String title, String htmlKey) {
        // start is the length before appending, so the span covers exactly the appended title.
        int start = text.length();
        text.append(title);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                // The page HTML is read from preferences under htmlKey. An absent key gives an
                // empty string rather than null.
                intent.putExtra("html", PreferenceUtils.getInstance().getString(htmlKey));
                // Drops the first and last character, so 《用户协议》 gives the page title 用户协议.
                intent.putExtra("tittle", title.substring(1, title.length() - 1));
                getContext().startActivity(intent);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public boolean isChecked() {
        // cbAgree is null until the first show, and in that case the answer is false.
        return cbAgree != null && cbAgree.isChecked();
    }
}
