/*
 * Collects a project's name, category and city, then posts them as a signed create request. The
 * city is picked on a separate screen opened for result, and onActivityResult stores its type
 * value in the city field that the commit handler reads. Commit sends the request only when all
 * three are filled, and it closes the screen once the server answers code "200".
 */
package com.example.jdtx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jdtx.R;
import com.example.jdtx.base.Constant;
import com.example.jdtx.bean.Type1Bean;
import com.example.jdtx.utils.BaseUtils;
import com.example.jdtx.utils.ShareDataUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AddthreeprojectActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    @BindView(R.id.et_xiangmuname)
    EditText etXiangmuname;
    @BindView(R.id.et_xiangmuleibie)
    EditText etXiangmuleibie;
    @BindView(R.id.tv_type5)
    TextView tvType5;
    @BindView(R.id.iv_jiantouchengshi)
    ImageView ivJiantouchengshi;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_checkbox)
    TextView tvCheckbox;
    @BindView(R.id.ll_checkbox)
    RelativeLayout llCheckbox;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_type5)
    RelativeLayout llType5;
    /**
     * Stays "" until a city comes back, and the commit check treats "" as no city; it holds the
     * chosen bean's type value, not its display text.
     */
    String city = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addthreeproject);
        ButterKnife.bind(this);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llType5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(AddthreeprojectActivity.this,CitylistActivity.class);
                // onActivityResult matches Constant.TYPE5REQUESTCODE, so the two must change
                // together.
                startActivityForResult(intent,Constant.TYPE5REQUESTCODE);

            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run name, then category, then city, and stop at the first empty one, so
                // each tap shows at most one toast; a field holding only spaces is not "" and
                // passes.
                if (etXiangmuname.getText().toString().equals("")) {
                    BaseUtils.toast(AddthreeprojectActivity.this, "项目名字不能为空");
                } else if (etXiangmuleibie.getText().toString().equals("")) {
                    BaseUtils.toast(AddthreeprojectActivity.this, "项目类别不能为空");
                }  else if (city.equals("")) {
                    BaseUtils.toast(AddthreeprojectActivity.this, "城市不能为空");
                } else {
                    HttpParams httpParams = new HttpParams();
                    String time = String.valueOf(System.currentTimeMillis());
                    httpParams.put("uid", ShareDataUtils.getString(AddthreeprojectActivity.this,"uid",""));
                    httpParams.put("timestemp", time);
                    // timestemp and sign come from the same time string; e.g. "12345" gives
                    // getMD5("12345" + Constant.MD5STRING).
                    httpParams.put("sign", BaseUtils.getMD5(time + Constant.MD5STRING));
                    httpParams.put("category", etXiangmuleibie.getText().toString());

                    httpParams.put("pname", etXiangmuname.getText().toString());

                    httpParams.put("pcityid", city);

                    // "yiliu" is sent as "1" only when the box is checked; when it is unchecked
                    // the key is left out rather than sent with another value.
                    if (checkbox.isChecked()) {
                        httpParams.put("yiliu", "1");
                    }
                    OkGo.<String>post("http://pm.projects.example/api/project2/create.html")
                            .tag(this)
                            .params(httpParams)
                            .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            try {
                                JSONObject jsonObject1 = new JSONObject(body);
                                // code is compared as text, and getString turns a numeric 200 into
                                // "200", so both forms match. Any other code shows the server's
                                // "msg" and keeps the screen open for another try.
                                if (jsonObject1.getString("code").equals("200")) {
                                    BaseUtils.toast(AddthreeprojectActivity.this, "成功创建");
                                    finish();
                                } else {
                                    BaseUtils.toast(AddthreeprojectActivity.this, jsonObject1.getString("msg"));
                                }


                            } catch (JSONException e) {
                                // Reached when the body is not JSON, lacks "code", or is a non-200
                                // reply without "msg".
                                e.printStackTrace();
                                BaseUtils.toast(AddthreeprojectActivity.this, "创建失败");
                            }
                        }

                        // Network and HTTP-level failures land here instead of onSuccess and show
                        // the same create-failed toast.
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            BaseUtils.toast(AddthreeprojectActivity.this, "创建失败");
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; any other result leaves the previously chosen city in place.
        if (requestCode==Constant.TYPE5REQUESTCODE&&resultCode==Constant.TYPERESULTCODE) {
            Type1Bean typeBean = (Type1Bean) data.getSerializableExtra("typeobject");
            tvType5.setText("城市："+typeBean.getText());
            // getType becomes the "pcityid" sent on commit, while getText only labels the row.
            city = typeBean.getType();
        }
    }
}
