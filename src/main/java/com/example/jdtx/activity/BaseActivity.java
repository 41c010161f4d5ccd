/*
 * Empty subclass of the platform Activity that the screens here extend.
 */
package com.example.jdtx.activity;

import android.app.Activity;

public class BaseActivity extends Activity {
}
