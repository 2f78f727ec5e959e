package com.pribebex.intermodal.bean;

import java.io.Serializable;

/**
 * The signed-in user as the server answers it on login.
 */
public class UserInfoBean implements Serializable {
    private String token;
    private int vip;
    private String real_name;
    private String idcard;

    public String getToken() {
        return token;
    }

    public int getVip() {
        return vip;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getIdcard() {
        return idcard;
    }
}
