/*
 * Shows the invite-sharing page: a container layout with a title bar holds a web view fragment
 * that loads the inviteCode page under the Java server host, with the stored login token added as
 * a query parameter. Clicking the back view closes the activity.
 */
package com.telvatro.checkcar.usercenter.ui;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.telvatro.baselibrary.host.UrlContainer;
import com.telvatro.checkcar.BR;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.databinding.CommonContainerBinding;
import com.telvatro.checkcar.main.WebViewWithTittleFragment;
import com.telvatro.checkcar.usercenter.viewmodel.UserViewModel;
import com.telvatro.utillibrary.utils.PreferenceUtils;

public class ShareActivity extends FragmentActivity implements View.OnClickListener {

    private WebViewWithTittleFragment indexContentFragment;
    private CommonContainerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.common_container);
        binding.tvTittle.setText("分享邀约");
        binding.setVariable(BR.listener, (View.OnClickListener) v -> {
            doClick(v);
        });
        // The token is read only here, so a later login change does not affect the loaded page
        // until the activity is created again; it is appended as-is, without URL encoding.
        indexContentFragment = WebViewWithTittleFragment.getInstance(UrlContainer.getBaseHost().getJavaServerUrl() + "/App/h5/inviteCode.html?token=" + PreferenceUtils.getInstance().getString("login_user_token"));

        // replace runs on every onCreate, so after recreation a new fragment built with a fresh
        // url takes the slot.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, indexContentFragment).commit();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void doClick(View view) {
        if (view.getId() == R.id.fl_back) {
            finish();
        }
    }

    private UserViewModel getViewModel() {
        return ViewModelProviders.of(this).get(UserViewModel.class);
    }

    @Override
    public void onClick(View v) {

    }
}
