/*
 * Stores the application context in MCUtils.con on create, so toasts and the user database work
 * without being passed a context.
 */
package com.pribebex.intermodal.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.pribebex.intermodal.tools.MCUtils;

public class BaseActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MCUtils.con = getApplicationContext();
    }
}
