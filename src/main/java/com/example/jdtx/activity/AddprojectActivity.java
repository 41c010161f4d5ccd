/*
 * Builds a project-creation form and posts it to the server. On start, initData downloads a
 * category tree of up to four levels into Type1Bean, Type2Bean, Type3Bean and Type456Bean objects.
 * Each category row opens AddprojectTypeActivity with the children of the level above, and the
 * city and member rows open their own pickers. onActivityResult stores each choice in a per-level
 * holder field and in listAllCommit, clears the levels below it, and shows or hides the rows that
 * follow, with a slide animation for the coordinator and designer rows. The submit handler checks
 * the fields in a fixed order, turns each bean in listAllCommit into one request parameter, and
 * closes the screen when the reply code is "200".
 */
package com.example.jdtx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.jdtx.R;
import com.example.jdtx.base.Constant;
import com.example.jdtx.bean.Type1Bean;
import com.example.jdtx.bean.Type2Bean;
import com.example.jdtx.bean.Type3Bean;
import com.example.jdtx.bean.Type456Bean;
import com.example.jdtx.callback.StringDialogCallback;
import com.example.jdtx.utils.BaseUtils;
import com.example.jdtx.utils.ShareDataUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建项目
 */
public class AddprojectActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    @BindView(R.id.et_xiangmuname)
    EditText etXiangmuname;
    @BindView(R.id.et_changjia)
    EditText etChangjia;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.ll_type1)
    RelativeLayout llType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.ll_type2)
    RelativeLayout llType2;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.ll_type3)
    RelativeLayout llType3;
    @BindView(R.id.tv_type4)
    TextView tvType4;
    @BindView(R.id.ll_type4)
    RelativeLayout llType4;
    @BindView(R.id.tv_type5)
    TextView tvType5;
    @BindView(R.id.ll_type5)
    RelativeLayout llType5;
    @BindView(R.id.tv_type6)
    TextView tvType6;
    @BindView(R.id.ll_type6)
    RelativeLayout llType6;
    @BindView(R.id.tv_type7)
    TextView tvType7;
    @BindView(R.id.ll_type7)
    RelativeLayout llType7;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_jiantou1)
    ImageView ivJiantou1;
    @BindView(R.id.iv_jiantou2)
    ImageView ivJiantou2;
    @BindView(R.id.iv_jiantou3)
    ImageView ivJiantou3;
    /**
     * Read only when the level-3 label is not "项目类别3：设备安装". When checked, it adds yiliu=1 to the
     * request.
     */
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_type6time)
    TextView tvType6time;
    @BindView(R.id.ll_type6time)
    RelativeLayout llType6time;
    @BindView(R.id.tv_type7time)
    TextView tvType7time;
    @BindView(R.id.ll_type7time)
    RelativeLayout llType7time;
    /**
     * Free-text category input, shown only when the chosen level-1 category has no children. A
     * non-empty value is sent as the type7 parameter.
     */
    @BindView(R.id.et_type)
    EditText etType;
    @BindView(R.id.ll_type1_et_view)
    View llType1EtView;
    @BindView(R.id.ll_type1_et)
    LinearLayout llType1Et;
    @BindView(R.id.ll_type2_view)
    View llType2View;
    @BindView(R.id.ll_type3_view)
    View llType3View;
    @BindView(R.id.ll_type4_view)
    View llType4View;
    @BindView(R.id.ll_type5_view)
    View llType5View;
    @BindView(R.id.ll_type6_view)
    View llType6View;
    @BindView(R.id.ll_type7_view)
    View llType7View;
    @BindView(R.id.ll_type6time_view)
    View llType6timeView;
    @BindView(R.id.ll_type7time_view)
    View llType7timeView;

    /**
     * Root of the category tree built by initData. It is created empty before the request goes
     * out, so opening the level-1 picker before the response arrives passes an empty list.
     */
    private List<Type1Bean> list;
    /**
     * Beans chosen so far, at most one per level. Each bean becomes one request parameter named by
     * its type and carrying its value. Choosing a new bean at a level removes that level's old
     * bean and the beans below it.
     */
    private List<Type1Bean> listAllCommit = new ArrayList<>();
    /**
     * Current choice at each category level. The clicks on the next level down read their child
     * lists from these holders, and onActivityResult compares their values to detect a change. The
     * code treats an empty value as nothing chosen at that level.
     */
    private Type1Bean type1BeanLinshi=new Type1Bean();
    private Type2Bean type2BeanLinshi=new Type2Bean();
    private Type3Bean type3BeanLinshi=new Type3Bean();
    private Type456Bean type456BeanLinshi=new Type456Bean();
    /**
     * City id taken from the city picker's getType(). It is passed to both member pickers and must
     * be non-empty before submitting.
     */
    private String cityId="";
    /**
     * Member ids from the two MemberActivity pickers. They are cleared when the city changes or
     * when the coordinator and designer rows slide out.
     */
    private String xietiaoId="";
    private String shejiId="";
    /**
     * Dates from the time pickers in yyyy-MM-dd form. A city change does not clear them, but the
     * slide-out animation end does.
     */
    private String xietiaoTime="";
    private String shejiTime="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addproject);
        ButterKnife.bind(this);
        initData();
        //返回
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the level-1 picker with the whole tree. The result comes back under
        // TYPE1REQUESTCODE with the chosen bean under "typeobject".
        llType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(AddprojectActivity.this,AddprojectTypeActivity.class);
                intent.putExtra("list",(Serializable) list);
                startActivityForResult(intent,Constant.TYPE1REQUESTCODE);
            }
        });
        // Passes the children of the level-1 bean now held. The level-3 and level-4 clicks below
        // follow the same pattern, one level further down each time.
        llType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(AddprojectActivity.this,AddprojectTypeActivity.class);
                intent.putExtra("list",(Serializable) type1BeanLinshi.getList());
                startActivityForResult(intent,Constant.TYPE2REQUESTCODE);
            }
        });
        llType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(AddprojectActivity.this,AddprojectTypeActivity.class);
                intent.putExtra("list",(Serializable) type2BeanLinshi.getList2());
                startActivityForResult(intent,Constant.TYPE3REQUESTCODE);
            }
        });
        llType4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(AddprojectActivity.this,AddprojectTypeActivity.class);
                intent.putExtra("list",(Serializable) type3BeanLinshi.getList3());
                startActivityForResult(intent,Constant.TYPE4REQUESTCODE);
            }
        });
        // The city picker gets no extras. Its result bean carries the city id in getType() and the
        // display name in getText().
        llType5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(AddprojectActivity.this,CitylistActivity.class);
                startActivityForResult(intent,Constant.TYPE5REQUESTCODE);
            }
        });
        // Both member pickers receive the current cityId, which is empty if no city has been
        // chosen. The coordinator picker gets mMemberId "3" and the designer picker gets "4".
        llType6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(AddprojectActivity.this,MemberActivity.class);
                intent.putExtra("mMemberId","3");
                intent.putExtra("mCityId",cityId);
                startActivityForResult(intent,Constant.TYPE6REQUESTCODE);
            }
        });
        llType7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(AddprojectActivity.this,MemberActivity.class);
                intent.putExtra("mMemberId","4");
                intent.putExtra("mCityId",cityId);
                startActivityForResult(intent,Constant.TYPE7REQUESTCODE);
            }
        });
        // Each tap builds a new picker. The chosen date is formatted once for the label and once
        // for the stored value.
        llType6time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerView pvTime = new TimePickerBuilder(AddprojectActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvType6time.setText("协调人员时间："+getTime(date));
                        xietiaoTime=getTime(date);
                    }
                }).build();
                pvTime.show();
            }
        });
        llType7time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerView pvTime = new TimePickerBuilder(AddprojectActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvType7time.setText("设计人员时间："+getTime(date));
                        shejiTime=getTime(date);
                    }
                }).build();
                pvTime.show();
            }
        });
        // Checks run in this order: name, manufacturer, at least one category, then city. Only the
        // first failure is shown as a toast.
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(etXiangmuname.getText().toString().equals("")){
                    BaseUtils.toast(AddprojectActivity.this,"项目名称不能为空");
                }else if(etChangjia.getText().toString().equals("")){
                    BaseUtils.toast(AddprojectActivity.this,"厂家不能为空");
                }else if(listAllCommit.size()<1){
                    BaseUtils.toast(AddprojectActivity.this,"项目类别不能为空");
                }else if(cityId.equals("")){
                    BaseUtils.toast(AddprojectActivity.this,"城市不能为空");
                }else{
                    // The four member and date checks are skipped only when the level-3 label
                    // reads exactly "项目类别3：设备安装". That is also the case in which llType6 is
                    // hidden.
                    if(!tvType3.getText().toString().equals("项目类别3：设备安装")){
                        if(xietiaoId.equals("")){
                            BaseUtils.toast(AddprojectActivity.this,"协调人员不能为空");
                            return;
                        }
                        if(xietiaoTime.equals("")){
                            BaseUtils.toast(AddprojectActivity.this,"协调人员时间不能为空");
                            return;
                        }
                        if(shejiId.equals("")){
                            BaseUtils.toast(AddprojectActivity.this,"设计人员不能为空");
                            return;
                        }
                        if(shejiTime.equals("")){
                            BaseUtils.toast(AddprojectActivity.this,"设计人员时间不能为空");
                            return;
                        }
                    }
                    HttpParams httpParams=new HttpParams();
                    // The request is signed with the MD5 of the current millisecond timestamp
                    // followed by Constant.MD5STRING. The same timestamp is sent as timestemp so
                    // the server can check the sign.
                    String timestamp=String.valueOf(System.currentTimeMillis());
                    httpParams.put("uid",ShareDataUtils.getString(AddprojectActivity.this,"uid",""));
                    httpParams.put("timestemp",timestamp);
                    httpParams.put("sign",BaseUtils.getMD5(timestamp+Constant.MD5STRING));
                    httpParams.put("pname",etXiangmuname.getText().toString());
                    httpParams.put("changjia",etChangjia.getText().toString());
                    // With levels 1 to 3 chosen, the list holds three beans, so three parameters
                    // are added here, each named by its bean's getType().
                    for(int i=0;i<listAllCommit.size();i++){
                        httpParams.put(listAllCommit.get(i).getType(),listAllCommit.get(i).getValue());
                    }
                    httpParams.put("pcityid",cityId);
                    // Member ids and dates are sent under the same condition that relaxed the
                    // checks above. So a project at the install category carries no xtUser,
                    // sjUser, date1 or date2.
                    if(!tvType3.getText().toString().equals("项目类别3：设备安装")){
                        httpParams.put("xtUser",xietiaoId);
                        httpParams.put("date1",xietiaoTime);
                        httpParams.put("sjUser",shejiId);
                        httpParams.put("date2",shejiTime);
                        if(checkbox.isChecked()){
                            httpParams.put("yiliu","1");
                        }
                    }
                    // Blank text adds no type7 parameter. The text is cleared whenever a level-1
                    // category with children is chosen.
                    if(!etType.getText().toString().equals("")){
                        httpParams.put("type7",etType.getText().toString());
                    }
                    // The tag ties the request to this activity. StringDialogCallback is given the
                    // activity as its context.
                    OkGo.<String>post("http://pm.example/api/project/create.html")
                            .tag(this)
                            .params(httpParams)
                            .execute(new StringDialogCallback(AddprojectActivity.this) {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String json=response.body();
                                    try {
                                        JSONObject jsonObject1=new JSONObject(json);
                                        // The code is compared as a string, so "200" succeeds and
                                        // the screen closes. Any other code shows the server's msg
                                        // and keeps the form open. Unparseable bodies are only
                                        // logged.
                                        if(jsonObject1.getString("code").equals("200")){
                                            BaseUtils.toast(AddprojectActivity.this,"成功创建");
                                            finish();
                                        }else{
                                            BaseUtils.toast(AddprojectActivity.this,jsonObject1.getString("msg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                }
                            });
                }
            }
        });
    }



    /**
     * Formats only the date part with zero padding, so month 3 and day 5 come out as "03" and
     * "05". A new formatter is built on each call.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==Constant.TYPE1REQUESTCODE&&resultCode==Constant.TYPERESULTCODE){
            Type1Bean type1Bean=(Type1Bean) data.getSerializableExtra("typeobject");
            // A different level-1 value starts a fresh listAllCommit holding only the new bean. It
            // also blanks the labels and holders for levels 2 to 4. Picking the same value again
            // keeps the list as it is.
            if(!type1BeanLinshi.getValue().equals(type1Bean.getValue())){
                listAllCommit=new ArrayList<>();
                type1BeanLinshi=type1Bean;
                listAllCommit.add(type1Bean);
                tvType1.setText("项目类别1："+type1Bean.getText());
                tvType2.setText("项目类别2：");
                tvType3.setText("项目类别3：");
                tvType4.setText("项目类别4：");
                type2BeanLinshi=new Type2Bean();
                type3BeanLinshi=new Type3Bean();
                type456BeanLinshi=new Type456Bean();
            }
            // A level-1 category with children shows the level-2 row and hides and clears the
            // free-text input. A category without children does the reverse and resets levels 2 to
            // 4.
            if(type1Bean.getList().size()>0){
                llType2.setVisibility(View.VISIBLE);
                llType1Et.setVisibility(View.GONE);
                llType2View.setVisibility(View.VISIBLE);
                llType1EtView.setVisibility(View.GONE);
                etType.setText("");
            }else{
                llType1EtView.setVisibility(View.VISIBLE);
                llType2View.setVisibility(View.GONE);
                llType3View.setVisibility(View.GONE);
                llType4View.setVisibility(View.GONE);
                llType1Et.setVisibility(View.VISIBLE);
                llType2.setVisibility(View.GONE);
                llType3.setVisibility(View.GONE);
                llType4.setVisibility(View.GONE);
                tvType2.setText("项目类别2：");
                tvType3.setText("项目类别3：");
                tvType4.setText("项目类别4：");
                type2BeanLinshi=new Type2Bean();
                type3BeanLinshi=new Type3Bean();
                type456BeanLinshi=new Type456Bean();
            }
        }else if(requestCode==Constant.TYPE2REQUESTCODE&&resultCode==Constant.TYPERESULTCODE){
            Type2Bean type2Bean=(Type2Bean)data.getSerializableExtra("typeobject");
            // Runs only if the level-2 value changed. When an old level-2 bean exists, it and the
            // level-3 and level-4 beans are removed from listAllCommit before the new one is
            // added. For example, four entries drop to level 1 alone, and the list ends with two.
            if(!type2BeanLinshi.getValue().equals(type2Bean.getValue())){
                if(!type2BeanLinshi.getValue().equals("")){
                    if(type2Bean.getList2().size()==0){
                        if(type3BeanLinshi!=null){
                            listAllCommit.remove(type3BeanLinshi);
                        }
                        if(type456BeanLinshi!=null){
                            listAllCommit.remove(type456BeanLinshi);
                        }
                        listAllCommit.remove(type2BeanLinshi);
                        type2BeanLinshi=type2Bean;
                        listAllCommit.add(type2Bean);
                        tvType2.setText("项目类别2："+type2Bean.getText());
                    }else{
                        listAllCommit.remove(type3BeanLinshi);
                        listAllCommit.remove(type456BeanLinshi);
                        listAllCommit.remove(type2BeanLinshi);
                        type2BeanLinshi=type2Bean;
                        listAllCommit.add(type2Bean);
                        tvType2.setText("项目类别2："+type2Bean.getText());
                        tvType3.setText("项目类别3：");
                        tvType4.setText("项目类别4：");
                        type3BeanLinshi=new Type3Bean();
                        type456BeanLinshi=new Type456Bean();
                    }
                }else{
                    type2BeanLinshi=type2Bean;
                    listAllCommit.add(type2Bean);
                    tvType2.setText("项目类别2："+type2Bean.getText());
                }
            }
            // Level 3 is shown only when the level-2 bean has children. Otherwise levels 3 and 4
            // are hidden and their holders replaced.
            if(type2Bean.getList2().size()>0){
                llType3.setVisibility(View.VISIBLE);
                llType3View.setVisibility(View.VISIBLE);
            }else{
                tvType4.setText("项目类别4：");
                tvType3.setText("项目类别3：");
                llType3.setVisibility(View.GONE);
                llType4.setVisibility(View.GONE);
                llType3View.setVisibility(View.GONE);
                llType4View.setVisibility(View.GONE);
                type3BeanLinshi=new Type3Bean();
                type456BeanLinshi=new Type456Bean();
            }
        }else if(requestCode==Constant.TYPE3REQUESTCODE&&resultCode==Constant.TYPERESULTCODE){
            Type3Bean type3Bean=(Type3Bean)data.getSerializableExtra("typeobject");
            // Same replace-or-append logic as level 2, one level down. An existing level-4 bean is
            // removed with the old level-3 bean.
            if(!type3BeanLinshi.getValue().equals(type3Bean.getValue())){
                if(!type3BeanLinshi.getValue().equals("")){
                    // With the install category, the level-4 holder is not replaced here. The
                    // level-4 row is hidden by the visibility step below.
                    if(type3Bean.getText().equals("设备安装")){
                        if(type456BeanLinshi.getValue().equals("")){
                            listAllCommit.remove(type3BeanLinshi);
                            type3BeanLinshi=type3Bean;
                            listAllCommit.add(type3Bean);
                            tvType3.setText("项目类别3："+type3Bean.getText());
                        }else{
                            listAllCommit.remove(type456BeanLinshi);
                            listAllCommit.remove(type3BeanLinshi);
                            type3BeanLinshi=type3Bean;
                            listAllCommit.add(type3Bean);
                            tvType3.setText("项目类别3："+type3Bean.getText());
                        }
                    }else{
                        listAllCommit.remove(type456BeanLinshi);
                        listAllCommit.remove(type3BeanLinshi);
                        type3BeanLinshi=type3Bean;
                        listAllCommit.add(type3Bean);
                        tvType3.setText("项目类别3："+type3Bean.getText());
                        tvType4.setText("项目类别4：");
                        type456BeanLinshi=new Type456Bean();
                    }
                }else{
                    type3BeanLinshi=type3Bean;
                    listAllCommit.add(type3Bean);
                    tvType3.setText("项目类别3："+type3Bean.getText());
                }
            }
            // When the level-3 bean has children, the install category hides level 4 and llType6.
            // Any other category shows level 4 and slides the coordinator and designer rows in.
            if(type3Bean.getList3().size()>0){
                if(type3Bean.getText().equals("设备安装")){
                    tvType4.setText("项目类别4：");
                    llType4View.setVisibility(View.GONE);
                    llType4.setVisibility(View.GONE);
                    // Starts the slide_in_left resource animation on llType6 and hides that row in
                    // the same step. Only llType6 is hidden here.
                    llType6.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_left));
                    llType6.setVisibility(View.GONE);
                }else{
                    llType4View.setVisibility(View.VISIBLE);
                    llType4.setVisibility(View.VISIBLE);
                    // Moves from one full width to the left (-1 relative to self) back to the
                    // view's own position over 800 ms.
                    TranslateAnimation translateAnimation1 =new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, -1f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0f);
                    translateAnimation1.setDuration(800);
                    // The start and end callbacks both make all eight coordinator, designer and
                    // date views visible.
                    translateAnimation1.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            llType6.setVisibility(View.VISIBLE);
                            llType7.setVisibility(View.VISIBLE);
                            llType6time.setVisibility(View.VISIBLE);
                            llType7time.setVisibility(View.VISIBLE);
                            llType6View.setVisibility(View.VISIBLE);
                            llType7View.setVisibility(View.VISIBLE);
                            llType6timeView.setVisibility(View.VISIBLE);
                            llType7timeView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            llType6.setVisibility(View.VISIBLE);
                            llType7.setVisibility(View.VISIBLE);
                            llType6time.setVisibility(View.VISIBLE);
                            llType7time.setVisibility(View.VISIBLE);
                            llType6View.setVisibility(View.VISIBLE);
                            llType7View.setVisibility(View.VISIBLE);
                            llType6timeView.setVisibility(View.VISIBLE);
                            llType7timeView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // The animation is attached only while the date row is gone, so choosing
                    // another level-3 bean while the rows are showing does not slide them in
                    // again.
                    if(llType6time.getVisibility()==View.GONE) {
                        llType6.setAnimation(translateAnimation1);
                        llType7.setAnimation(translateAnimation1);
                        llType6time.setAnimation(translateAnimation1);
                        llType7time.setAnimation(translateAnimation1);
                        llType6View.setAnimation(translateAnimation1);
                        llType7View.setAnimation(translateAnimation1);
                        llType6timeView.setAnimation(translateAnimation1);
                        llType7timeView.setAnimation(translateAnimation1);
                    }
                }
            }else{
                // Level 3 without children drops the level-4 choice and slides the coordinator and
                // designer rows out to the left over 800 ms.
                type456BeanLinshi=new Type456Bean();
                tvType4.setText("项目类别4：");
                llType4.setVisibility(View.GONE);
                llType4View.setVisibility(View.GONE);
                TranslateAnimation translateAnimation =new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                        TranslateAnimation.RELATIVE_TO_SELF, -1f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0f);
                translateAnimation.setDuration(800);
                // The views stay visible while sliding. When the animation ends, they are hidden
                // and their labels, member ids and dates are cleared, so old values cannot be
                // submitted.
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        llType6.setVisibility(View.VISIBLE);
                        llType7.setVisibility(View.VISIBLE);
                        llType6time.setVisibility(View.VISIBLE);
                        llType7time.setVisibility(View.VISIBLE);
                        llType6View.setVisibility(View.VISIBLE);
                        llType7View.setVisibility(View.VISIBLE);
                        llType6timeView.setVisibility(View.VISIBLE);
                        llType7timeView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        llType6.setVisibility(View.GONE);
                        llType7.setVisibility(View.GONE);
                        llType6time.setVisibility(View.GONE);
                        llType7time.setVisibility(View.GONE);
                        llType6View.setVisibility(View.GONE);
                        llType7View.setVisibility(View.GONE);
                        llType6timeView.setVisibility(View.GONE);
                        llType7timeView.setVisibility(View.GONE);
                        tvType6.setText("协调人员：");
                        tvType7.setText("设计人员：");
                        tvType6time.setText("协调人员时间：");
                        tvType7time.setText("设计人员时间：");
                        xietiaoId="";
                        shejiId="";
                        xietiaoTime="";
                        shejiTime="";
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                llType6.setAnimation(translateAnimation);
                llType7.setAnimation(translateAnimation);
                llType6time.setAnimation(translateAnimation);
                llType7time.setAnimation(translateAnimation);
                llType6View.setAnimation(translateAnimation);
                llType7View.setAnimation(translateAnimation);
                llType6timeView.setAnimation(translateAnimation);
                llType7timeView.setAnimation(translateAnimation);
            }
        }else if(requestCode==Constant.TYPE4REQUESTCODE&&resultCode==Constant.TYPERESULTCODE){
            Type456Bean type456Bean=(Type456Bean)data.getSerializableExtra("typeobject");
            // Replaces the old level-4 bean in listAllCommit when one exists, otherwise appends.
            // Picking the same value again changes nothing.
            if(!type456BeanLinshi.getValue().equals(type456Bean.getValue())){
                if(!type456BeanLinshi.getValue().equals("")){
                    listAllCommit.remove(type456BeanLinshi);
                    type456BeanLinshi=type456Bean;
                    listAllCommit.add(type456Bean);
                    tvType4.setText("项目类别4："+type456Bean.getText());
                }else{
                    type456BeanLinshi=type456Bean;
                    listAllCommit.add(type456Bean);
                    tvType4.setText("项目类别4："+type456Bean.getText());
                }
            }
        }else if(requestCode==Constant.TYPE5REQUESTCODE&&resultCode==Constant.TYPERESULTCODE){
            Type1Bean typeBean=(Type1Bean)data.getSerializableExtra("typeobject");
            tvType5.setText("城市："+typeBean.getText());
            // Member lists are requested per city, so a different city id clears both chosen
            // members. The chosen dates are kept.
            if(!cityId.equals(typeBean.getType())){
                tvType6.setText("协调人员：");
                xietiaoId="";
                tvType7.setText("设计人员：");
                shejiId="";
            }
            cityId=typeBean.getType();
        }else if(requestCode==Constant.TYPE6REQUESTCODE&&resultCode==Constant.TYPERESULTCODE){
            // The coordinator and designer results both keep the member id from getType() and show
            // getText() in the label.
            Type1Bean typeBean=(Type1Bean)data.getSerializableExtra("typeobject");
            tvType6.setText("协调人员："+typeBean.getText());
            xietiaoId=typeBean.getType();
        }else if(requestCode==Constant.TYPE7REQUESTCODE&&resultCode==Constant.TYPERESULTCODE){
            Type1Bean typeBean=(Type1Bean)data.getSerializableExtra("typeobject");
            tvType7.setText("设计人员："+typeBean.getText());
            shejiId=typeBean.getType();
        }
    }

    /**
     * Downloads the category tree, signed the same way as the submit request. Each node's name,
     * value and text become the bean's type, value and text.
     */
    private void initData() {
        String timestamp=String.valueOf(System.currentTimeMillis());
        list=new ArrayList<>();
        OkGo.<String>post("http://pm.example/api/project/category.html")
                .tag(this)
                .params("timestemp",timestamp)
                .params("sign",BaseUtils.getMD5(timestamp+Constant.MD5STRING))
                .execute(new StringDialogCallback(AddprojectActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json=response.body();
                        try {
                            JSONObject jsonObjectall=new JSONObject(json);
                            String data=jsonObjectall.getString("data");
                            JSONArray jsonArray=new JSONArray(data);
                            // An empty data array leaves list empty. A JSON error partway through
                            // keeps the level-1 beans added before it.
                            if(jsonArray.length()>0){
                                for(int i=0;i<jsonArray.length();i++){
                                    JSONObject jsonType1=(JSONObject)jsonArray.get(i);
                                    Type1Bean type1Bean=new Type1Bean();
                                    type1Bean.setType(jsonType1.getString("name"));
                                    type1Bean.setValue(jsonType1.getString("value"));
                                    type1Bean.setText(jsonType1.getString("text"));
                                    // optString returns "" for a missing sub, so a node without
                                    // sub, or with an empty sub, is stored as a leaf without a
                                    // child list. Otherwise sub is parsed as a JSON array of
                                    // children.
                                    if(jsonType1.optString("sub").equals("")){
                                        list.add(type1Bean);
                                    }else{
                                        List<Type2Bean> listtype2=new ArrayList<>();
                                        JSONArray jsonArraytype2=new JSONArray(jsonType1.getString("sub"));
                                        for(int j=0;j<jsonArraytype2.length();j++){
                                            JSONObject jsonType2=(JSONObject)jsonArraytype2.get(j);
                                            Type2Bean type2Bean=new Type2Bean();
                                            type2Bean.setType(jsonType2.getString("name"));
                                            type2Bean.setValue(jsonType2.getString("value"));
                                            type2Bean.setText(jsonType2.getString("text"));
                                            // Level-2 nodes get the same leaf-or-children test.
                                            // Their children become Type3Bean entries set through
                                            // setList2.
                                            if(jsonType2.optString("sub").equals("")){
                                                listtype2.add(type2Bean);
                                            }else{
                                                List<Type3Bean> listtype3=new ArrayList<>();
                                                JSONArray jsonArraytype3=new JSONArray(jsonType2.getString("sub"));
                                                for(int k=0;k<jsonArraytype3.length();k++){
                                                    Type3Bean type3Bean=new Type3Bean();
                                                    JSONObject jsonType3=(JSONObject)jsonArraytype3.get(k);
                                                    type3Bean.setType(jsonType3.getString("name"));
                                                    type3Bean.setValue(jsonType3.getString("value"));
                                                    type3Bean.setText(jsonType3.getString("text"));
                                                    // Level-3 nodes with sub get Type456Bean children
                                                    // through setList3. Level-4 nodes are always stored
                                                    // as leaves, and their sub is never read.
                                                    if(jsonType3.optString("sub").equals("")){
                                                        listtype3.add(type3Bean);
                                                    }else{
                                                        List<Type456Bean> listtype456=new ArrayList<>();
                                                        JSONArray jsonArraytype456=new JSONArray(jsonType3.getString("sub"));
                                                        for(int l=0;l<jsonArraytype456.length();l++){
                                                            Type456Bean type456Bean=new Type456Bean();
                                                            JSONObject jsonType456=(JSONObject)jsonArraytype456.get(l);
                                                            type456Bean.setType(jsonType456.getString("name"));
                                                            type456Bean.setValue(jsonType456.getString("value"));
                                                            type456Bean.setText(jsonType456.getString("text"));
                                                            listtype456.add(type456Bean);
                                                        }
                                                        type3Bean.setList3(listtype456);
                                                        listtype3.add(type3Bean);
                                                    }
                                                }
                                                type2Bean.setList2(listtype3);
                                                listtype2.add(type2Bean);
                                            }
                                        }
                                        // The child list is attached before the parent is added,
                                        // so list holds each level-1 bean with its subtree
                                        // complete.
                                        type1Bean.setList(listtype2);
                                        list.add(type1Bean);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}
