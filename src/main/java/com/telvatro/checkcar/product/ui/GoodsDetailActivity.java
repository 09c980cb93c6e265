/*
 * Product detail screen. It sets the title, hands the product from the launching Intent to a
 * GoodsFragment in the container, and records a page visit on each resume. Clicks arrive through
 * the listener bound into the layout, and only the back button reacts.
 */
package com.telvatro.checkcar.product.ui;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.telvatro.checkcar.BR;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.databinding.CommonContainerBinding;
import com.telvatro.checkcar.util.PageCollectUtil;
import com.telvatro.checkcar.util.PageInfo;

public class GoodsDetailActivity extends FragmentActivity implements View.OnClickListener {
    private GoodsFragment goodsFragment;

    private CommonContainerBinding binding;
    /**
     * Extra key for the product. GoodsFragment reads its argument under this same "dataBean" key,
     * so the two must stay equal.
     */
    public static final String DATA = "dataBean";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.common_container);

        binding.tvTittle.setText("产品详情");

        // binding variable id of the click handler
        binding.setVariable(BR.listener, (View.OnClickListener) view -> doClick(view));

        goodsFragment = GoodsFragment.getInstance();

        Bundle bundle = new Bundle();
        // The Serializable extra is copied into the fragment's arguments as is; a missing extra
        // puts null there.
        bundle.putSerializable(DATA, getIntent().getSerializableExtra(DATA));
        goodsFragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, goodsFragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageCollectUtil.pageClick(PageInfo.PRODUCT_DETAILS);
    }

    /**
     * Only fl_back is handled; any other id sent here does nothing.
     */
    private void doClick(View view) {
        switch (view.getId()){
            case R.id.fl_back:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

}
