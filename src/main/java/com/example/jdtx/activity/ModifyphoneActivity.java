/*
 * Changes the signed-in user's phone number. ButterKnife binds the views, and the commit button
 * rejects an empty entry before posting the stored uid and the new number with a timestamp and its
 * signature. The server's msg is shown for every reply that parses, and the screen closes only on
 * code "200".
 */
package com.example.jdtx.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

//修改手机
public class ModifyphoneActivity extends BaseActivity {

    /**
     * Not private, so the ButterKnife binding can assign these fields; all are null until
     * ButterKnife.bind runs.
     */
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    @BindView(R.id.etNew1)
    EditText etNew1;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifyphone);
        // Must follow setContentView, because binding searches the window's views; the listeners
        // below use the bound fields.
        ButterKnife.bind(this);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (etNew1.getText().toString().equals("")) {
                    BaseUtils.toast(ModifyphoneActivity.this, "新手机号不能为空");
                } else {
                    // sign is the MD5 of this timestamp plus Constant.MD5STRING, so timestemp and
                    // sign must come from the same value.
                    String time = String.valueOf(System.currentTimeMillis());
                    OkGo.<String>post(Urls.URL_MODIFYPHONE)
                            .tag(ModifyphoneActivity.this)
                            .params("timestemp", time)
                            .params("sign", BaseUtils.getMD5(time + Constant.MD5STRING))
                            .params("uid", ShareDataUtils.getString(ModifyphoneActivity.this, "uid", ""))
                            .params("phone", etNew1.getText().toString())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        JSONObject json = new JSONObject(response.body());
                                        // The toast comes before the code check, so success and
                                        // failure both show the server's message.
                                        BaseUtils.toast(ModifyphoneActivity.this, json.getString("msg"));
                                        if (json.getString("code").equals("200")) {
                                            finish();
                                        }
                                    } catch (JSONException e) {
                                        // If the reply is not JSON or lacks msg, the exception is
                                        // only printed and nothing is shown.
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            }
        });
    }
}
