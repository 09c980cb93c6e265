/*
 * Reports a page visit by sending a PageInfo's display name and page id to the page-click API;
 * both callbacks are empty, so the outcome is ignored.
 */
package com.telvatro.checkcar.util;

import com.telvatro.checkcar.common.api.CommonApi;
import com.telvatro.networklibrary.okgo.BaseCallback;
import com.telvatro.networklibrary.okgo.BaseResponse;

public class PageCollectUtil {

    public static void pageClick(PageInfo pageInfo) {
        CommonApi.pageClick(pageInfo.getName(), pageInfo.getPageId(), new BaseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {

            }

            @Override
            public void onError(int errcode, String errmsg) {

            }

        });
    }
}
