/*
 * Shared single instance. launcherLogin starts LoginActivity from the context it is given, as
 * MCUtils.getAuthCode does when nobody is signed in.
 */
package com.pribebex.intermodal.model.quicklogin;

import android.content.Context;
import android.content.Intent;

import com.pribebex.intermodal.ui.activity.LoginActivity;

/**
 * Opens the login screen.
 */
public class CHLLoginManager {
    private static final CHLLoginManager instance = new CHLLoginManager();

    public static CHLLoginManager getInstance() {
        return instance;
    }

    public void launcherLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }
}
