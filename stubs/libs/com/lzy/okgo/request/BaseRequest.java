// Stand-in for OkGo 3.x (not served by the registry): shared request state and execution. The
// call is enqueued on OkGo's client; convertResponse runs on the OkHttp thread and the outcome
// (onSuccess or onError with the exception) is posted to the main thread.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public abstract class BaseRequest<T> {

    protected final String url;
    protected Object tag;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    /** Builds the okhttp request (url, method and body) without headers. */
    protected abstract Request.Builder newBuilder();

    public void execute(final Callback<T> callback) {
        Request.Builder builder = newBuilder();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getValue() != null) builder.header(e.getKey(), e.getValue());
        }
        if (tag != null) builder.tag(tag);
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<T>error(0, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> result;
                try {
                    // Any status other than 2xx becomes an error here. OkGo itself fails only on
                    // 404 or 5xx, and passes other bodies to convertResponse.
                    if (!raw.isSuccessful()) throw new HttpException(raw.code(), raw.message());
                    result = Response.success(raw.code(), callback.convertResponse(raw));
                } catch (Throwable t) {
                    result = Response.error(raw.code(), t);
                } finally {
                    raw.close();
                }
                deliver(callback, result);
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(() -> {
            if (response.getException() == null) callback.onSuccess(response);
            else callback.onError(response);
        });
    }
}
