package com.pribebex.intermodal.bean;

/**
 * Data of a passed exchange check; the screens read only the check's code and msg.
 */
public class MallDetailCheckBean {
}
