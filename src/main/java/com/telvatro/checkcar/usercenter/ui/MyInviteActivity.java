/*
 * Shows the invite data screen: a shared container layout with its title set, a MyInviteFragment
 * placed in fl_container, and a request for the invite list. The request goes through the
 * UserViewModel scoped to this activity. A fragment that asks this activity's provider for
 * UserViewModel therefore gets the same instance and whatever the call stores in it.
 */
package com.telvatro.checkcar.usercenter.ui;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.telvatro.checkcar.BR;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.databinding.CommonContainerBinding;
import com.telvatro.checkcar.usercenter.viewmodel.UserViewModel;
import com.telvatro.utillibrary.utils.PreferenceUtils;

public class MyInviteActivity extends FragmentActivity implements View.OnClickListener {

    private CommonContainerBinding binding;
    private MyInviteFragment indexContentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.common_container);
        binding.tvTittle.setText("邀请数据");
        // binding variable 9: click listener
        binding.setVariable(BR.listener, (View.OnClickListener) v -> doClick(v));
        indexContentFragment = MyInviteFragment.getInstance();
        // replace puts a fresh fragment in the container on every onCreate, including after the
        // activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, indexContentFragment).commit();
        // Uses the stored login id. The result is kept in the ViewModel rather than returned here.
        getViewModel().inviteList(PreferenceUtils.getInstance().getString("login_user_id"));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void doClick(View v) {
        // Only the back area is handled, and it closes the activity.
        switch (v.getId()) {
            case R.id.fl_back:
                finish();
                break;
        }
    }

    private UserViewModel getViewModel() {
        // One instance per activity; repeated calls return the same one.
        return ViewModelProviders.of(this).get(UserViewModel.class);

    }

    @Override
    public void onClick(View v) {

    }
}
