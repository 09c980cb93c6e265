package com.telvatro.checkcar.usercenter.bean;

import com.telvatro.networklibrary.okgo.BaseResponse;

import java.util.List;

/**
 * Industry names for the search filters: data [String].
 */
public class TypeListResponse extends BaseResponse {

    /**
     * Left null when the response carries no data field.
     */
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
