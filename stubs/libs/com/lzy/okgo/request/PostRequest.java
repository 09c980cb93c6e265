// Stand-in for OkGo 3.x (not served by the registry): POST as a JSON body (upJson), as multipart
// (isMultipart or any file param) or as a url-encoded form. Null param values are dropped.
package com.lzy.okgo.request;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> extends BaseRequest<T> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final Map<String, File> files = new LinkedHashMap<>();
    private String json;
    private boolean multipart;

    public PostRequest(String url) {
        super(url);
    }

    /** Generic in the result type so `PostRequest<T> r = OkGo.post(url).tag(x)` compiles. */
    @SuppressWarnings("unchecked")
    public <R> PostRequest<R> tag(Object tag) {
        this.tag = tag;
        return (PostRequest<R>) this;
    }

    public PostRequest<T> headers(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public PostRequest<T> params(Map<String, String> map) {
        if (map != null) params.putAll(map);
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        files.put(key, file);
        return this;
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest<T> isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    @Override
    protected Request.Builder newBuilder() {
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(JSON, json);
        } else if (multipart || !files.isEmpty()) {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            int parts = 0;
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() == null) continue;
                b.addFormDataPart(e.getKey(), e.getValue());
                parts++;
            }
            for (Map.Entry<String, File> e : files.entrySet()) {
                File f = e.getValue();
                if (f == null) continue;
                String type = URLConnection.guessContentTypeFromName(f.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                b.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(mediaType, f));
                parts++;
            }
            // OkHttp refuses a multipart body without parts; fall back to an empty form.
            body = parts > 0 ? b.build() : new FormBody.Builder().build();
        } else {
            FormBody.Builder b = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) b.add(e.getKey(), e.getValue());
            }
            body = b.build();
        }
        return new Request.Builder().url(url).post(body);
    }
}
