/*
 * Cancels the account in three steps. onCreate takes the phone from the intent extra, falling back
 * to the stored login phone, and loads the agreement page. sendCode requests an SMS and starts the
 * resend countdown. cancelAccount sends the typed code together with the stored user id. On
 * success the stored id, phone and token are cleared, the login screen is started, the mine-page
 * and logout events are posted and the activity finishes. The countdown timer is the only state
 * kept beyond a callback, and onDestroy cancels it.
 */
package com.telvatro.checkcar.usercenter.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telvatro.baselibrary.host.UrlContainer;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.mbh.LoginActivity;
import com.telvatro.checkcar.usercenter.api.UserCenterApi;
import com.telvatro.checkcar.usercenter.bean.SmsResponseBean;
import com.telvatro.checkcar.util.Constant;
import com.telvatro.checkcar.util.IntentUtil;
import com.telvatro.networklibrary.okgo.BaseCallback;
import com.telvatro.networklibrary.okgo.BaseResponse;
import com.telvatro.utillibrary.utils.PreferenceUtils;
import com.telvatro.utillibrary.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 注销账号: shows the cancellation agreement, sends an SMS code to the account's phone (extra
 * "phone") and cancels the account with it; afterwards the user is logged out as in MyInfoFragment.
 */
public class AccountDelActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Comes from the extra, or else from the stored login phone. It can still be empty, and
     * sendCode checks for that before any request.
     */
    private String phone;
    private EditText etCode;
    private TextView tvGetCode;
    /**
     * Assigned only after a successful send, so it stays null until then; onDestroy therefore
     * checks it for null.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_del);
        phone = getIntent().getStringExtra("phone");
        if (TextUtils.isEmpty(phone)) {
            phone = PreferenceUtils.getInstance().getString("login_user_phone");
        }
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing links
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(UrlContainer.userDel());
        ((TextView) findViewById(R.id.tv_phone)).setText("注销手机号：" + (phone == null ? "" : phone));
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        tvGetCode.setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.fl_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fl_back) {
            finish();
        } else if (id == R.id.tv_get_code) {
            sendCode();
        } else if (id == R.id.tv_confirm) {
            cancelAccount();
        }
    }

    private void sendCode() {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("未获取到手机号");
            return;
        }
        // Disabled before the request so repeated taps cannot send several codes. onError enables
        // it again; on success the countdown takes over the button.
        tvGetCode.setEnabled(false);
        UserCenterApi.sendSms(phone, new BaseCallback<SmsResponseBean>() {
            @Override
            public void onSuccess(SmsResponseBean response) {
                ToastUtils.showShort("验证码已发送");
                // The returned timer is kept so that onDestroy can stop it.
                timer = LoginActivity.startCountDown(tvGetCode);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
                tvGetCode.setEnabled(true);
            }
        });
    }

    private void cancelAccount() {
        // Trimmed first, so a code made only of spaces counts as empty.
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入短信验证码");
            return;
        }
        // The user id comes from preferences, not the intent, so the account cancelled is always
        // the one that is logged in.
        UserCenterApi.userCancel(PreferenceUtils.getInstance().getString("login_user_id"), code, new BaseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // Same logout steps as MyInfoFragment's tv_login_out.
                PreferenceUtils.getInstance().put("login_user_id", "");
                PreferenceUtils.getInstance().put("login_user_phone", "");
                PreferenceUtils.getInstance().put("login_user_token", "");
                ToastUtils.showShort("账号已注销");
                // The login screen is started before this activity finishes, so it is what remains
                // in view once this one closes.
                IntentUtil.intentToLogin(AccountDelActivity.this);
                EventBus.getDefault().post(Constant.getMESSAGE_TYPE_2());
                EventBus.getDefault().post(Constant.getLOGIN_OUT());
                finish();
            }

            @Override
            public void onError(int errorCode, String msg) {
                // The code field and button are left untouched, so the user can correct the code
                // and confirm again.
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the button of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
    }
}
