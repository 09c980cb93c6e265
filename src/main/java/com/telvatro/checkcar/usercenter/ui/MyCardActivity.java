/*
 * Card wallet screen: shows MyCardContentFragment in the common container under the title 卡包,
 * reports the CARD page on each resume, and closes on the back button click.
 */
package com.telvatro.checkcar.usercenter.ui;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.telvatro.checkcar.BR;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.databinding.CommonContainerBinding;
import com.telvatro.checkcar.util.PageCollectUtil;
import com.telvatro.checkcar.util.PageInfo;

/**
 * 我的卡包
 */
public class MyCardActivity extends FragmentActivity implements View.OnClickListener {
    private CommonContainerBinding binding;
    private MyCardContentFragment indexContentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.common_container);
        binding.tvTittle.setText("卡包");
        // binding variable 9: click handler
        binding.setVariable(BR.listener, (View.OnClickListener) v -> doClick(v));
        indexContentFragment = MyCardContentFragment.getInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, indexContentFragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a card detail screen, so each return is
        // counted again.
        PageCollectUtil.pageClick(PageInfo.CARD);
    }

    @Override
    public void onClick(View view) {

    }


    private void doClick(View view) {
        int i = view.getId();
        // Only fl_back is handled; clicks on other views sent through the binding listener do
        // nothing.
        if (i == R.id.fl_back) {
            finish();
        }
    }
}
