/*
 * Builds the form parameters for one page of products and posts them to the product-page URL, with
 * the answer going to the caller's callback. Each argument is put in under its own key, along with
 * the app version code and a fixed appType of "10".
 */
package com.telvatro.checkcar.product.api;

import com.telvatro.baselibrary.host.UrlContainer;
import com.telvatro.checkcar.product.bean.ProductResponseBean;
import com.telvatro.networklibrary.okgo.BaseApiImp;
import com.telvatro.networklibrary.okgo.BaseCallback;
import com.telvatro.utillibrary.utils.AppUtils;

import java.util.HashMap;

public class ProductApi extends BaseApiImp {


    /**
     * Values go into the map as given, without checks. Note that productTag comes first in the
     * argument list but is added last.
     */
    public static void productList(String productTag, String pageNum, String pageSize, String userId, String keyWord, String exhibitorUserId, String industry, String businessCategory, String companyNature, BaseCallback<ProductResponseBean> callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("userId", userId);
        map.put("keyWord", keyWord);
        map.put("exhibitorUserId", exhibitorUserId);
        map.put("industry", industry);
        map.put("businessCategory", businessCategory);
        map.put("companyNature", companyNature);
        map.put("version", AppUtils.getAppVersionCode() + "");
        map.put("appType", "10");
        map.put("productTag", productTag);

        postRequest(UrlContainer.productPage(), map, callback);
    }
}
