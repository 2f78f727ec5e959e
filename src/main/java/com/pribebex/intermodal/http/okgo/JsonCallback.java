/*
 * Turns an OkHttp reply into a typed Response. onResponse parses the body and onFailure takes
 * network errors, and both go through deliver. deliver posts to the main looper and calls
 * onSuccess when no exception is set, otherwise onError. Parse errors and envelope codes other
 * than 200 also end in onError.
 */
package com.pribebex.intermodal.http.okgo;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.pribebex.intermodal.http.okgo.model.Response;
import com.pribebex.intermodal.tools.MCLog;
import com.pribebex.intermodal.tools.MCUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * Parses the answer with Gson into the subclass's own type argument and calls back on the main
 * thread. A McResponse whose code is not 200 is an error carrying the server's msg.
 */
public abstract class JsonCallback<T> implements Callback {

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        MCLog.e("JsonCallback", MCUtils.getErrorString(response));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        deliver(new Response<>(null, e));
    }

    @Override
    public void onResponse(Call call, okhttp3.Response response) {
        try {
            // The target type comes from the subclass's generic superclass, e.g.
            // McResponse<String> for new JsonCallback<McResponse<String>>(){}. A subclass without
            // a concrete type argument fails the cast, and the catch below turns that into
            // onError.
            T body = new Gson().fromJson(response.body().string(),
                    ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
            if (body instanceof McResponse && ((McResponse) body).code != 200) {
                throw new IOException(((McResponse) body).msg);
            }
            deliver(new Response<>(body, null));
        } catch (Exception e) {
            deliver(new Response<>(null, e));
        } finally {
            response.close();
        }
    }

    private void deliver(Response<T> response) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (response.getException() == null) {
                onSuccess(response);
            } else {
                onError(response);
            }
        });
    }
}
