/*
 * Lets the user pick one entry from a list loaded once from the server and hands the choice back
 * to the caller. onCreate posts the request from request() with a timestamp, its signature and the
 * stored uid, turns each "data" item into a Type1Bean and refreshes the adapter. Tapping a row
 * sets the result to Constant.TYPERESULTCODE with the bean under "typeobject" and finishes.
 * Subclasses change only the title and the request.
 */
package com.example.jdtx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jdtx.R;
import com.example.jdtx.adapter.AddprojectTypeAdapter;
import com.example.jdtx.base.Constant;
import com.example.jdtx.bean.Type1Bean;
import com.example.jdtx.utils.BaseUtils;
import com.example.jdtx.utils.ShareDataUtils;
import com.example.jdtx.utils.Urls;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//选择城市: 返回的Type1Bean中text为名称, type为id
public class CitylistActivity extends BaseActivity {

    /**
     * Only appended to, in the single onSuccess; there is no paging or refresh, so it holds one
     * server response.
     */
    private List<Type1Bean> list = new ArrayList<>();
    private AddprojectTypeAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_typeitem);
        ((TextView) findViewById(R.id.tv_home_title)).setText(getTitleText());
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView lvType = findViewById(R.id.lv_type);
        adapter = new AddprojectTypeAdapter(this, list);
        lvType.setAdapter(adapter);
        lvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // putExtra with an object compiles only if Type1Bean is Serializable or
                // Parcelable.
                intent.putExtra("typeobject", list.get(position));
                // The back button finishes without setting a result, so the caller then gets
                // RESULT_CANCELED and no bean.
                setResult(Constant.TYPERESULTCODE, intent);
                finish();
            }
        });
        String time = String.valueOf(System.currentTimeMillis());
        request().tag(this)
                .params("timestemp", time)
                .params("sign", BaseUtils.getMD5(time + Constant.MD5STRING))
                .params("uid", ShareDataUtils.getString(this, "uid", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // A malformed body or a missing key throws JSONException, which is
                            // only printed.
                            JSONArray data = new JSONArray(new JSONObject(response.body()).getString("data"));
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject item = data.getJSONObject(i);
                                Type1Bean bean = new Type1Bean();
                                // name becomes the shown text and id goes into type, the value
                                // handed back with the bean.
                                bean.setText(item.getString("name"));
                                bean.setType(item.getString("id"));
                                list.add(bean);
                            }
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Header title; subclasses override it.
     */
    protected String getTitleText() {
        return "选择城市";
    }

    /**
     * onCreate adds the timestamp, sign and uid to whatever request this returns.
     */
    protected PostRequest<String> request() {
        return OkGo.<String>post(Urls.URL_CITY);
    }
}
