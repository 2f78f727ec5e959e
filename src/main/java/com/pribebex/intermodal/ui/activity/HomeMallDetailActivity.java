/*
 * Shows one goods of the points mall and runs its exchange through HomeMallViewModel. The detail
 * observer fills the views, the exchange button asks for a check, and the check observer either
 * exchanges or shows the server's msg. After each exchange attempt the detail is requested again.
 */
package com.pribebex.intermodal.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.pribebex.intermodal.R;
import com.pribebex.intermodal.base.BaseActivity;
import com.pribebex.intermodal.tools.MCUtils;
import com.pribebex.intermodal.ui.HomeMallViewModel;

/**
 * One goods of the points mall ("good_id"): its name, points price and stock, and the exchange.
 */
public class HomeMallDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mall_detail);
        String id = getIntent().getStringExtra("good_id");
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvPrice = findViewById(R.id.tv_price);
        TextView tvNumber = findViewById(R.id.tv_number);
        // Created straight from the factory, not through a ViewModelStore, so each onCreate,
        // including one after a rotation, gets a fresh view model.
        HomeMallViewModel viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(HomeMallViewModel.class);
        viewModel.getMallDetailBeanMutableLiveData().observe(this, bean -> {
            tvName.setText(bean.getGood_name());
            // Prices show with the points suffix, e.g. 500积分. A null price shows as null积分,
            // because string concatenation turns null into text.
            tvPrice.setText(bean.getPrice() + "积分");
            tvNumber.setText("剩余:" + bean.getNumber());
        });
        // Only a passed check (code 200) exchanges; a failed one shows why.
        viewModel.getDetailCheckBeanMutableLiveData().observe(this, res -> {
            if (res.code == 200) {
                viewModel.mallExchange(id).subscribe(success -> {
                    MCUtils.TS(success ? "兑换成功" : "兑换失败");
                    viewModel.loadMallDetail(id);
                });
            } else {
                MCUtils.TS(res.msg);
            }
        });
        findViewById(R.id.btn_exchange).setOnClickListener(v -> viewModel.checkExchangeDetail(id, "1"));
        viewModel.loadMallDetail(id);
    }
}
