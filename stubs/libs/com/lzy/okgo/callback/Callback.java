// Stand-in for OkGo 3.x (not served by the registry): what a request reports to.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {

    /** Runs on the OkHttp thread; a thrown exception is reported through onError. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    /** Main thread. */
    void onSuccess(Response<T> response);

    /** Main thread; response.getException() holds the cause. */
    void onError(Response<T> response);
}
