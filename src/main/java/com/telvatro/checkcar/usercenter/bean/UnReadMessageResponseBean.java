/*
 * Holds the unread message count as a plain int, so a count the parser never sets reads as 0.
 */
package com.telvatro.checkcar.usercenter.bean;

import com.telvatro.networklibrary.okgo.BaseResponse;

/**
 * Unread message count: data int.
 */
public class UnReadMessageResponseBean extends BaseResponse {

    private int data;

    public int getData() {
        return data;
    }
}
