/*
 * Shows one gift bag. On create it posts the gift_id from its starting intent to the gift detail
 * endpoint, and on success fills the name and description views from the answer's data. Errors go
 * to JsonCallback's default onError, which only logs.
 */
package com.pribebex.intermodal.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.pribebex.intermodal.R;
import com.pribebex.intermodal.base.BaseActivity;
import com.pribebex.intermodal.bean.HomeGiftBean;
import com.pribebex.intermodal.http.HttpCom;
import com.pribebex.intermodal.http.okgo.JsonCallback;
import com.pribebex.intermodal.http.okgo.McResponse;
import com.pribebex.intermodal.http.okgo.OkGo;
import com.pribebex.intermodal.http.okgo.model.Response;

/**
 * One gift bag ("gift_id"): its name and description.
 */
public class GiftDetActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_gift_det);
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvDescribe = findViewById(R.id.tv_describe);
        // The views are found before the request is sent, and the callback reads them later on the
        // main thread. A missing gift_id extra is sent as the text null.
        OkGo.<McResponse<HomeGiftBean.GblistBean>>post(HttpCom.GIFT_DETAIL).tag(this)
                .params("gift_id", getIntent().getStringExtra("gift_id"))
                .execute(new JsonCallback<McResponse<HomeGiftBean.GblistBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<HomeGiftBean.GblistBean>> response) {
                        tvName.setText(response.body().data.getGiftbag_name());
                        tvDescribe.setText(response.body().data.getDescribe());
                    }
                });
    }
}
