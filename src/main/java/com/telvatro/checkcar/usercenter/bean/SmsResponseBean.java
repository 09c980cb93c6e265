package com.telvatro.checkcar.usercenter.bean;

import com.telvatro.networklibrary.okgo.BaseResponse;

/**
 * Answer to an SMS code request; only code and msg are used.
 */
public class SmsResponseBean extends BaseResponse {
}
