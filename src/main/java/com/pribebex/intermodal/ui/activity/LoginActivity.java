/*
 * Reads account and password, refuses empty input with a toast, and otherwise posts both to the
 * login endpoint behind a loading dialog. On success the stored user makes later requests carry
 * its token. On error the dialog goes away and the toast shows the server's msg or the network
 * error.
 */
package com.pribebex.intermodal.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.pribebex.intermodal.R;
import com.pribebex.intermodal.base.BaseActivity;
import com.pribebex.intermodal.bean.UserInfoBean;
import com.pribebex.intermodal.db.SQLiteDbHelper;
import com.pribebex.intermodal.http.HttpCom;
import com.pribebex.intermodal.http.okgo.JsonCallback;
import com.pribebex.intermodal.http.okgo.McResponse;
import com.pribebex.intermodal.http.okgo.OkGo;
import com.pribebex.intermodal.http.okgo.model.Response;
import com.pribebex.intermodal.tools.BusManager;
import com.pribebex.intermodal.tools.MCUtils;

/**
 * Account and password login. Success saves the user, tells every LoginNotice and closes.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        EditText edtAccount = findViewById(R.id.edt_account);
        EditText edtPassword = findViewById(R.id.edt_password);
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            String account = edtAccount.getText().toString();
            String password = edtPassword.getText().toString();
            // Only empty fields are refused; input made only of spaces passes, because isEmpty
            // checks length alone.
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                MCUtils.TS("请输入账号和密码");
                return;
            }
            MCUtils.ShowLoadDialog(this);
            OkGo.<McResponse<UserInfoBean>>post(HttpCom.LOGIN).tag(this)
                    .params("account", account)
                    .params("password", password)
                    .execute(new JsonCallback<McResponse<UserInfoBean>>() {
                        @Override
                        public void onSuccess(Response<McResponse<UserInfoBean>> response) {
                            // The dialog is dismissed first on both paths, so it is gone before
                            // the activity finishes.
                            MCUtils.DissLoadDialog();
                            // Saved before the notice, so listeners that call
                            // SQLiteDbHelper.getUser see the new user. A null data would be stored
                            // as JSON null, which getUser reads back as null.
                            SQLiteDbHelper.saveUser(response.body().data);
                            BusManager.getInstance().loginNotice();
                            finish();
                        }

                        @Override
                        public void onError(Response<McResponse<UserInfoBean>> response) {
                            MCUtils.DissLoadDialog();
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    });
        });
    }
}
