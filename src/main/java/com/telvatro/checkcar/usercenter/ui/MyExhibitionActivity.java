/*
 * Hosts MyExhibitionContentFragment in the common container layout under the title "预约观展", and
 * closes itself when the bound back button is tapped.
 */
package com.telvatro.checkcar.usercenter.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.telvatro.checkcar.BR;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.databinding.CommonContainerBinding;

/**
 * 个人中心
 */
public class MyExhibitionActivity extends FragmentActivity implements View.OnClickListener {

    private CommonContainerBinding binding;
    private MyExhibitionContentFragment indexContentFragment;


    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.common_container);
        binding.tvTittle.setText("预约观展");
        // Layout clicks reach doClick through the bound listener, not through the onClick
        // override, which does nothing.
        binding.setVariable(BR.listener, (View.OnClickListener) this::doClick);
        indexContentFragment = MyExhibitionContentFragment.getInstance();
        // replace swaps out whatever fragment fl_container holds, so a recreated activity ends up
        // showing the fresh instance made just above.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, indexContentFragment).commit();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {

    }

    private void doClick(View view) {
        if (view.getId() == R.id.fl_back) {
            finish();
        }
    }
}
