/*
 * Reads and writes String values in one private preferences file shared by the whole app;
 * Backend.login stores the "uid" key through it.
 */
package com.example.jdtx.utils;

import android.content.Context;

//本地保存的用户数据
public class ShareDataUtils {

    private static final String NAME = "jdtx";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a getString that
        // follows already sees the value.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
