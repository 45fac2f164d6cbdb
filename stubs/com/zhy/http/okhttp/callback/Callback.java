// Part of the small working replacement for the okhttputils library (see OkHttpUtils).
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Turns the response into the result; runs on the worker thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** Follows onResponse or onError. */
    public void onAfter(int id) {
    }

    public void inProgress(float progress, long total, int id) {
    }
}
