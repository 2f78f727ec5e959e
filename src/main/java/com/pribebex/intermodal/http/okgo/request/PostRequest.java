/*
 * Builds a form POST through chained tag and params calls and enqueues it on the shared OkHttp
 * client with a JsonCallback. params stores each value as text via String.valueOf, so a null value
 * is sent as the word null.
 */
package com.pribebex.intermodal.http.okgo.request;

import com.pribebex.intermodal.bean.UserInfoBean;
import com.pribebex.intermodal.db.SQLiteDbHelper;
import com.pribebex.intermodal.http.okgo.JsonCallback;
import com.pribebex.intermodal.http.okgo.OkGo;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * A form POST. While a user is signed in, execute adds the user's token to the parameters.
 */
public class PostRequest<T> {
    private final String url;
    private final FormBody.Builder form = new FormBody.Builder();
    private Object tag;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest<T> params(String key, Object value) {
        form.add(key, String.valueOf(value));
        return this;
    }

    public void execute(JsonCallback<T> callback) {
        // The user is read from the database on each execute, so a call made right after saveUser
        // already carries the new token.
        UserInfoBean user = SQLiteDbHelper.getUser();
        if (user != null) {
            params("token", user.getToken());
        }
        Request request = new Request.Builder().url(url).tag(tag).post(form.build()).build();
        OkGo.client.newCall(request).enqueue(callback);
    }
}
