/*
 * Signs the user in. The login button checks that both fields are non-empty, then posts phone and
 * password with a timestamp and its signature. On code "200" the returned uid is stored under
 * "uid", which other screens send with their requests, and the app opens BottombarActivity and
 * closes this screen; any other code shows the server's msg.
 */
package com.example.jdtx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.example.jdtx.R;
import com.example.jdtx.base.Constant;
import com.example.jdtx.utils.BaseUtils;
import com.example.jdtx.utils.ShareDataUtils;
import com.example.jdtx.utils.Urls;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

//登录
public class LoginActivity extends BaseActivity {

    private EditText etPhone;
    private EditText etPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, so with both fields empty only the phone message shows;
                // text is not trimmed, so spaces count as input.
                if (etPhone.getText().toString().equals("")) {
                    BaseUtils.toast(LoginActivity.this, "手机号不能为空");
                } else if (etPassword.getText().toString().equals("")) {
                    BaseUtils.toast(LoginActivity.this, "密码不能为空");
                } else {
                    String time = String.valueOf(System.currentTimeMillis());
                    OkGo.<String>post(Urls.URL_LOGIN)
                            .tag(LoginActivity.this)
                            .params("timestemp", time)
                            .params("sign", BaseUtils.getMD5(time + Constant.MD5STRING))
                            .params("phone", etPhone.getText().toString())
                            .params("password", etPassword.getText().toString())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        JSONObject json = new JSONObject(response.body());
                                        // getString also turns a numeric 200 into the text "200",
                                        // so either form passes.
                                        if (json.getString("code").equals("200")) {
                                            // data is read as text and parsed again, so it can
                                            // arrive as a nested object or as a JSON string.
                                            JSONObject data = new JSONObject(json.getString("data"));
                                            // Stored before leaving, so the next screens can read
                                            // it.
                                            ShareDataUtils.setString(LoginActivity.this, "uid", data.getString("uid"));
                                            startActivity(new Intent(LoginActivity.this, BottombarActivity.class));
                                            // Finishing removes login from the back stack, so
                                            // pressing back on the main screen does not return
                                            // here.
                                            finish();
                                        } else {
                                            BaseUtils.toast(LoginActivity.this, json.getString("msg"));
                                        }
                                    } catch (JSONException e) {
                                        // A reply that is not JSON, or lacks code, msg or uid, is
                                        // only printed and the user sees nothing.
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            }
        });
    }
}
