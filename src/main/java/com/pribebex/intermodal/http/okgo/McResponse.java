package com.pribebex.intermodal.http.okgo;

/**
 * Envelope of every server answer: code 200 is success, any other code carries msg.
 */
public class McResponse<T> {
    public int code;
    public String msg;
    public T data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
