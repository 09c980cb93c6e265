package com.telvatro.checkcar.usercenter.bean;

import com.telvatro.networklibrary.okgo.BaseResponse;

/**
 * Answer to marking messages read; only code and msg are used.
 */
public class MarkMessageResponseBean extends BaseResponse {
}
