package com.pribebex.intermodal.tools;

import android.app.Activity;

/**
 * Status bar helpers; hands on to blankj's BarUtils.
 */
public class BarUtils {
    /** Lets the content draw under a transparent status bar. */
    public static void setTranslucentStatus2(Activity activity) {
        com.blankj.utilcode.util.BarUtils.transparentStatusBar(activity);
    }

    /** Dark status bar icons on a light screen. */
    public static void setStatusBarLightMode(Activity activity) {
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(activity, true);
    }
}
