/*
 * Shows a paged, pull-to-refresh list of projects and opens a project's details on tap. load()
 * posts the request from request() with a timestamp, its signature, the stored uid and the current
 * page, then parses the "data" array into ZiyingBean rows. The page field is shared state: refresh
 * resets it to 1 and load-more increments it before load() runs. Subclasses change only
 * getTitleText() and request(), keeping the paging, parsing and click handling.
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
import com.example.jdtx.adapter.ZiyinglistAdapter;
import com.example.jdtx.base.Constant;
import com.example.jdtx.bean.ZiyingBean;
import com.example.jdtx.utils.BaseUtils;
import com.example.jdtx.utils.ShareDataUtils;
import com.example.jdtx.utils.Urls;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//全部项目
public class ChooseallActivity extends BaseActivity {

    /**
     * Passed to the adapter and changed only in place, each change followed by
     * notifyDataSetChanged().
     */
    private List<ZiyingBean> list = new ArrayList<>();
    private ZiyinglistAdapter adapter;
    /**
     * 1-based page number sent with every request; page 1 replaces the rows, later pages append to
     * them.
     */
    private int page = 1;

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
        adapter = new ZiyinglistAdapter(this, list);
        lvType.setAdapter(adapter);
        lvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ChooseallActivity.this, ProjectdetailsActivity.class);
                // The tapped row's id is what the details screen receives under "id".
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });
        final SmartRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                load(refreshLayout);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request, so after two load-mores page is 3 and the rows of
                // page 3 are appended.
                page++;
                load(refreshLayout);
            }
        });
        // First load, with page still at its starting value of 1.
        load(refreshLayout);
    }

    //按同一筛选取第page页: 第1页替换列表, 其后各页接在后面
    private void load(final RefreshLayout refreshLayout) {
        // The same millisecond value is sent as timestemp and, with Constant.MD5STRING appended,
        // hashed into sign, so both must come from this one value.
        String time = String.valueOf(System.currentTimeMillis());
        request().tag(this)
                .params("timestemp", time)
                .params("sign", BaseUtils.getMD5(time + Constant.MD5STRING))
                .params("uid", ShareDataUtils.getString(this, "uid", ""))
                .params("name", "")
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Any JSONException, from a malformed body or a missing key, is caught
                            // below and only printed.
                            JSONArray data = new JSONArray(new JSONObject(response.body()).getString("data"));
                            // Clearing comes after "data" has parsed, so a malformed page-1 reply
                            // keeps the old rows, while an empty array on page 1 empties the list.
                            if (page == 1) {
                                list.clear();
                            }
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject item = data.getJSONObject(i);
                                ZiyingBean bean = new ZiyingBean();
                                bean.setId(item.getString("id"));
                                bean.setTitle(item.getString("name"));
                                bean.setText(item.getString("category"));
                                list.add(bean);
                            }
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Header title; subclasses override it.
     */
    protected String getTitleText() {
        return "全部项目";
    }

    /**
     * Returns a fresh request on each call; load() adds the common parameters, so overrides add
     * only their own filters.
     */
    protected PostRequest<String> request() {
        return OkGo.<String>post(Urls.URL_ZIYINGPROJECTLIST);
    }
}
