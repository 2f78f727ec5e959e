/*
 * Picks the first screen after launch from one network request. A non-null ad payload goes to
 * AdActivity as the addata extra, while a null payload or a failed request goes to MainActivity.
 * Both branches go through open, which also finishes the splash so that back from the next screen
 * does not return to it.
 */
package com.pribebex.intermodal.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pribebex.intermodal.base.BaseActivity;
import com.pribebex.intermodal.bean.AdvBean;
import com.pribebex.intermodal.http.HttpCom;
import com.pribebex.intermodal.http.okgo.JsonCallback;
import com.pribebex.intermodal.http.okgo.McResponse;
import com.pribebex.intermodal.http.okgo.OkGo;
import com.pribebex.intermodal.http.okgo.model.Response;

/**
 * Launcher: asks for the splash ad, then opens AdActivity with it, or MainActivity when there is
 * none or the request fails.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OkGo.<McResponse<AdvBean>>post(HttpCom.ADV).tag(this).execute(new JsonCallback<McResponse<AdvBean>>() {
            @Override
            public void onSuccess(Response<McResponse<AdvBean>> response) {
                AdvBean adv = response.body().data;
                if (adv == null) {
                    open(new Intent(SplashActivity.this, MainActivity.class));
                } else {
                    open(new Intent(SplashActivity.this, AdActivity.class).putExtra("addata", adv));
                }
            }

            @Override
            public void onError(Response<McResponse<AdvBean>> response) {
                // The superclass error handling runs first; a failed ad request then still leads
                // to the home screen.
                super.onError(response);
                open(new Intent(SplashActivity.this, MainActivity.class));
            }
        });
    }

    private void open(Intent intent) {
        startActivity(intent);
        // Finishing drops the splash from the back stack once the next screen is started.
        finish();
    }
}
