/*
 * Shows one card's details. onCreate inflates the card layout into the shared container and draws
 * a QR code from the "id" extra right away. It then asks UserViewModel for the card; when the
 * LiveData delivers, bind fills the texts and logo, and redraws the code if the server sends one.
 * A failure only shows a toast and leaves the first QR code in place. With no id, no request is
 * made.
 */
package com.telvatro.checkcar.usercenter.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.king.zxing.util.CodeUtils;
import com.telvatro.checkcar.BR;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.databinding.CommonContainerBinding;
import com.telvatro.checkcar.usercenter.bean.CardDetailResponseBean;
import com.telvatro.checkcar.usercenter.viewmodel.UserViewModel;
import com.telvatro.checkcar.util.PageCollectUtil;
import com.telvatro.checkcar.util.PageInfo;
import com.telvatro.utillibrary.utils.ConvertUtils;
import com.telvatro.utillibrary.utils.ToastUtils;

/**
 * 卡包详情: the card with extra "id" (its code), loaded through UserViewModel.getCardInfo, shown
 * in the shared container with a QR code of the card code.
 */
public class MyCardDetailActivity extends FragmentActivity {
    private CommonContainerBinding binding;
    /**
     * The inflated card layout. bind and showCode look up their views inside it, so it must be
     * assigned before either of them runs.
     */
    private View content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.common_container);
        binding.tvTittle.setText("卡包详情");
        // binding variable 9: click handler
        binding.setVariable(BR.listener, (View.OnClickListener) v -> doClick(v));
        ViewGroup container = binding.getRoot().findViewById(R.id.fl_container);
        content = LayoutInflater.from(this).inflate(R.layout.my_card_detail, container, false);
        container.addView(content);

        String code = getIntent().getStringExtra("id");
        // Drawn before the request, so the code appears even if the details never load.
        showCode(code);
        UserViewModel viewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        // The observers are tied to this activity's lifecycle, so results that arrive while it is
        // stopped or destroyed are not delivered to them.
        viewModel.getCardDetail().observe(this, response -> {
            if (response != null && response.getData() != null) {
                bind(response.getData());
            }
        });
        viewModel.getFailure().observe(this, failed -> ToastUtils.showShort("卡包详情加载失败"));
        // Without an id there is nothing to fetch, and the page keeps the hidden QR code and empty
        // texts.
        if (!TextUtils.isEmpty(code)) {
            viewModel.getCardInfo(code);
        }
    }

    private void bind(CardDetailResponseBean.DataBean data) {
        ((TextView) content.findViewById(R.id.tv_card_name)).setText(data.getCardName());
        ((TextView) content.findViewById(R.id.tv_event_name)).setText(data.getEventName());
        TextView tvValidDate = content.findViewById(R.id.tv_valid_date);
        // The prefix is added only when a date exists, so a missing date leaves the line blank
        // instead of showing a bare label.
        tvValidDate.setText(TextUtils.isEmpty(data.getValidDate()) ? "" : "有效期：" + data.getValidDate());
        ((TextView) content.findViewById(R.id.tv_card_desc)).setText(data.getCardDesc());
        // The app logo is used both while loading and when the logo URL fails to load.
        Glide.with(this).load(data.getLogo()).placeholder(R.mipmap.logo).error(R.mipmap.logo)
                .into((ImageView) content.findViewById(R.id.iv_logo));
        // An empty code from the server keeps the code taken from the intent instead of clearing
        // it.
        if (!TextUtils.isEmpty(data.getCode())) {
            showCode(data.getCode());
        }
    }

    private void showCode(String code) {
        ImageView ivCode = content.findViewById(R.id.iv_code);
        TextView tvCode = content.findViewById(R.id.tv_code);
        if (TextUtils.isEmpty(code)) {
            ivCode.setVisibility(View.GONE);
            tvCode.setText("");
            return;
        }
        ivCode.setVisibility(View.VISIBLE);
        // A square QR code of 180 dp converted to pixels, for example 540 px at density 3.
        ivCode.setImageBitmap(CodeUtils.createQRCode(code, ConvertUtils.dp2px(180f)));
        tvCode.setText(code);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageCollectUtil.pageClick(PageInfo.CARD_DETAIL);
    }

    private void doClick(View view) {
        if (view.getId() == R.id.fl_back) {
            finish();
        }
    }
}
