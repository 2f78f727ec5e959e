/*
 * Runs a real-name check screen with two panes: layout_1 is the input form and layout_2 shows the
 * result. If the "bean" extra already holds a real name and an id card, the result pane shows them
 * at once, passed through MCUtils.hiddenName and hiddenIdCard. Otherwise text watchers copy the
 * two inputs into name and idCard and enable the next button only while both are non-empty.
 * Pressing next requires the agreement toggle, a name of at least 2 characters and an id of 15 or
 * 18 characters. It then posts REAL_AUTH and, on success, switches to the result pane.
 */
package com.pribebex.intermodal.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribebex.intermodal.R;
import com.pribebex.intermodal.base.BaseActivity;
import com.pribebex.intermodal.bean.UserInfoBean;
import com.pribebex.intermodal.http.HttpCom;
import com.pribebex.intermodal.http.okgo.JsonCallback;
import com.pribebex.intermodal.http.okgo.McResponse;
import com.pribebex.intermodal.http.okgo.OkGo;
import com.pribebex.intermodal.http.okgo.model.Response;
import com.pribebex.intermodal.tools.BarUtils;
import com.pribebex.intermodal.tools.Constant;
import com.pribebex.intermodal.tools.MCLog;
import com.pribebex.intermodal.tools.MCUtils;

public class AuthenticationActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_1)
    LinearLayout layout1;
    @BindView(R.id.layout_2)
    LinearLayout layout2;
    @BindView(R.id.img_btn_realname_check)
    ImageView imgBtnCheck;
    @BindView(R.id.btn_tv_agreement)
    TextView btnAgreement;
    @BindView(R.id.btn_tv_yinsi)
    TextView btnYinsi;
    @BindView(R.id.btn_1_next)
    TextView btn1Next;
    @BindView(R.id.img_1_ico_name)
    ImageView img1IcoName;
    @BindView(R.id.edt_1_name)
    EditText edt1Name;
    @BindView(R.id.img_1_ico_idcard)
    ImageView img1IcoIdcard;
    @BindView(R.id.edt_1_idcard)
    EditText edt1Idcard;
    @BindView(R.id.tv_2_name)
    TextView tv2Name;
    @BindView(R.id.tv_2_idcard)
    TextView tv2Idcard;
    @BindView(R.id.btn_2_next)
    TextView btn2Next;
    /**
     * Flipped by the check image; checkAgree blocks submission until it is true.
     */
    private boolean isAgree = false;
    /**
     * name and idCard hold the latest contents of the two edit texts and stay null until the user
     * types in the matching field.
     */
    private String name;
    private String idCard;
    private UserInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_authentication);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // 获取当前用户信息 如认证过直接显示认证结果
        bean = (UserInfoBean) getIntent().getSerializableExtra("bean");
        // A user with both a real name and an id card on file goes straight to the result pane; a
        // missing or partial bean shows the form.
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getReal_name()) && !TextUtils.isEmpty(bean.getIdcard())) {
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.VISIBLE);
                tv2Name.setText("姓名：" + MCUtils.hiddenName(bean.getReal_name()));
                tv2Idcard.setText("身份证号：" + MCUtils.hiddenIdCard(bean.getIdcard()));
            } else {
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.GONE);
            }
        } else {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
        }
        MCUtils.setAgreement(this, btnAgreement, btnYinsi);
        MCUtils.setEditNoInputSpace(edt1Name, 25);
        MCUtils.setEditNoInputSpace(edt1Idcard, 18);

        //姓名
        edt1Name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher stores its own field and then checks both. With a name typed and
                // the id empty, the button stays off; typing the id then turns it on.
                name = s.toString();
                if (TextUtils.isEmpty(s.toString())) {
                    img1IcoName.setBackground(getResources().getDrawable(R.mipmap.login_ico_input_n));
                    btn1Next.setEnabled(false);
                    btn1Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    img1IcoName.setBackground(getResources().getDrawable(R.mipmap.login_ico_input_s));
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard)) {
                        btn1Next.setEnabled(true);
                        btn1Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btn1Next.setEnabled(false);
                        btn1Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }
            }
        });
        //身份证号
        edt1Idcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                idCard = s.toString();
                // Clearing either field disables the button, whatever the other field holds.
                if (TextUtils.isEmpty(s.toString())) {
                    img1IcoIdcard.setBackground(getResources().getDrawable(R.mipmap.login_ico_idcard_n));
                    btn1Next.setEnabled(false);
                    btn1Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    img1IcoIdcard.setBackground(getResources().getDrawable(R.mipmap.login_ico_idcard_s));
                    //判断按钮  状态
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard)) {
                        btn1Next.setEnabled(true);
                        btn1Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btn1Next.setEnabled(false);
                        btn1Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }
            }
        });

    }

    @OnClick({R.id.btn_1_next, R.id.btn_back, R.id.img_btn_realname_check, R.id.btn_2_next})
    public void onViewClicked(View view) {
        // The back button and the result pane's button both just close the screen.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.img_btn_realname_check:
                isAgree = !isAgree;
                imgBtnCheck.setImageDrawable(getResources().getDrawable(isAgree ? R.mipmap.mch_common_btn_yixuan : R.mipmap.mch_common_btn_weixuan));
                break;
            case R.id.btn_1_next:
                // Checks run in this order: agreement, then name length, then id length. The first
                // one that fails shows a toast and stops.
                if (!checkAgree()) return;
                if (name.length() < 2) {
                    MCUtils.TS("姓名长度需要在2-25个字符之间");
                    return;
                }


                // Only the length is checked: 15 or 18 characters pass, so 17 is rejected, and no
                // digit or checksum test is made.
                if (idCard.length() != 18 && idCard.length() != 15) {
                    MCUtils.TS("证件号码错误");
                    return;
                }

                realAuth(name, idCard);
                break;
            case R.id.btn_2_next:
                finish();
                break;
        }
    }

    //检查是否同意协议
    private boolean checkAgree() {
        // The toast names both the agreement title and the privacy title from Constant.
        if (!isAgree) {
            MCUtils.TS(String.format("请查阅并确认%s%s", Constant.AGREEMENT_TITLE,
                    Constant.YINSI_TITLE));
        }
        return isAgree;
    }

    //实名认证验证
    private void realAuth(final String name, final String idCard) {
        // The loading dialog opens before the request and is dismissed in both callbacks.
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<Object>>post(HttpCom.REAL_AUTH)
                .tag(this)
                .params("real_name", name)
                .params("idcard", idCard)
                .execute(new JsonCallback<McResponse<Object>>() {
            @Override
            public void onSuccess(Response<McResponse<Object>> response) {
                MCUtils.DissLoadDialog();
                // Any success that JsonCallback reports switches to the result pane without
                // reading the body. The name shown comes from the activity field and the id card
                // from the parameter.
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.VISIBLE);
                tv2Name.setText("姓名：" + MCUtils.hiddenName(AuthenticationActivity.this.name));
                tv2Idcard.setText("身份证号：" + MCUtils.hiddenIdCard(idCard));
            }

            @Override
            public void onError(Response<McResponse<Object>> response) {
                MCUtils.DissLoadDialog();
                // A toast appears only when the response carries an exception; otherwise the only
                // visible effect is the dialog closing.
                if (response.getException() != null) {
                    MCLog.e("认证失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }
}
