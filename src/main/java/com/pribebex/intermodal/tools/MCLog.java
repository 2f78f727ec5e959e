/*
 * Logs at error level. String.valueOf turns a null message into the text null.
 */
package com.pribebex.intermodal.tools;

import android.util.Log;

public class MCLog {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
