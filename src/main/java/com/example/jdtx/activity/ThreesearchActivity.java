/*
 * Runs a keyword search over a paged remote list and keeps past search terms in a local LitePal
 * table. On open, lvBendi lists the saved terms. Typing a term and tapping search, or tapping a
 * saved term, hides that list, shows lvSearch and posts page 1 with a timestamp, an MD5 sign, the
 * stored uid and the term. Each response's data array becomes ZiyingBean rows, and tapping a row
 * opens SanfangdetailsActivity with that row's id. Pull-to-refresh and load-more stay off until a
 * search returns rows; refresh asks for page 1 again, load-more appends the next page, and both
 * share page and listSearch.
 */
package com.example.jdtx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jdtx.R;
import com.example.jdtx.adapter.ThreesearchAdapter;
import com.example.jdtx.adapter.ZiyinglistAdapter;
import com.example.jdtx.base.Constant;
import com.example.jdtx.bean.ThreebendiBean;
import com.example.jdtx.bean.ZiyingBean;
import com.example.jdtx.utils.BaseUtils;
import com.example.jdtx.utils.ShareDataUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;
import org.litepal.tablemanager.Connector;

public class ThreesearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lv_bendi)
    ListView lvBendi;
    @BindView(R.id.lv_search)
    ListView lvSearch;
    private ThreesearchAdapter bendisearchAdapter;
    private ZiyinglistAdapter ziyinglistAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Saved search terms as loaded in onCreate; lvBendi clicks index into this list, so its order
     * must match the adapter's rows.
     */
    List<ThreebendiBean> list = new ArrayList<>();
    /**
     * Rows of the current result: replaced on every page-1 response and extended by load-more.
     */
    List<ZiyingBean> listSearch;
    /**
     * Page last requested: reset to 1 for each new search or refresh, raised by load-more and
     * lowered again when that load fails.
     */
    int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Makes LitePal create or open its database before the DataSupport queries below and in
        // the click handlers.
        Connector.getDatabase();

        lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ThreesearchActivity.this, SanfangdetailsActivity.class);
                // Reads the bean back from the adapter at the tapped position and passes its id as
                // the "id" extra.
                intent.putExtra("id", ((ZiyingBean) parent.getItemAtPosition(position)).getId());
                startActivity(intent);
            }
        });
        // Both gestures start disabled; only a search that returns at least one row turns them on,
        // and that search also creates ziyinglistAdapter before load-more can use it.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Refresh starts again at page 1 with whatever is in etSearch now, which may
                // differ from the term last searched.
                page = 1;
                // The sign is the MD5 of this timestamp followed by Constant.MD5STRING, and the
                // same timestamp is sent as "timestemp".
                String timestamp = String.valueOf(System.currentTimeMillis());
                OkGo.<String>post("http://pm.app-server.example/api/project2/list.html")
                        .params("timestemp", timestamp)
                        .params("sign", BaseUtils.getMD5(timestamp + Constant.MD5STRING))
                        .params("uid", ShareDataUtils.getString(ThreesearchActivity.this, "uid", ""))
                        .params("name", etSearch.getText().toString())
                        .params("page", page)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {

                                // A fresh list makes the refreshed page 1 replace the earlier
                                // results rather than add to them.
                                listSearch = new ArrayList<>();
                                String json = response.body();
                                try {
                                    // data is read as text and then parsed as an array; a missing
                                    // key or a value that is not an array throws JSONException,
                                    // and the refresh then ends as failed.
                                    String data = new JSONObject(json).getString("data");
                                    JSONArray jsonArray = new JSONArray(data);
                                    if (jsonArray.length() > 0) {
                                        // Each element needs id, name and category; name becomes
                                        // the title and category the text, and one missing key
                                        // stops parsing of the whole page through JSONException.
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                                            ZiyingBean ziyingBean = new ZiyingBean();
                                            ziyingBean.setId(jsonObject1.getString("id"));
                                            ziyingBean.setTitle(jsonObject1.getString("name"));
                                            ziyingBean.setText(jsonObject1.getString("category"));
                                            listSearch.add(ziyingBean);
                                        }
                                    }

                                    // A new adapter is set even when the page has no rows, which
                                    // clears the list on screen.
                                    ziyinglistAdapter = new ZiyinglistAdapter(ThreesearchActivity.this, listSearch);
                                    lvSearch.setAdapter(ziyinglistAdapter);
                                    refreshLayout.finishRefresh();

                                } catch (JSONException e) {
                                    // finishRefresh(false) stops the header's spinner and reports
                                    // the refresh as unsuccessful.
                                    refreshLayout.finishRefresh(false);
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                refreshLayout.finishRefresh(false);
                            }
                        });
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Raised before the request: after page 1, load-more asks for page 2, and a
                // failure below sets it back to 1, so the next attempt asks for page 2 again.
                page++;
                String timestamp = String.valueOf(System.currentTimeMillis());
                OkGo.<String>post("http://pm.app-server.example/api/project2/list.html")
                        .params("timestemp", timestamp)
                        .params("sign", BaseUtils.getMD5(timestamp + Constant.MD5STRING))
                        .params("uid", ShareDataUtils.getString(ThreesearchActivity.this, "uid", ""))
                        .params("name", etSearch.getText().toString())
                        .params("page", page)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {

                                String json = response.body();
                                try {
                                    String data = new JSONObject(json).getString("data");
                                    JSONArray jsonArray = new JSONArray(data);
                                    if (jsonArray.length() > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                                            ZiyingBean ziyingBean = new ZiyingBean();
                                            ziyingBean.setId(jsonObject1.getString("id"));
                                            ziyingBean.setTitle(jsonObject1.getString("name"));
                                            ziyingBean.setText(jsonObject1.getString("category"));
                                            // Appends to the current listSearch instead of
                                            // replacing it; the existing adapter is then told to
                                            // redraw.
                                            listSearch.add(ziyingBean);
                                        }
                                    }

                                    ziyinglistAdapter.notifyDataSetChanged();
                                    refreshLayout.finishLoadMore();
                                } catch (JSONException e) {
                                    // Undoes the increment so the failed page is requested again
                                    // on the next load-more.
                                    page--;
                                    refreshLayout.finishLoadMore(false);
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // A network or server error rolls page back in the same way as a
                                // parse failure.
                                page--;
                                refreshLayout.finishLoadMore(false);
                            }
                        });
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty term only shows a toast: no request is sent and nothing is saved.
                if (etSearch.getText().toString().equals("")) {
                    BaseUtils.toast(ThreesearchActivity.this, "请输入搜索内容");
                } else {
                    // Hides the soft keyboard so it does not cover the results.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ThreesearchActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    page = 1;
                    // Saves the term to history only when no row already has exactly this title,
                    // so repeating a search adds no duplicate.
                    List<ThreebendiBean> listbendi = DataSupport.where("title = ?", etSearch.getText().toString()).find(ThreebendiBean.class);
                    if (listbendi == null || listbendi.size() == 0) {
                        ThreebendiBean searchbendiBean = new ThreebendiBean();
                        searchbendiBean.setTitle(etSearch.getText().toString());
                        searchbendiBean.save();
                    }
                    lvBendi.setVisibility(View.GONE);
                    lvSearch.setVisibility(View.VISIBLE);
                    // Clears the results before the request; the response handler then builds its
                    // own list.
                    listSearch = new ArrayList<>();
                    String timestamp = String.valueOf(System.currentTimeMillis());
                    OkGo.<String>post("http://pm.app-server.example/api/project2/list.html")
                            .params("timestemp", timestamp)
                            .params("sign", BaseUtils.getMD5(timestamp + Constant.MD5STRING))
                            .params("uid", ShareDataUtils.getString(ThreesearchActivity.this, "uid", ""))
                            .params("name", etSearch.getText().toString())
                            .params("page", page)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {

                                    listSearch = new ArrayList<>();
                                    String json = response.body();
                                    try {
                                        String data = new JSONObject(json).getString("data");
                                        JSONArray jsonArray = new JSONArray(data);
                                        if (jsonArray.length() > 0) {
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                                                ZiyingBean ziyingBean = new ZiyingBean();
                                                ziyingBean.setId(jsonObject1.getString("id"));
                                                ziyingBean.setTitle(jsonObject1.getString("name"));
                                                ziyingBean.setText(jsonObject1.getString("category"));
                                                listSearch.add(ziyingBean);
                                            }
                                        }
                                        // The gestures are turned on only when rows came back; an
                                        // empty result leaves them as they were.
                                        if (listSearch.size() > 0) {

                                            refreshLayout.setEnableRefresh(true);
                                            refreshLayout.setEnableLoadMore(true);
                                        }
                                        ziyinglistAdapter = new ZiyinglistAdapter(ThreesearchActivity.this, listSearch);
                                        lvSearch.setAdapter(ziyinglistAdapter);
                                    } catch (JSONException e) {
                                        // A parse failure is only logged, and lvSearch keeps its
                                        // previous adapter.
                                        e.printStackTrace();
                                    }

                                }
                            });
                }
            }
        });
        // History is read only here, so terms saved by later searches on this screen appear only
        // when the screen opens again.
        list = DataSupport.findAll(ThreebendiBean.class);
        // With no history, the empty result list is shown instead.
        if (list.size() == 0) {
            lvBendi.setVisibility(View.GONE);
            lvSearch.setVisibility(View.VISIBLE);
        } else {
            lvBendi.setVisibility(View.VISIBLE);
            lvSearch.setVisibility(View.GONE);

            bendisearchAdapter = new ThreesearchAdapter(this, list);
            lvBendi.setAdapter(bendisearchAdapter);
        }
        lvBendi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String timestamp = String.valueOf(System.currentTimeMillis());
                lvBendi.setVisibility(View.GONE);
                lvSearch.setVisibility(View.VISIBLE);
                // Copies the tapped term into the search box, so a later refresh or load-more
                // sends the same term.
                etSearch.setText(list.get(position).getTitle());
                page = 1;
                listSearch = new ArrayList<>();
                OkGo.<String>post("http://pm.app-server.example/api/project2/list.html")
                        .params("timestemp", timestamp)
                        .params("sign", BaseUtils.getMD5(timestamp + Constant.MD5STRING))
                        .params("uid", ShareDataUtils.getString(ThreesearchActivity.this, "uid", ""))
                        .params("name", list.get(position).getTitle())
                        .params("page", page)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {

                                listSearch = new ArrayList<>();
                                String json = response.body();
                                try {
                                    String data = new JSONObject(json).getString("data");
                                    JSONArray jsonArray = new JSONArray(data);
                                    if (jsonArray.length() > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                                            ZiyingBean ziyingBean = new ZiyingBean();
                                            ziyingBean.setId(jsonObject1.getString("id"));
                                            ziyingBean.setTitle(jsonObject1.getString("name"));
                                            ziyingBean.setText(jsonObject1.getString("category"));
                                            listSearch.add(ziyingBean);
                                        }
                                    }
                                    if (listSearch.size() > 0) {

                                        refreshLayout.setEnableRefresh(true);
                                        refreshLayout.setEnableLoadMore(true);
                                    }
                                    // As with the search button, a new adapter replaces the old
                                    // results, even when there are no rows.
                                    ziyinglistAdapter = new ZiyinglistAdapter(ThreesearchActivity.this, listSearch);
                                    lvSearch.setAdapter(ziyinglistAdapter);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        });
            }
        });
    }

}
