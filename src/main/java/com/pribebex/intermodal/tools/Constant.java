/*
 * Titles that MCUtils.setAgreement shows on the agreement and privacy links.
 */
package com.pribebex.intermodal.tools;

public class Constant {
    public static final String AGREEMENT_TITLE = "《用户协议》";
    public static final String YINSI_TITLE = "《隐私政策》";
}
