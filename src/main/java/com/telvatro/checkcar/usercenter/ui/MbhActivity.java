/*
 * Shows MBHFragment full screen in the shared common_container layout with the title bar hidden,
 * and gives it a true boolean under IS_FROM_ACTIVITY. The back key is swallowed, so this screen
 * cannot be closed with it. checkLogin opens LoginActivity only when no login user id is stored.
 */
package com.telvatro.checkcar.usercenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.telvatro.checkcar.BR;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.databinding.CommonContainerBinding;
import com.telvatro.checkcar.mbh.LoginActivity;
import com.telvatro.utillibrary.utils.PreferenceUtils;

public class MbhActivity extends FragmentActivity implements View.OnClickListener {
    private CommonContainerBinding binding;
    private MBHFragment indexContentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.common_container);
        binding.rlTitle.setVisibility(View.GONE);
        // binding variable 9: click handler
        binding.setVariable(BR.listener, (View.OnClickListener) v -> doClick(v));
        indexContentFragment = MBHFragment.getInstance();
        Bundle bundle = new Bundle();
        // The arguments are set before the transaction commits, because a fragment's arguments
        // cannot be replaced once it is added and its state is saved.
        bundle.putBoolean(indexContentFragment.IS_FROM_ACTIVITY, true);
        indexContentFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, indexContentFragment).commit();
    }

    @Override
    public void onClick(View view) {

    }

    public void checkLogin(View view){
        // TextUtils.isEmpty is true for a missing (null) id and for an empty id, so both lead to
        // the login screen; a stored id does nothing.
        if (TextUtils.isEmpty(PreferenceUtils.getInstance().getString("login_user_id"))) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the default handling that would finish the
        // activity never runs; every other key goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void doClick(View view) {
        view.getId();
    }
}
