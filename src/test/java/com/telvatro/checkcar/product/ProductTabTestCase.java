package com.telvatro.checkcar.product;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvatro.checkcar.AppTestCase;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.product.ui.ProductContentFragment;
import com.telvatro.checkcar.video.bean.MultipleProductItem;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Tests that start on the product tab, as a user who pre-registered earlier on the web page. */
abstract class ProductTabTestCase extends AppTestCase {

    protected String openProductTab(String mobile) {
        post("/api/sms/send/code", new FormBody.Builder().add("mobile", mobile));
        post("/api/app/user/login", new FormBody.Builder().add("mobile", mobile).add("code", server.smsCode(mobile)));
        post("/api/app/per/reg/data/add", new FormBody.Builder().add("userId", server.userIdOf(mobile))
                .add("name", "李四").add("mobile", mobile));
        String userId = startLoggedIn(mobile);
        device.tap("产品");
        device.waitFor(1000);
        return userId;
    }

    /** The product list (the video tab has a list with the same id). */
    protected RecyclerView productList() {
        return ((FragmentActivity) device.activity()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProductContentFragment).findFirst().get()
                .getView().findViewById(R.id.rv_video_list);
    }

    /** How many products the list holds (banner rows left out). */
    protected long products() {
        return ((BaseQuickAdapter<?, ?>) productList().getAdapter()).getData().stream()
                .filter(item -> ((MultipleProductItem) item).getItemType() == 2).count();
    }

    private void post(String path, FormBody.Builder form) {
        Request request = new Request.Builder().url(server.url() + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            response.body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
