/*
 * Runs a phone-number login in three steps, each started from onClick. A tap on the captcha
 * picture fetches a base64 PNG for the typed number. The get-code button sends that number with
 * the typed captcha to ask for an SMS code. The login button sends the number with the SMS code.
 * getMobile gates all three steps, and each server error is shown as a toast. The countdown timer
 * is the only state kept beyond the views: it starts after an SMS is sent and is cancelled in
 * onDestroy.
 */
package com.telvatro.checkcar.mbh;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telvatro.checkcar.R;
import com.telvatro.checkcar.main.MainActivity;
import com.telvatro.checkcar.usercenter.api.UserCenterApi;
import com.telvatro.checkcar.usercenter.bean.CaptchaResponseBean;
import com.telvatro.checkcar.usercenter.bean.LoginResponseBean;
import com.telvatro.checkcar.usercenter.bean.SmsResponseBean;
import com.telvatro.checkcar.usercenter.ui.MbhActivity;
import com.telvatro.checkcar.util.Constant;
import com.telvatro.networklibrary.okgo.BaseCallback;
import com.telvatro.networklibrary.okgo.BaseResponse;
import com.telvatro.utillibrary.utils.PreferenceUtils;
import com.telvatro.utillibrary.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * SMS login: the picture captcha guards the SMS code, the code logs in, and the login is stored
 * under login_user_id, login_user_token and login_user_phone.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText etPhone;
    private EditText etCaptcha;
    private EditText etCode;
    private ImageView ivCaptcha;
    private TextView tvGetCode;
    /**
     * Set when an SMS request succeeds and null until then; it is kept so onDestroy can cancel a
     * countdown that is still running.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        etPhone = findViewById(R.id.et_phone);
        etCaptcha = findViewById(R.id.et_captcha);
        etCode = findViewById(R.id.et_code);
        ivCaptcha = findViewById(R.id.iv_captcha);
        tvGetCode = findViewById(R.id.tv_get_code);
        // The back frame, captcha picture, get-code button and login button all route through
        // onClick; the three input fields are read only when a request is made.
        findViewById(R.id.fl_back).setOnClickListener(this);
        ivCaptcha.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
    }

    /**
     * Returns the trimmed phone text only when it is exactly 11 characters long; otherwise it
     * shows a prompt and returns null, so a 10-character entry gives null. Only the length is
     * tested, not which characters were typed.
     */
    private String getMobile() {
        String mobile = etPhone.getText().toString().trim();
        if (mobile.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return null;
        }
        return mobile;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. A captcha tap needs a valid number first because the picture is
        // fetched for that number.
        switch (v.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.iv_captcha:
                String mobile = getMobile();
                if (mobile != null) {
                    loadCaptcha(mobile);
                }
                break;
            case R.id.tv_get_code:
                sendCode();
                break;
            case R.id.tv_login:
                login();
                break;
        }
    }

    /**
     * Fetches a captcha picture for the given number and shows it in ivCaptcha. The callback is
     * built with CaptchaResponseBean.class, and onSuccess casts the response to that class to read
     * img.
     */
    private void loadCaptcha(String mobile) {
        UserCenterApi.getCaptchaImage(mobile, new BaseCallback<BaseResponse>(CaptchaResponseBean.class) {
            @Override
            public void onSuccess(BaseResponse response) {
                byte[] png = Base64.decode(((CaptchaResponseBean) response).getImg(), Base64.DEFAULT);
                // decodeByteArray returns null for bytes it cannot read, and setting a null bitmap
                // leaves the picture empty.
                Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
                ivCaptcha.setImageBitmap(bitmap);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Asks the server to text a code to the number, sending the captcha text the user read off the
     * picture. An empty captcha field fetches a picture instead of sending, so the user has one to
     * read.
     */
    private void sendCode() {
        String mobile = getMobile();
        if (mobile == null) {
            return;
        }
        String captcha = etCaptcha.getText().toString().trim();
        if (TextUtils.isEmpty(captcha)) {
            ToastUtils.showShort("请输入图形验证码");
            loadCaptcha(mobile);
            return;
        }
        // Disabled before the request so repeated taps cannot send twice. It stays disabled
        // through the countdown and is re-enabled only by onError or the timer's onFinish, so a
        // second countdown is not started while one runs.
        tvGetCode.setEnabled(false);
        UserCenterApi.sendSmsNew(mobile, captcha, new BaseCallback<SmsResponseBean>() {
            @Override
            public void onSuccess(SmsResponseBean response) {
                ToastUtils.showShort("验证码已发送");
                // The returned timer is stored so onDestroy can stop it.
                timer = startCountDown(tvGetCode);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
                // On failure the button comes back, the typed captcha is cleared and a new picture
                // is fetched, so the next try uses text from a fresh picture.
                tvGetCode.setEnabled(true);
                etCaptcha.setText("");
                loadCaptcha(mobile);
            }
        });
    }

    /** Counts the 60 s until another SMS code may be asked for on the get-code button. */
    public static CountDownTimer startCountDown(TextView tvGetCode) {
        // Starts at once and returns the running timer; the caller must cancel it, as onDestroy
        // does, or it keeps writing to the button.
        return new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down: 45,300 ms left shows "45s".
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Restores the button label and enables it, which ends the wait begun in sendCode.
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
            }
        }.start();
    }

    /**
     * Logs in with the number and the SMS code; the captcha is not sent at this step. An empty
     * code shows a prompt and sends nothing.
     */
    private void login() {
        String mobile = getMobile();
        if (mobile == null) {
            return;
        }
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入短信验证码");
            return;
        }
        UserCenterApi.smsLogin(mobile, code, new BaseCallback<LoginResponseBean>() {
            @Override
            public void onSuccess(LoginResponseBean response) {
                // Stored before the event is posted and the next screen is started, so both can
                // already read the new login from preferences.
                PreferenceUtils.getInstance().put("login_user_id", response.getData().getUserId());
                PreferenceUtils.getInstance().put("login_user_token", response.getData().getToken());
                PreferenceUtils.getInstance().put("login_user_phone", response.getData().getMobile());
                // Posted on the default EventBus, so each subscriber registered for this event
                // type is told.
                EventBus.getDefault().post(Constant.getLOGIN_OUT());
                // As the splash routes a logged-in user: the main screen on the mine tab, or the
                // pre-registration form.
                Intent intent;
                if (PreferenceUtils.getInstance().getBoolean("is_input_infomation", false)) {
                    intent = new Intent(LoginActivity.this, MbhActivity.class);
                } else {
                    intent = new Intent(LoginActivity.this, MainActivity.class);
                    intent.putExtra(MainActivity.SELECT_POSITION, 4);
                    // CLEAR_TOP removes any activities that sit above an existing MainActivity in
                    // the task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                startActivity(intent);
                // Finishing keeps the login screen out of the back stack in both branches.
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so it no longer ticks into this screen's button after the
        // activity is gone.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
}
