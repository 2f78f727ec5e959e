/*
 * Gson target for the gift list answer. Each HomeGiftBean is one game with its icon, names and
 * gift bags, and each GblistBean is one bag. The same GblistBean type is the data of the gift
 * detail answer. Its two setters are the only way to change a parsed bag, recording the geted flag
 * and code of a claim.
 */
package com.pribebex.intermodal.bean;

import java.util.List;

/**
 * One game of the gift list with its gift bags.
 */
public class HomeGiftBean {
    private String icon;
    private String game_name;
    private String game_name_ext;
    /**
     * Null when the answer has no gblist field, since Gson leaves absent fields unset.
     */
    private List<GblistBean> gblist;

    public String getIcon() {
        return icon;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_name_ext() {
        return game_name_ext;
    }

    public List<GblistBean> getGblist() {
        return gblist;
    }

    /**
     * One gift bag; geted is 1 once the user holds its code (novice). Also the gift detail.
     */
    public static class GblistBean {
        private int gift_id;
        private String giftbag_name;
        private String digest;
        private String describe;
        private int vip;
        private int geted;
        private String novice;

        public int getGift_id() {
            return gift_id;
        }

        public String getGiftbag_name() {
            return giftbag_name;
        }

        public String getDigest() {
            return digest;
        }

        public String getDescribe() {
            return describe;
        }

        public int getVip() {
            return vip;
        }

        public int getGeted() {
            return geted;
        }

        public void setGeted(int geted) {
            this.geted = geted;
        }

        public String getNovice() {
            return novice;
        }

        public void setNovice(String novice) {
            this.novice = novice;
        }
    }
}
