/*
 * Wraps a plain list of date strings in the BaseResponse envelope, with no paging and no per-date
 * state.
 */
package com.telvatro.checkcar.usercenter.bean;

import com.telvatro.networklibrary.okgo.BaseResponse;

import java.util.List;

/**
 * Pre-registration visit dates: data [String].
 */
public class DateListResponse extends BaseResponse {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
