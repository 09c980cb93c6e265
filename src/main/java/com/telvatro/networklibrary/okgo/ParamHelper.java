/*
 * Parameter utilities for requests: a sorted query-string builder, Base64 encoding and random UUID
 * strings, plus key hooks that BaseApiImp calls on each form or GET map.
 */
package com.telvatro.networklibrary.okgo;

import android.util.Base64;

import com.telvatro.utillibrary.utils.StringUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * @desc 参数帮助类
 **/
public class ParamHelper {


    public static final String ENCODING = "UTF-8";

    public static void generateGetKey(String url, Map<String, String> urlParamsMap) {
    }

    public static void generateKey(String url, String appId, String timestamp, String nonce, Map<String, String> urlParamsMap) {
    }

    public static void generatePostKey(String url, Map<String, String> urlParamsMap) {
    }


    /**
     * Keys are sorted, blank values are dropped from both the output and the caller's map, and the
     * rest are joined as key=value with &. For example, {b=2, a=1, c=" "} gives "a=1&b=2" and
     * removes c from the map. Removing entries inside the loop works because the loop walks a copy
     * of the keys.
     */
    public static String getContent(Map<String, String> params) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        String prestr = "";

        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = params.get(key);
            if (StringUtils.isTrimEmpty(value)) {
                params.remove(key);
                Logger.w(key + " 参数值为空" );
            } else if (prestr.isEmpty()) {
                prestr = key + "=" + value;
            } else {
                prestr = prestr + "&" + key + "=" + value;
            }
        }
        return prestr;
    }


    public static String base64Encoder(String param) {
        // getBytes uses the platform default charset, and NO_WRAP keeps the output on one line;
        // for example, "ab" becomes "YWI=".
        byte[] encodedBytes = Base64.encode(param.getBytes(), Base64.NO_WRAP);
        return new String(encodedBytes);
    }

    public static String getUuid() {
        // Returns a new random 36-character UUID string on each call.
        return UUID.randomUUID().toString();
    }
}
