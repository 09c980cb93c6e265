// Stand-in for OkGo 3.x (not served by the registry): GET with the params as query parameters.
package com.lzy.okgo.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest<T> extends BaseRequest<T> {

    public GetRequest(String url) {
        super(url);
    }

    /** Generic in the result type so `GetRequest<T> r = OkGo.get(url).tag(x)` compiles. */
    @SuppressWarnings("unchecked")
    public <R> GetRequest<R> tag(Object tag) {
        this.tag = tag;
        return (GetRequest<R>) this;
    }

    public GetRequest<T> headers(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public GetRequest<T> params(Map<String, String> map) {
        if (map != null) params.putAll(map);
        return this;
    }

    @Override
    protected Request.Builder newBuilder() {
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) u.addQueryParameter(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(u.build()).get();
    }
}
