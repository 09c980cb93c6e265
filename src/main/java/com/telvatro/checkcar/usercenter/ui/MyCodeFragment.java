/*
 * Shows the user's entry code. onCreateView makes back post the mine-page message and calls
 * showUserCode. showUserCode binds the code stored in preferences at once, then refreshes it from
 * the server by user id. bindCode decides what appears: the loaded image when one is available, a
 * bar code drawn from the code text when there is no image or it fails to load, and a no-code hint
 * when neither exists. showUserCode is package-visible and takes the fragment and root as
 * parameters, so other fragments can reuse it on their own layouts.
 */
package com.telvatro.checkcar.usercenter.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.king.zxing.util.CodeUtils;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.usercenter.api.UserCenterApi;
import com.telvatro.checkcar.usercenter.bean.GetUserResponseBean;
import com.telvatro.checkcar.util.Constant;
import com.telvatro.networklibrary.okgo.BaseCallback;
import com.telvatro.utillibrary.utils.ConvertUtils;
import com.telvatro.utillibrary.utils.PreferenceUtils;
import com.telvatro.utillibrary.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的入场码: the user's bar code image and its code text; back returns to the mine page.
 */
public class MyCodeFragment extends Fragment {

    public static MyCodeFragment getInstance() {
        return new MyCodeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.my_code_fragment, container, false);
        root.findViewById(R.id.fl_back).setOnClickListener(v -> EventBus.getDefault().post(Constant.getMESSAGE_TYPE_2()));
        showUserCode(this, root);
        return root;
    }

    /**
     * Shows the stored code at once, then refreshes it from the server. The image comes from the
     * downloaded bar code file, then the bar code URL (prefs login_user_code, barCodeUrl); when
     * none loads, it is drawn from the code text (login_user_bar_code).
     */
    static void showUserCode(Fragment fragment, View root) {
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        String userId = prefs.getString("login_user_id");
        // The key includes the user id, so a file saved for one account is not shown for another.
        String image = prefs.getString(userId + "barcodeUrlLocal");
        if (TextUtils.isEmpty(image)) {
            image = prefs.getString("login_user_code");
        }
        if (TextUtils.isEmpty(image)) {
            image = prefs.getString("barCodeUrl");
        }
        // Bound before any network call, so the cached values are shown while the refresh is
        // running.
        bindCode(root, image, prefs.getString("login_user_bar_code"));
        // Without a user id there is no account to refresh, so the cached values stay as they are.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        UserCenterApi.getUser(userId, new BaseCallback<GetUserResponseBean>() {
            @Override
            public void onSuccess(GetUserResponseBean response) {
                if (response.getData() == null) {
                    return;
                }
                // Saved even when the view is gone, so the next time the page opens it starts from
                // the new values.
                PreferenceUtils.getInstance().put("login_user_code", response.getData().getBarCodeUrl());
                PreferenceUtils.getInstance().put("login_user_bar_code", response.getData().getBarCode());
                // Skips a root that no longer belongs to the attached fragment, so a late response
                // does not write into a destroyed view.
                if (fragment.isAdded() && fragment.getView() == root) {
                    bindCode(root, response.getData().getBarCodeUrl(), response.getData().getBarCode());
                }
            }

            // Failures are ignored, and the cached code stays on screen.
            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    private static void bindCode(View root, String image, String code) {
        ImageView ivBarCode = root.findViewById(R.id.iv_bar_code);
        TextView tvBarCode = root.findViewById(R.id.tv_bar_code);
        View tvNoCode = root.findViewById(R.id.tv_no_code);
        // Both null and empty count as having no code.
        boolean hasCode = !TextUtils.isEmpty(code);
        tvBarCode.setText(hasCode ? code : "");
        tvBarCode.setVisibility(hasCode ? View.VISIBLE : View.GONE);
        // With neither text nor image, the image is hidden and the hint is shown instead.
        if (!hasCode && TextUtils.isEmpty(image)) {
            ivBarCode.setVisibility(View.GONE);
            tvNoCode.setVisibility(View.VISIBLE);
            return;
        }
        ivBarCode.setVisibility(View.VISIBLE);
        tvNoCode.setVisibility(View.GONE);
        // With text but no image, the bar code is drawn locally instead of being loaded.
        if (TextUtils.isEmpty(image)) {
            ivBarCode.setImageBitmap(createBarCode(code));
            return;
        }
        // A CustomViewTarget is used so that a failed load can fall back to drawing the code, or
        // to showing the hint.
        Glide.with(ivBarCode).asBitmap().load(image).into(new CustomViewTarget<ImageView, Bitmap>(ivBarCode) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                view.setImageBitmap(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // hasCode and code are captured from this call, so the fallback draws the same
                // text that was just bound.
                if (hasCode) {
                    view.setImageBitmap(createBarCode(code));
                } else {
                    view.setVisibility(View.GONE);
                    tvNoCode.setVisibility(View.VISIBLE);
                }
            }

            // Left empty: the bitmap set in onResourceReady is not removed when Glide clears the
            // target.
            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** Sized as BindUtil draws its fallback bar code. */
    private static Bitmap createBarCode(String code) {
        // The width is the screen width minus 120 px and the height is 75 dp in pixels, for
        // example 960 by 225 px on a 1080 px wide screen at density 3.
        return CodeUtils.createBarCode(code, ScreenUtils.getScreenWidth() - 120, ConvertUtils.dp2px(75f));
    }
}
