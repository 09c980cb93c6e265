package com.telvatro.checkcar.usercenter.bean;

import com.telvatro.networklibrary.okgo.BaseResponse;

import java.util.List;

/**
 * Invitation rules, one line each: data [String].
 */
public class RuleResponseBean extends BaseResponse {

    /**
     * Each string is one rule line; the list keeps their order.
     */
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
