/*
 * Builds the home screen: four count labels, a list of areas and a list of tasks, all filled from
 * one signed POST to the index endpoint. onCreateView finds most views by hand, starts the
 * request, registers click handlers and binds the four labels with ButterKnife. The success
 * callback parses the JSON response, writes the counts into the labels and gives each list a fresh
 * adapter over newly built bean lists. Item clicks read those same lists by position to open
 * detail screens, and the icon clicks open filter screens. onDestroyView cancels the request by
 * its tag and releases the bindings.
 */
package com.example.jdtx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.jdtx.R;
import com.example.jdtx.activity.ChooseallActivity;
import com.example.jdtx.activity.ChoosethreetypeActivity;
import com.example.jdtx.activity.CityprojectdetailsActivity;
import com.example.jdtx.activity.ProjectdetailsActivity;
import com.example.jdtx.activity.SanfangdetailsActivity;
import com.example.jdtx.adapter.DiquAdapter;
import com.example.jdtx.adapter.RenwuAdapter;
import com.example.jdtx.base.Constant;
import com.example.jdtx.bean.DiquBean;
import com.example.jdtx.bean.RenwuBean;
import com.example.jdtx.utils.BaseUtils;
import com.example.jdtx.utils.ShareDataUtils;
import com.example.jdtx.view.MyListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {
    TextView tvHomeTitle;
    ImageView ivHomeIcons;
    MyListView lvDiqu;
    ImageView ivHomeIcons1;
    MyListView lvRenwu;
    ImageView ivHomeAll;
    ImageView ivHomeTime;
    ImageView ivHomeLingdang;
    ImageView ivHomeJinggao;

    /**
     * These four labels are filled by ButterKnife.bind at the end of onCreateView, unlike the
     * fields above, which are assigned with findViewById.
     */
    @BindView(R.id.tv_title_1)
    TextView tvTitle1;
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R.id.tv_title_3)
    TextView tvTitle3;
    @BindView(R.id.tv_title_4)
    TextView tvTitle4;
    Unbinder unbinder;

    /**
     * Both lists stay null until the first successful response, which replaces them with new lists
     * on every call. The click handlers index into them by row position.
     */
    private List<RenwuBean> mListRenwu;
    private List<DiquBean> mListDiqu;
    private RenwuAdapter renwuAdapter;
    private DiquAdapter diquAdapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating without a parent means the root's layout parameters from XML are not applied
        // until the fragment attaches the view.
        View view = inflater.inflate(R.layout.fragment_home,null);

        tvHomeTitle = view.findViewById(R.id.tv_home_title);
        ivHomeIcons = view.findViewById(R.id.iv_home_icons);
        lvDiqu = view.findViewById(R.id.lv_diqu);
        ivHomeIcons1 = view.findViewById(R.id.iv_home_icons1);
        lvRenwu = view.findViewById(R.id.lv_renwu);
        ivHomeAll = view.findViewById(R.id.iv_home_all);
        ivHomeTime = view.findViewById(R.id.iv_home_time);
        ivHomeLingdang = view.findViewById(R.id.iv_home_lingdang);
        ivHomeJinggao = view.findViewById(R.id.iv_home_jinggao);



        // initData only queues the network request. Its success callback runs later, after
        // ButterKnife.bind below has assigned tvTitle1 to tvTitle4, so the callback can write to
        // them.
        initData();

        // Row positions match mListDiqu because lvDiqu has no adapter, and so no rows to click,
        // until onSuccess builds that list and sets an adapter over it. The selected area's cityid
        // is passed as "city".
        lvDiqu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                intent.setClass(getActivity(), CityprojectdetailsActivity.class);
                intent.putExtra("city",mListDiqu.get(position).getId());
                startActivity(intent);
            }
        });
        lvRenwu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the exact type "project" opens ProjectdetailsActivity; every other type
                // opens SanfangdetailsActivity. getType is not null here, because onSuccess fills
                // it with JSONObject.getString, which throws rather than return null.
                if(mListRenwu.get(position).getType().equals("project")){
                    Intent intent=new Intent();
                    intent.setClass(getActivity(), ProjectdetailsActivity.class);
                    intent.putExtra("id",mListRenwu.get(position).getId());
                    startActivity(intent);
                }else {
                    Intent intent=new Intent();
                    intent.setClass(getActivity(), SanfangdetailsActivity.class);
                    intent.putExtra("id",mListRenwu.get(position).getId());
                    startActivity(intent);
                }


            }
        });

        // Opens ChooseallActivity with no extras.
        ivHomeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(getActivity(), ChooseallActivity.class);
                startActivity(intent);
            }
        });
        // The three icon handlers share ChoosethreetypeActivity and differ only in their extras:
        // ivHomeTime sends type "1", ivHomeLingdang sends "2" and ivHomeJinggao sends "3", each
        // with its own title text.
        ivHomeLingdang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(getActivity(), ChoosethreetypeActivity.class);
                intent.putExtra("type","2");
                intent.putExtra("title","已经过期");
                startActivity(intent);
            }
        });
        ivHomeJinggao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(getActivity(), ChoosethreetypeActivity.class);
                intent.putExtra("type","3");
                intent.putExtra("title","过期很久");
                startActivity(intent);
            }
        });
        ivHomeTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(getActivity(), ChoosethreetypeActivity.class);
                intent.putExtra("type","1");
                intent.putExtra("title","即将过期");
                startActivity(intent);
            }
        });

        // The Unbinder kept here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Sends a multipart POST signed with the current time and handles the JSON answer on success
     * or error. Tagging the request with this fragment lets onDestroyView cancel it.
     */
    private void initData() {
        String time = String.valueOf(System.currentTimeMillis());
        // The timestamp is the current time in milliseconds as a string. The sign is the MD5 of
        // that timestamp with Constant.MD5STRING appended, so a time of "1000" is signed as
        // MD5("1000" + MD5STRING). The uid comes from shared data and is an empty string when none
        // is stored.
        OkGo.<String>post("http://app.example/api/index/index.html")
                .tag(this)
                .params("timestemp", time)//参数
                .params("sign", BaseUtils.getMD5(time + Constant.MD5STRING))
                .params("uid", ShareDataUtils.getString(getActivity(), "uid", ""))
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        try {
                            // The lists are recreated before parsing starts. If a JSONException is
                            // thrown partway, they hold only the rows added so far, and no new
                            // adapter is set for the list that failed.
                            mListRenwu=new ArrayList<>();
                            mListDiqu=new ArrayList<>();
                            JSONObject jsonObject=new JSONObject(json);
                            // getInt throws a JSONException when "code" is missing or not numeric,
                            // and the catch below then only prints the stack trace.
                            if(jsonObject.getInt("code")==200){
                                // getString returns a nested object or array as its JSON text,
                                // which is why each one is parsed again on the next line.
                                String data=jsonObject.getString("data");
                                JSONObject jsonData=new JSONObject(data);
                                String globalinfo=jsonData.getString("globalinfo");
                                JSONObject jsonglobalinfo=new JSONObject(globalinfo);
                                String totalcount=jsonglobalinfo.getString("totalcount");
                                String jijiangdaoqi=jsonglobalinfo.getString("jijiangdaoqi");
                                String yijindaoqi=jsonglobalinfo.getString("yijindaoqi");
                                String daoqihenjiu=jsonglobalinfo.getString("daoqihenjiu");
                                tvTitle1.setText(totalcount);
                                tvTitle2.setText(jijiangdaoqi);
                                tvTitle3.setText(yijindaoqi);
                                tvTitle4.setText(daoqihenjiu);
                                String cityListInfo=jsonData.getString("cityListInfo");
                                JSONArray jsonArraycityListInfo=new JSONArray(cityListInfo);
                                // Both branches build the same adapter, so an empty array still
                                // replaces any earlier adapter with an empty one.
                                if(jsonArraycityListInfo.length()>0){
                                    for (int i = 0; i < jsonArraycityListInfo.length(); i++) {
                                        JSONObject jsonObject1 = (JSONObject) jsonArraycityListInfo.get(i);
                                        DiquBean diquBean=new DiquBean();
                                        diquBean.setId(jsonObject1.getString("cityid"));
                                        diquBean.setmDiquName(jsonObject1.getString("name"));
                                        diquBean.setmDiquNum(jsonObject1.getString("number"));
                                        mListDiqu.add(diquBean);
                                    }
                                    diquAdapter = new DiquAdapter(getActivity(), mListDiqu);
                                    lvDiqu.setAdapter(diquAdapter);
                                }else{
                                    diquAdapter = new DiquAdapter(getActivity(), mListDiqu);
                                    lvDiqu.setAdapter(diquAdapter);
                                }
                                String jobinfo=jsonData.getString("jobinfo");
                                JSONArray jsonArrayjobinfo=new JSONArray(jobinfo);
                                if(jsonArrayjobinfo.length()>0){
                                    for (int i = 0; i < jsonArrayjobinfo.length(); i++) {
                                        JSONObject jsonObject1 = (JSONObject) jsonArrayjobinfo.get(i);
                                        RenwuBean renwuBean=new RenwuBean();
                                        renwuBean.setId(jsonObject1.getString("id"));
                                        renwuBean.setName(jsonObject1.getString("name"));
                                        renwuBean.setType(jsonObject1.getString("type"));
                                        // The task's time column takes the "yanqi" field.
                                        renwuBean.setTime(jsonObject1.getString("yanqi"));
                                        mListRenwu.add(renwuBean);
                                    }
                                    renwuAdapter = new RenwuAdapter(getActivity(), mListRenwu);
                                    lvRenwu.setAdapter(renwuAdapter);
                                }else{
                                    renwuAdapter = new RenwuAdapter(getActivity(), mListRenwu);
                                    lvRenwu.setAdapter(renwuAdapter);
                                }




                            } else {
                                // Any code other than 200 shows the server's "msg" text as a
                                // toast, and the labels and lists keep whatever they showed
                                // before.
                                BaseUtils.toast(getActivity(),jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A parse failure is only printed, so labels set before the failing
                            // field keep their new values.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network or HTTP failure, the response message is shown as a toast
                        // and the views are left unchanged.
                        BaseUtils.toast(getActivity(), response.message());
                    }


                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the request that onCreateView started, so its answer never reaches the views, and releases the
        // ButterKnife bindings made there.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }
}
