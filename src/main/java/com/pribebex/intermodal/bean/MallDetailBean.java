package com.pribebex.intermodal.bean;

/**
 * One goods of the points mall: name, points price and stock.
 */
public class MallDetailBean {
    private String good_name;
    private Integer price;
    private Integer number;

    public String getGood_name() {
        return good_name;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getNumber() {
        return number;
    }
}
