package com.telvatro.checkcar.product;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvatro.checkcar.AppTestCase;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.video.bean.MultipleProductItem;

/** Tests that start on the product tab, as a user who pre-registered earlier on the web page. */
abstract class ProductTabTestCase extends AppTestCase {

    /**
     * The one-second wait lets the product list load before the caller reads the screen or the
     * list.
     */
    protected String openProductTab(String mobile) {
        String userId = startPreRegistered(mobile);
        device.tap("产品");
        device.waitFor(1000);
        return userId;
    }

    /** The product list (the video tab has a list with the same id). */
    protected RecyclerView productList() {
        // Throws NullPointerException if the product fragment has not been added under that tag or
        // has no view yet.
        return ((FragmentActivity) device.activity()).getSupportFragmentManager().findFragmentByTag("fragment2Tag")
                .getView().findViewById(R.id.rv_video_list);
    }

    /** How many products the list holds (banner rows left out). */
    protected long products() {
        // Item type 2 marks a product row. Rows of any other type are not counted.
        return ((BaseQuickAdapter<?, ?>) productList().getAdapter()).getData().stream()
                .filter(item -> ((MultipleProductItem) item).getItemType() == 2).count();
    }
}
