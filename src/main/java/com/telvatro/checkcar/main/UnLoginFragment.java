/*
 * Shown when no user is logged in: it inflates message_list_unlogin and makes its tv_login text
 * open the login screen through IntentUtil from the hosting activity.
 */
package com.telvatro.checkcar.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telvatro.baselibrary.fragment.normal.MBaseFragment;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.util.IntentUtil;

public class UnLoginFragment extends MBaseFragment {

    private TextView tvLogin;

    public static UnLoginFragment getInstance() {
        return new UnLoginFragment();
    }

    @Override
    protected void onMBaseCreateView( Bundle savedInstanceState) {
        super.onMBaseCreateView(savedInstanceState);
        setContentView(R.layout.message_list_unlogin);

        // tv_login must exist in message_list_unlogin, because the cast and the listener below
        // depend on it being found.
        tvLogin = (TextView) findViewById(R.id.tv_login);
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.intentToLogin(getActivity());
            }
        });
    }
}
