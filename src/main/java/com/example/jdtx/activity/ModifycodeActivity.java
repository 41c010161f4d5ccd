/*
 * Lets the user set a new password: both fields must be filled and must match before the form is
 * posted to the server's updatepwd endpoint. The request is signed with an MD5 of the current
 * millisecond timestamp followed by Constant.MD5STRING, and it carries the uid saved through
 * ShareDataUtils. The reply is parsed as JSON. A code of "200" shows the server's msg and closes
 * the screen, any other code shows msg and stays, and a reply that is not valid JSON shows a
 * generic failure toast.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifycodeActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    @BindView(R.id.etNew1)
    EditText etNew1;
    @BindView(R.id.etNew2)
    EditText etNew2;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifycode);
        // Binding has to follow setContentView so the ids resolve in the inflated layout; the view
        // fields are null before this call.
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
                // The checks run in order (first field empty, second empty, then mismatch), and
                // only the first failing one is toasted. The comparison is exact, so "abc" and
                // "abc " count as different.
                if(etNew1.getText().toString().equals("")){
                    BaseUtils.toast(ModifycodeActivity.this,"新密码不能为空");
                }else if(etNew2.getText().toString().equals("")){
                    BaseUtils.toast(ModifycodeActivity.this,"新密码确认不能为空");
                }else if(!etNew1.getText().toString().equals(etNew2.getText().toString())){
                    BaseUtils.toast(ModifycodeActivity.this,"两次密码不一致");
                }else {
                    // The same timestamp is both sent and hashed into sign, so the server can
                    // recompute the signature from the request itself.
                    String time = String.valueOf(System.currentTimeMillis());
                    // This branch runs only when both fields hold identical text, so pwd and pwd2
                    // always carry the same value.
                    OkGo.<String>post("http://app-server.example/api/user/updatepwd.html")     // 请求方式和请求url
                            .tag(this)                  // 请求的 tag, 主要用于取消对应的请求
                            .params("timestemp",time)
                            .params("sign", BaseUtils.getMD5(time+Constant.MD5STRING))
                            .params("uid", ShareDataUtils.getString(ModifycodeActivity.this,"uid",""))
                            .params("pwd",etNew1.getText().toString())
                            .params("pwd2",etNew2.getText().toString())
                            .execute(new StringCallback() {

                                @Override

                                public void onSuccess(Response<String> response) {
                                    String modifycode=response.body();
                                    try {
                                        JSONObject json = new JSONObject(modifycode);

                                        // The code is compared as a string. If "code" or "msg" is
                                        // missing, getString throws JSONException and control
                                        // falls to the catch toast.
                                        if(json.getString("code").equals("200")){
                                            BaseUtils.toast(ModifycodeActivity.this,json.getString("msg"));
                                            finish();
                                        }else {
                                            BaseUtils.toast(ModifycodeActivity.this,json.getString("msg"));

                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        BaseUtils.toast(ModifycodeActivity.this,"修改失败");
                                    }
                                }

                            });
                }
            }
        });
    }
}
