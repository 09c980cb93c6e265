package com.telvatro.networklibrary.okgo;

/**
 * Envelope of every server answer ({code, msg, data}), filled by Gson; response beans with data
 * extend it.
 */
public class BaseResponse {

    /**
     * Left at 0 when the JSON has no code field.
     */
    private int code;
    private String msg;

    public BaseResponse() {
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Decided by code alone; msg plays no part.
     */
    public boolean isSuccess() {
        return code == BaseResponseCode.RESPONSE_CODE_SUCCESS;
    }
}
