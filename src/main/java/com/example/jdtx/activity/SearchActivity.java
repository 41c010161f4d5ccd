/*
 * Searches projects by name against the project list endpoint and keeps a local history of search
 * terms as SearchbendiBean rows stored through LitePal. On start it shows the history list if
 * there is any, otherwise the result list. A search from the button or a history tap resets page
 * to 1, replaces listSearch and its adapter with the first page, and turns on pull-to-refresh and
 * load-more once a non-empty first page arrives. Refresh reloads page 1, while load-more fetches
 * the next page, appends it and rolls page back on failure. Every request signs a millisecond
 * timestamp with an MD5 of it plus Constant.MD5STRING and sends the stored uid.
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
import com.example.jdtx.adapter.BendisearchAdapter;
import com.example.jdtx.adapter.ZiyinglistAdapter;
import com.example.jdtx.base.Constant;
import com.example.jdtx.bean.SearchbendiBean;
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

public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lv_search)
    ListView lvSearch;
    @BindView(R.id.lv_bendi)
    ListView lvBendi;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ZiyinglistAdapter ziyinglistAdapter;
    /**
     * History rows loaded once in onCreate. A history tap indexes into this list by position, so
     * it must stay in the same order as the list given to BendisearchAdapter.
     */
    List<SearchbendiBean> list=new ArrayList<>();
    private BendisearchAdapter bendisearchAdapter;
    /**
     * Result rows shared by all four request paths. The search paths replace it, and load-more
     * appends to it and then calls notifyDataSetChanged, which shows the new rows only if
     * ziyinglistAdapter is reading this same list.
     */
    List<ZiyingBean> listSearch;
    /**
     * One-based number of the page most recently requested.
     */
    int page=1;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Opens or creates the LitePal database before the DataSupport queries below run.
        Connector.getDatabase();
        lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent();
                intent.setClass(SearchActivity.this,ProjectdetailsActivity.class);
                // The row is cast to ZiyingBean, and its id is passed to the details screen under
                // the "id" extra.
                intent.putExtra("id",((ZiyingBean) adapterView.getItemAtPosition(i)).getId());
                startActivity(intent);
            }
        });

        // Both gestures stay off until a search returns a non-empty first page, so refresh and
        // load-more only run after listSearch and ziyinglistAdapter have been set.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 with whatever text the box holds now, which may
                // differ from the term last searched.
                page=1;
                String time= String.valueOf(System.currentTimeMillis());
                OkGo.<String>post("http://app-server.example/api/project/list.html")     // 请求方式和请求url
                        .params("timestemp",time)
                        .params("sign", BaseUtils.getMD5(time+Constant.MD5STRING))
                        .params("uid", ShareDataUtils.getString(SearchActivity.this,"uid",""))
                        .params("name",etSearch.getText().toString())
                        .params("page",page)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                listSearch=new ArrayList<>();
                                String homelist=response.body();
                                try {
                                    JSONObject json = new JSONObject(homelist);
                                    // "data" is read as a string and parsed again as an array; a
                                    // missing or non-array value throws JSONException and marks
                                    // the refresh as failed.
                                    String listdata=json.getString("data");

                                    JSONArray arrayListData = new JSONArray(listdata);
                                    if(arrayListData.length()>0){
                                        for (int m = 0; m < arrayListData.length(); m++) {
                                            JSONObject jsonObject = (JSONObject) arrayListData.get(m);
                                            ZiyingBean ziyingBean =new ZiyingBean();
                                            ziyingBean.setId(jsonObject.getString("id"));
                                            ziyingBean.setTitle(jsonObject.getString("name"));
                                            ziyingBean.setText(jsonObject.getString("category"));
                                            listSearch.add(ziyingBean);
                                        }
                                    }
                                    ziyinglistAdapter =new ZiyinglistAdapter(SearchActivity.this,listSearch);
                                    lvSearch.setAdapter(ziyinglistAdapter);
                                    // finishRefresh() reports success, while finishRefresh(false)
                                    // in the catch and in onError stops the spinner as failed.
                                    refreshlayout.finishRefresh();

                                } catch (JSONException e) {
                                    refreshlayout.finishRefresh(false);
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                refreshlayout.finishRefresh(false);
                            }
                        });
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is raised before the request so it names the page being fetched. For
                // example, after the first page, page goes from 1 to 2, and on failure it returns
                // to 1 so the next pull asks for 2 again.
                page++;
                String time= String.valueOf(System.currentTimeMillis());
                OkGo.<String>post("http://app-server.example/api/project/list.html")     // 请求方式和请求url
                        .params("timestemp",time)
                        .params("sign", BaseUtils.getMD5(time+Constant.MD5STRING))
                        .params("uid", ShareDataUtils.getString(SearchActivity.this,"uid",""))
                        .params("name",etSearch.getText().toString())
                        .params("page",page)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String homelist=response.body();
                                try {
                                    JSONObject json = new JSONObject(homelist);
                                    String listdata=json.getString("data");
                                    JSONArray arrayListData = new JSONArray(listdata);
                                    if(arrayListData.length()>0){
                                        for (int m = 0; m < arrayListData.length(); m++) {
                                            JSONObject jsonObject = (JSONObject) arrayListData.get(m);
                                            ZiyingBean ziyingBean =new ZiyingBean();
                                            ziyingBean.setId(jsonObject.getString("id"));
                                            ziyingBean.setTitle(jsonObject.getString("name"));
                                            ziyingBean.setText(jsonObject.getString("category"));
                                            listSearch.add(ziyingBean);
                                        }
                                    }
                                    // Rows are appended to the existing listSearch rather than a
                                    // new list, so only a notify is needed here and no new
                                    // adapter.
                                    ziyinglistAdapter.notifyDataSetChanged();
                                    refreshlayout.finishLoadMore();

                                } catch (JSONException e) {
                                    page--;
                                    refreshlayout.finishLoadMore(false);
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                page--;
                                refreshlayout.finishLoadMore(false);
                            }
                        });

            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty box is rejected; text made only of spaces is still
                // searched.
                if(etSearch.getText().toString().equals("")){
                    BaseUtils.toast(SearchActivity.this,"请输入搜索内容");
                }else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // The soft keyboard is hidden from the focused view's window before the
                    // results replace the screen.
                    imm.hideSoftInputFromWindow(SearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    page=1;
                    // The term is saved to history only if no row with the same title exists, so
                    // searching "abc" twice stores one row.
                    List<SearchbendiBean> listbendi= DataSupport.where("title = ?",etSearch.getText().toString()).find(SearchbendiBean.class);
                    if(listbendi==null||listbendi.size()==0){
                        SearchbendiBean searchbendi=new SearchbendiBean();
                        searchbendi.setTitle(etSearch.getText().toString());
                        searchbendi.save();
                    }
                    // Results replace the history list for the rest of the screen's life; the
                    // history list is shown again only when onCreate runs.
                    lvBendi.setVisibility(View.GONE);
                    lvSearch.setVisibility(View.VISIBLE);
                    listSearch=new ArrayList<>();
                    String time= String.valueOf(System.currentTimeMillis());
                    OkGo.<String>post("http://app-server.example/api/project/list.html")     // 请求方式和请求url
                            .params("timestemp",time)
                            .params("sign", BaseUtils.getMD5(time+Constant.MD5STRING))
                            .params("uid", ShareDataUtils.getString(SearchActivity.this,"uid",""))
                            .params("name",etSearch.getText().toString())
                            .params("page",page)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    listSearch=new ArrayList<>();
                                    String homelist=response.body();
                                    try {
                                        JSONObject json = new JSONObject(homelist);
                                        String listdata=json.getString("data");

                                        JSONArray arrayListData = new JSONArray(listdata);
                                        if(arrayListData.length()>0){
                                            for (int m = 0; m < arrayListData.length(); m++) {
                                                JSONObject jsonObject = (JSONObject) arrayListData.get(m);
                                                ZiyingBean ziyingBean =new ZiyingBean();
                                                ziyingBean.setId(jsonObject.getString("id"));
                                                ziyingBean.setTitle(jsonObject.getString("name"));
                                                ziyingBean.setText(jsonObject.getString("category"));
                                                listSearch.add(ziyingBean);
                                            }
                                        }
                                        // The gestures are enabled only by a non-empty first page.
                                        // An empty result does not turn them back off if an
                                        // earlier search enabled them.
                                        if(listSearch.size()>0){
                                            refreshLayout.setEnableRefresh(true);
                                            refreshLayout.setEnableLoadMore(true);
                                        }
                                        ziyinglistAdapter =new ZiyinglistAdapter(SearchActivity.this,listSearch);
                                        lvSearch.setAdapter(ziyinglistAdapter);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            }
        });
        // History is read once here, so terms saved by later searches do not appear in lvBendi
        // until the activity is created again.
        list = DataSupport.findAll(SearchbendiBean.class);
        if(list.size()==0){
            lvBendi.setVisibility(View.GONE);
            lvSearch.setVisibility(View.VISIBLE);
        }else {
            lvBendi.setVisibility(View.VISIBLE);
            lvSearch.setVisibility(View.GONE);
            bendisearchAdapter=new BendisearchAdapter(this,list);
            lvBendi.setAdapter(bendisearchAdapter);
        }
        lvBendi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
               String time= String.valueOf(System.currentTimeMillis());
                // A history tap works like the search button, except that it puts the term back in
                // the box and does not save it again, since it is already stored.
                lvBendi.setVisibility(View.GONE);
                lvSearch.setVisibility(View.VISIBLE);
                etSearch.setText(list.get(i).getTitle());
                page=1;
                listSearch=new ArrayList<>();
                OkGo.<String>post("http://app-server.example/api/project/list.html")     // 请求方式和请求url
                        .params("timestemp",time)
                        .params("sign", BaseUtils.getMD5(time+Constant.MD5STRING))
                        .params("uid", ShareDataUtils.getString(SearchActivity.this,"uid",""))
                        .params("name",list.get(i).getTitle())
                        .params("page",page)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                listSearch=new ArrayList<>();
                                String homelist=response.body();
                                try {
                                    JSONObject json = new JSONObject(homelist);
                                    String listdata=json.getString("data");

                                    JSONArray arrayListData = new JSONArray(listdata);
                                    if(arrayListData.length()>0){
                                        for (int m = 0; m < arrayListData.length(); m++) {
                                            JSONObject jsonObject = (JSONObject) arrayListData.get(m);
                                            ZiyingBean ziyingBean =new ZiyingBean();
                                            ziyingBean.setId(jsonObject.getString("id"));
                                            ziyingBean.setTitle(jsonObject.getString("name"));
                                            ziyingBean.setText(jsonObject.getString("category"));
                                            listSearch.add(ziyingBean);
                                        }
                                    }
                                    // As with the button search, a non-empty first page is what
                                    // turns on refresh and load-more for this term.
                                    if(listSearch.size()>0){
                                        refreshLayout.setEnableRefresh(true);
                                        refreshLayout.setEnableLoadMore(true);
                                    }
                                    ziyinglistAdapter =new ZiyinglistAdapter(SearchActivity.this,listSearch);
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
