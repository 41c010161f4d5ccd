/*
 * Shows the signed-in user's account details. On creation it binds the layout's views, wires the
 * back row to close the screen, and posts one signed request carrying the stored uid. The
 * response's "data" object fills the name, city, phone and role labels, and a parse failure shows
 * a load-failed toast.
 */
package com.example.jdtx.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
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

public class AccountinfoActivity extends BaseActivity {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.zhiwei)
    TextView zhiwei;
    @BindView(R.id.right1)
    ImageView right1;
    @BindView(R.id.right2)
    ImageView right2;
    @BindView(R.id.right3)
    ImageView right3;
    @BindView(R.id.right4)
    ImageView right4;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The same millisecond string goes into both "timestemp" and the sign, so the two always
        // agree; e.g. time "12345" gives sign = getMD5("12345" + Constant.MD5STRING).
        String time = String.valueOf(System.currentTimeMillis());
        // The uid is read from shared data with "" as the fallback, so a missing uid is still
        // sent, as an empty value.
        OkGo.<String>post("http://pm.projects.example/api/user/info.html")
                .tag(this)
                .params("timestemp", time)
                .params("sign", BaseUtils.getMD5(time + Constant.MD5STRING))
                .params("uid",ShareDataUtils.getString(AccountinfoActivity.this,"uid",""))
                .execute(new StringCallback() {
            // Only onSuccess is overridden, so a failed request leaves the labels as they were and
            // shows no message.
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();

                try {
                    JSONObject jsonObject_before = new JSONObject(body);
                    // getString returns the "data" value as text whether it is a nested object or
                    // an encoded string, and the next line parses it either way.
                    String data = jsonObject_before.getString("data");
                    JSONObject jsonObject = new JSONObject(data);
                    tvName.setText(jsonObject.getString("name"));
                    tvCity.setText(jsonObject.getString("city"));
                    tvPhone.setText(jsonObject.getString("phone"));
                    tvRole.setText(jsonObject.getString("role"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    BaseUtils.toast(AccountinfoActivity.this, "加载失败");
                }
            }
        });
    }
}
