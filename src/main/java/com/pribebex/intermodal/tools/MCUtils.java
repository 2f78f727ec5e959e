/*
 * Static helpers shared by the screens: toasts, a single loading dialog, masking of names and ID
 * numbers, input filtering, agreement links, and the one-time-code flow that opens mall pages. TS
 * and getAuthCode depend on con having been set by BaseActivity.
 */
package com.pribebex.intermodal.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pribebex.intermodal.db.SQLiteDbHelper;
import com.pribebex.intermodal.http.HttpCom;
import com.pribebex.intermodal.http.okgo.JsonCallback;
import com.pribebex.intermodal.http.okgo.McResponse;
import com.pribebex.intermodal.http.okgo.OkGo;
import com.pribebex.intermodal.http.okgo.model.Response;
import com.pribebex.intermodal.model.quicklogin.CHLLoginManager;

public class MCUtils {

    /** The application context, set by BaseActivity. */
    public static Context con;

    /**
     * Single dialog slot. ShowLoadDialog first dismisses any dialog still open, and DissLoadDialog
     * clears the slot even when nothing was showing.
     */
    private static ProgressDialog loadDialog;

    public static void TS(String msg) {
        Toast.makeText(con, msg, Toast.LENGTH_SHORT).show();
    }

    /** Keeps the first character of a name and masks the rest. */
    public static String hiddenName(String name) {
        return mask(name, 1, 0);
    }

    /** Keeps the first and last four characters of an ID number and masks the rest. */
    public static String hiddenIdCard(String idCard) {
        return mask(idCard, 4, 4);
    }

    private static String mask(String text, int head, int tail) {
        // Texts no longer than the kept parts come back unmasked, e.g. a one-character name. For
        // longer ones, hiddenIdCard("1234567890") keeps 1234 and 7890 and gives 1234**7890. A null
        // text throws NullPointerException here.
        if (text.length() <= head + tail) {
            return text;
        }
        StringBuilder builder = new StringBuilder(text.substring(0, head));
        for (int i = head; i < text.length() - tail; i++) {
            builder.append('*');
        }
        // With tail 0 the substring is empty, so hiddenName("ABC") gives A**.
        return builder.append(text.substring(text.length() - tail)).toString();
    }

    /** Shows the two agreement titles; a tap opens the agreement or the privacy page. */
    public static void setAgreement(Activity activity, TextView agreement, TextView yinsi) {
        agreement.setText(Constant.AGREEMENT_TITLE);
        yinsi.setText(Constant.YINSI_TITLE);
        agreement.setOnClickListener(v -> openUrl(activity, HttpCom.AGREEMENT_URL));
        yinsi.setOnClickListener(v -> openUrl(activity, HttpCom.YINSI_URL));
    }

    private static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Drops spaces from the input and keeps at most max characters. */
    public static void setEditNoInputSpace(EditText editText, int max) {
        // Returning null keeps the typed text as is. Otherwise the same text without spaces
        // replaces it, so a pasted "a b" becomes "ab". The length filter then works on that
        // result.
        InputFilter noSpace = (source, start, end, dest, dstart, dend) ->
                source.toString().contains(" ") ? source.toString().replace(" ", "") : null;
        editText.setFilters(new InputFilter[]{noSpace, new InputFilter.LengthFilter(max)});
    }

    public static void ShowLoadDialog(Context context) {
        DissLoadDialog();
        loadDialog = new ProgressDialog(context);
        loadDialog.setMessage("加载中...");
        loadDialog.show();
    }

    public static void DissLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        loadDialog = null;
    }

    /**
     * Only valid for a Response that carries an exception; for a successful one getException() is
     * null and this throws.
     */
    public static String getErrorString(Response<?> response) {
        return response.getException().getMessage();
    }

    /**
     * Signed out, opens the login. Signed in, asks the server for a one-time code and opens the
     * link with it.
     */
    public static void getAuthCode(Activity activity, String url) {
        // Checks the stored user first, and when nobody is signed in no request is sent.
        if (SQLiteDbHelper.getUser() == null) {
            CHLLoginManager.getInstance().launcherLogin(activity);
            return;
        }
        OkGo.<McResponse<String>>post(HttpCom.AUTH_CODE).tag(activity)
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        // The code is appended as a query, e.g. page/task with code abc becomes
                        // page/task?code=abc.
                        openUrl(activity, url + "?code=" + response.body().data);
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        TS(getErrorString(response));
                    }
                });
    }

    public static boolean isServiceRunning(String className, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans at most 100 running services and compares full class names.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(100)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
