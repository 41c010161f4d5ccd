/*
 * String request callback that shows a progress dialog while the request runs. onStart shows the
 * dialog and onFinish dismisses it. Subclasses still supply the success handling required by
 * StringCallback.
 */
package com.example.jdtx.callback;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.Request;

//请求时显示加载框
public abstract class StringDialogCallback extends StringCallback {

    private ProgressDialog dialog;

    public StringDialogCallback(Activity activity) {
        dialog = new ProgressDialog(activity);
        // Touching outside the dialog does not close it, so it stays up until onFinish.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("请求网络中...");
    }

    @Override
    public void onStart(Request request) {
        // Shows the dialog only if it is not already up, so a repeated onStart does not stack
        // another show.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        // Dismisses only a visible dialog, so onFinish is harmless if the dialog was never shown.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
