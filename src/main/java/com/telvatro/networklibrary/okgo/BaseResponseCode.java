/*
 * Integer result codes. 0 marks success, and BaseCallback raises 100, 101 and 103 on the client
 * for network, data and storage failures. The codes 601 to 610 are further codes, of which 601 to
 * 604 appear in BaseCallback.onInterceptResponseCode.
 */
package com.telvatro.networklibrary.okgo;

/**
 * 返回数据自定义异常码
 *
 */

public final class BaseResponseCode {

    public static final int RESPONSE_CODE_SUCCESS = 0;
    public static final int CODE_NET_ERROR = 100;
    public static final int CODE_DATA_ERROR = 101;
    public static final int CODE_APPKEY_EMPTY_ERROR = 102;
    public static final int CODE_STORAGE_ERROR = 103;
    public static final int CODE_601 = 601;
    public static final int CODE_602 = 602;
    public static final int CODE_603 = 603;
    public static final int CODE_604 = 604;

    public static final int CODE_605 = 605;

    public static final int CODE_606 = 606;

    public static final int CODE_607 = 607;
    public static final int CODE_608 = 608;
    public static final int CODE_609 = 609;
    public static final int CODE_610 = 610;
}
