// Stand-in for OkGo 3.x (not served by the registry): outcome of a request, a converted body or
// an exception.
package com.lzy.okgo.model;

public final class Response<T> {

    private final int code;
    private final T body;
    private final Throwable exception;

    private Response(int code, T body, Throwable exception) {
        this.code = code;
        this.body = body;
        this.exception = exception;
    }

    public static <T> Response<T> success(int code, T body) {
        return new Response<>(code, body, null);
    }

    public static <T> Response<T> error(int code, Throwable exception) {
        return new Response<>(code, null, exception);
    }

    /** HTTP status, 0 when no response arrived. */
    public int code() {
        return code;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
