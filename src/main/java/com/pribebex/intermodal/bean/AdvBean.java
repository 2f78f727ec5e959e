package com.pribebex.intermodal.bean;

import java.io.Serializable;

/**
 * Splash ad: data is the image address; type 0 opens url, any other type opens game_id.
 */
public class AdvBean implements Serializable {
    private String data;
    private int type;
    private String url;
    private String game_id;

    public String getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getGame_id() {
        return game_id;
    }
}
