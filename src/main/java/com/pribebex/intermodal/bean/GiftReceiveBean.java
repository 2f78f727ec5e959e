package com.pribebex.intermodal.bean;

/**
 * The gift code handed out on a claim.
 */
public class GiftReceiveBean {
    private String novice;

    public String getNovice() {
        return novice;
    }
}
