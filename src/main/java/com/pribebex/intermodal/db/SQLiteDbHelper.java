/*
 * Stores the signed-in user as a Gson JSON string in row 1 of table user in intermodal.db.
 * saveUser writes with replace, so a new login overwrites the old row, and getUser reads that row
 * back or returns null when it is absent. Both open and close their own helper on MCUtils.con, so
 * that context must be set before either is called.
 */
package com.pribebex.intermodal.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.pribebex.intermodal.bean.UserInfoBean;
import com.pribebex.intermodal.tools.MCUtils;

/**
 * Keeps the one signed-in user, as the server answered it on login, in row 1 of table user.
 */
public class SQLiteDbHelper extends SQLiteOpenHelper {

    public SQLiteDbHelper(Context context) {
        // Schema version 1. onUpgrade is empty, so raising this number keeps the old table exactly
        // as it is.
        super(context, "intermodal.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE user (id INTEGER PRIMARY KEY, json TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The signed-in user, or null when nobody is signed in. */
    public static UserInfoBean getUser() {
        SQLiteDbHelper helper = new SQLiteDbHelper(MCUtils.con);
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT json FROM user WHERE id = ?", new String[]{"1"})) {
            return cursor.moveToFirst() ? new Gson().fromJson(cursor.getString(0), UserInfoBean.class) : null;
        } finally {
            helper.close();
        }
    }

    public static void saveUser(UserInfoBean user) {
        SQLiteDbHelper helper = new SQLiteDbHelper(MCUtils.con);
        ContentValues values = new ContentValues();
        values.put("id", 1);
        values.put("json", new Gson().toJson(user));
        helper.getWritableDatabase().replace("user", null, values);
        helper.close();
    }
}
