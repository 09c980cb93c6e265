/*
 * OkGo callback that parses the response body with Gson into a BaseResponse subtype and splits the
 * outcome into two abstract methods. convertResponse takes the target type from the constructor,
 * or else from the subclass's generic argument. onSuccess then checks the parsed object's
 * isSuccess flag. A false flag and any transport or parse exception both end in onError(int,
 * String) with a code from BaseResponseCode.
 */
package com.telvatro.networklibrary.okgo;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.StorageException;
import com.orhanobut.logger.Logger;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 请求数据返回
 *
 * @param <T>
 */
public abstract class BaseCallback<T extends BaseResponse> extends AbsCallback<T> {


    private Type type;
    private Class<T> clazz;

    public BaseCallback() {
    }

    public BaseCallback(Type type) {
        this.type = type;
    }

    public BaseCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        // A missing body yields null, which onSuccess reports as CODE_DATA_ERROR.
        if (body == null) return null;
        T s=null;
        Gson gson = new Gson();
        JsonReader jsonReader = new JsonReader(body.charStream());
        // The target type is chosen in this order: an explicit Type first, then a Class, then
        // reflection.
        if (type != null) {
            s = gson.fromJson(jsonReader, type);
        } else if (clazz != null) {
            s = gson.fromJson(jsonReader, clazz);
        } else {
            // 未指定类型时取子类声明的泛型参数
            Type genType = getClass().getGenericSuperclass();
            // This works only when the concrete subclass names T directly; for example, new
            // BaseCallback<LoginResp>(){…} yields LoginResp. A raw subclass makes the
            // ParameterizedType cast throw.
            Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            s = gson.fromJson(jsonReader, type);
        }

        return s;
    }


    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        T result = response.body();
        // A parsed object whose isSuccess is false goes to onError with the server's own code and
        // message.
        if (result != null && result.isSuccess()) {
            onSuccess(result);
        } else {
            if (result != null)
                onError(result.getCode(), result.getMsg());
            else
                onError(BaseResponseCode.CODE_DATA_ERROR, "数据异常");

        }
    }

    public abstract void onSuccess(T response);

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        // Calling super first keeps AbsCallback's own handling ahead of the code mapping.
        super.onError(response);
        Throwable throwable = response.getException();
        // Without an exception there is nothing to map, so onError(int, String) is not raised.
        if(throwable==null){
            return;
        }
        Logger.e(throwable, "");
        // Gson failures map to CODE_DATA_ERROR (101), storage failures to CODE_STORAGE_ERROR
        // (103), and any other throwable to CODE_NET_ERROR (100).
        if (throwable instanceof JsonParseException
                || throwable instanceof JsonSyntaxException
                || throwable instanceof JsonIOException) {

            onError(BaseResponseCode.CODE_DATA_ERROR, "JSON解析异常");
        } else if (throwable instanceof StorageException) {
            onError(BaseResponseCode.CODE_STORAGE_ERROR, "SD卡不存在或者没有权限");
        } else {
            onError(BaseResponseCode.CODE_NET_ERROR, "网络加载失败");
        }
    }

    public abstract void onError(int resultCode, String exception_msg);

    private void gotoLogin() {
    }

    /**
     * Every branch returns false, so no response code is intercepted.
     */
    public boolean onInterceptResponseCode(int responseCode) {

        switch (responseCode) {
            case BaseResponseCode.CODE_601:
                return false;
            case BaseResponseCode.CODE_602:
                return false;
            case BaseResponseCode.CODE_603:
                return false;
            case BaseResponseCode.CODE_604:
                break;
            default:
                break;
        }
        return false;
    }




    private void showErrorDialog(String msg) {
    }

    public void checkVersionUpdate() {
    }


}
