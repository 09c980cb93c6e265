package com.telvatro.checkcar.common.bean;

import com.telvatro.networklibrary.okgo.BaseResponse;

/**
 * File upload: the stored file's url, at the top level.
 */
public class UploadResponseBean extends BaseResponse {

    /**
     * Read from the top level of the response, not from a data object.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
