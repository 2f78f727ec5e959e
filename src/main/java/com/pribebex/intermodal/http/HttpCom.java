/*
 * Builds every endpoint address as a string constant from HOST, so changing HOST moves all of them
 * at once. The API paths are posted to through OkGo.post, and the agreement and privacy pages are
 * opened by MCUtils.setAgreement.
 */
package com.pribebex.intermodal.http;

/**
 * Server addresses. HOST is the one setting: the server on this machine (stubs/server.py).
 */
public class HttpCom {

    /**
     * Ends in a slash, so the paths joined below must not start with one, or the address would get
     * a double slash.
     */
    public static final String HOST = "http://127.0.0.1:18765/";

    /** Goods images are served below this path. */
    public static final String UPLOAD = HOST + "upload/";

    public static final String ADV = HOST + "app/adv";
    public static final String LOGIN = HOST + "user/login";
    public static final String REAL_AUTH = HOST + "user/real_auth";
    public static final String AUTH_CODE = HOST + "user/auth_code";
    public static final String GIFT_LIST = HOST + "gift/list";
    public static final String GIFT_RECEIVE = HOST + "gift/receive";
    public static final String GIFT_DETAIL = HOST + "gift/detail";
    public static final String POINTLIST = HOST + "mall/list";
    public static final String MALL_DETAIL = HOST + "mall/detail";
    public static final String CHECK_MALL_EXCHANGE_DETAIL = HOST + "mall/check";
    public static final String MALL_EXCHANGE = HOST + "mall/exchange";

    /** Web pages opened with a one-time code (MCUtils.getAuthCode). */
    public static final String MALL_TASK_URL = HOST + "page/task";
    public static final String MALL_integral_URL = HOST + "page/integral";
    public static final String MALL_award_URL = HOST + "page/award";
    public static final String MALL_signin_URL = HOST + "page/signin";

    public static final String AGREEMENT_URL = HOST + "page/agreement";
    public static final String YINSI_URL = HOST + "page/privacy";
}
