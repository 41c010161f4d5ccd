/*
 * Static helpers for an MD5 hex digest, a short toast and converting dp to pixels.
 */
package com.example.jdtx.utils;

import android.content.Context;
import android.widget.Toast;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class BaseUtils {

    //32位小写MD5
    public static String getMD5(String string) {
        try {
            // MD5 and UTF-8 are always available on Java, so the checked exceptions only get
            // wrapped; a null string throws a NullPointerException here.
            byte[] digest = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
            // The sign value 1 keeps the number positive, and %032x pads it to 32 hex digits, so a
            // digest starting with byte 0x0a gives "0a..." rather than "a...".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, which
        // becomes 5.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
