/*
 * Shows one project's details and the form for its next workflow step, then submits that form.
 * onCreate requests the project detail and turns it into a list whose first row is the project and
 * whose later rows are its steps. Tapping a row opens ProjectdetailsTypeActivity with that row's
 * fields. Once the detail parses, getNextForm requests the step form and appends one generated row
 * per item to llAll, tagging each row with the item's field name. The submit buttons walk those
 * rows by tag, check them against listCommit and post the values, while takeSuccess uploads picked
 * images and records the returned file names on the matching listCommit bean.
 */
package com.example.jdtx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.example.jdtx.R;
import com.example.jdtx.adapter.ProjectdetailAdapter;
import com.example.jdtx.base.Constant;
import com.example.jdtx.bean.ProjectCommitBean;
import com.example.jdtx.bean.ProjectdetailsBean;
import com.example.jdtx.bean.ProjectdetailsTypeBean;
import com.example.jdtx.bean.UsertypeBean;
import com.example.jdtx.utils.BaseUtils;
import com.example.jdtx.utils.ShareDataUtils;
import com.example.jdtx.view.MyListView;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//项目详情
public class ProjectdetailsActivity extends TakePhotoActivity {
    /**
     * Back button area; its click handler only finishes the activity.
     */
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Step list: row 0 is the project itself, rows 1 and up are its steps, all taken from the
     * field list.
     */
    @BindView(R.id.lv_projectdetails)
    MyListView lvProjectdetails;
    private ProjectdetailAdapter projectdetailAdapter;
    /**
     * Filled once by the detail response: index 0 holds the project bean and each later index
     * holds one step bean with its own field list, so a list position maps straight to a bean.
     */
    private List<ProjectdetailsBean> list = new ArrayList<>();
    /**
     * Container for the generated form: a header, then one row per form item, then the submit
     * buttons. Each item row carries its field name as its view tag, and that tag is how submit
     * and takeSuccess find rows again.
     */
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    /**
     * Form item definitions in server order. Items that follow a radio item get the radio marker
     * appended to their name, so each name equals the tag of the row built for it; file items also
     * collect uploaded file names here.
     */
    private List<ProjectCommitBean> listCommit = new ArrayList<>();
    /**
     * Tag of the upload row whose button was tapped last; takeSuccess compares row tags against it
     * to decide which row receives the picked image.
     */
    private String imageTag = "";
    private String projectId = "";
    /**
     * Submit button definitions; each bean keeps the button's name in name and the value to post
     * in type.
     */
    private List<ProjectCommitBean> listButton = new ArrayList<>();
    /**
     * Empty until the first radio item is read, then set to a '|'-prefixed marker followed by that
     * radio's name. It is replaced by each later radio and never cleared, so every non-radio item
     * after a radio is tied to the most recent one.
     */
    private String behindRadiobutton = "";
    /**
     * Step name from the form response; it is sent back unchanged with the submit request.
     */
    private String stepname;
    /**
     * Compression settings, rebuilt on every upload tap before the gallery opens.
     */
    CompressConfig config;
    /**
     * Value read from the form response and echoed back as a parameter on submit.
     */
    private String currentUserNeed;


    /**
     * Binds the views, wires the back button and row clicks, then starts the detail request that
     * leads on to the form request.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projectdetails);
        ButterKnife.bind(this);
        // The form area stays hidden until getNextForm's response handler makes it visible. If the
        // detail request fails or does not parse, the form is never requested and the area stays
        // hidden.
        llAll.setVisibility(View.INVISIBLE);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Project id from the launching intent; it is kept in projectId because the upload and
        // submit requests need it later.
        final String id = getIntent().getStringExtra("id");
        projectId = id;
        // Every request here is signed the same way: sign is the MD5 of this millisecond timestamp
        // followed by Constant.MD5STRING, and the timestamp itself goes under the key "timestemp".
        String timestamp = String.valueOf(System.currentTimeMillis());
        lvProjectdetails.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the project, which has no field list of its own, so five read-only text
                // fields are built from the project bean, each with needred "0".
                if (position == 0) {
                    Intent intent = new Intent();
                    intent.setClass(ProjectdetailsActivity.this, ProjectdetailsTypeActivity.class);
                    // This local list hides the field of the same name, which is why the values
                    // below are read through ProjectdetailsActivity.this.list.
                    List<ProjectdetailsTypeBean> list = new ArrayList<>();
                    ProjectdetailsTypeBean projectdetailsTypeBean = new ProjectdetailsTypeBean();
                    projectdetailsTypeBean.setLabel("项目名称");
                    projectdetailsTypeBean.setType("text");
                    projectdetailsTypeBean.setValue(ProjectdetailsActivity.this.list.get(0).getTitle());
                    projectdetailsTypeBean.setNeedred("0");
                    list.add(projectdetailsTypeBean);
                    ProjectdetailsTypeBean projectdetailsTypeBean1 = new ProjectdetailsTypeBean();
                    projectdetailsTypeBean1.setLabel("项目编码");
                    projectdetailsTypeBean1.setType("text");
                    projectdetailsTypeBean1.setValue(ProjectdetailsActivity.this.list.get(0).getCode());
                    projectdetailsTypeBean1.setNeedred("0");
                    list.add(projectdetailsTypeBean1);
                    ProjectdetailsTypeBean projectdetailsTypeBean2 = new ProjectdetailsTypeBean();
                    projectdetailsTypeBean2.setLabel("所在城市");
                    projectdetailsTypeBean2.setType("text");
                    projectdetailsTypeBean2.setValue(ProjectdetailsActivity.this.list.get(0).getCityname());
                    projectdetailsTypeBean2.setNeedred("0");
                    list.add(projectdetailsTypeBean2);
                    ProjectdetailsTypeBean projectdetailsTypeBean3 = new ProjectdetailsTypeBean();
                    projectdetailsTypeBean3.setLabel("项目类别");
                    projectdetailsTypeBean3.setType("text");
                    projectdetailsTypeBean3.setValue(ProjectdetailsActivity.this.list.get(0).getCategory());
                    projectdetailsTypeBean3.setNeedred("0");
                    list.add(projectdetailsTypeBean3);
                    ProjectdetailsTypeBean projectdetailsTypeBean4 = new ProjectdetailsTypeBean();
                    projectdetailsTypeBean4.setLabel("厂家");
                    projectdetailsTypeBean4.setType("text");
                    projectdetailsTypeBean4.setValue(ProjectdetailsActivity.this.list.get(0).getChangjia());
                    projectdetailsTypeBean4.setNeedred("0");
                    list.add(projectdetailsTypeBean4);
                    // The ArrayList is passed as a Serializable extra together with the row
                    // position as a string.
                    intent.putExtra("list", (Serializable) list);
                    intent.putExtra("position", "0");
                    startActivity(intent);
                }
                // A step row passes its own field list. Here `list` means the field again, because
                // the local list exists only inside the position-0 block.
                if (position > 0) {
                    Intent intent = new Intent();
                    intent.setClass(ProjectdetailsActivity.this, ProjectdetailsTypeActivity.class);
                    intent.putExtra("list", (Serializable) list.get(position).getList());
                    intent.putExtra("position", position + "");
                    startActivity(intent);
                }

            }
        });
        // Tagged with the activity so onDestroy can cancel it if the screen closes before the
        // response arrives.
        OkGo.<String>get("http://pm.company.example/api/project/apiprojectdetail.html").tag(this)
                .params("timestemp", timestamp)
                .params("sign", BaseUtils.getMD5(timestamp + Constant.MD5STRING))
                .params("uid", ShareDataUtils.getString(ProjectdetailsActivity.this, "uid", ""))
                .params("projectid", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String code = jsonObject.getString("code");
                            // Only code "500" is treated as an error and shows the server message.
                            // Any other code is parsed as success, and a missing key throws
                            // JSONException, which is handled below.
                            if (code.equals("500")) {
                                BaseUtils.toast(ProjectdetailsActivity.this, jsonObject.getString("msg"));
                            } else {
                                // Nested values (data, project, stepInfoArr) are read with
                                // getString and then parsed again as JSON.
                                String data = jsonObject.getString("data");
                                JSONObject jsonObject1 = new JSONObject(data);
                                String project = jsonObject1.getString("project");
                                String stepInfoArr = jsonObject1.getString("stepInfoArr");
                                JSONObject jsonProject = new JSONObject(project);
                                JSONArray jsonStepInfo = new JSONArray(stepInfoArr);
                                ProjectdetailsBean projectdetailsBean = new ProjectdetailsBean();
                                projectdetailsBean.setTitle(jsonProject.getString("name"));
                                projectdetailsBean.setName(jsonProject.getString("username"));
                                projectdetailsBean.setTime(jsonProject.getString("createtime"));
                                projectdetailsBean.setId(jsonProject.getString("id"));
                                projectdetailsBean.setCode(jsonProject.getString("code"));
                                projectdetailsBean.setCityname(jsonProject.getString("cityname"));
                                projectdetailsBean.setCategory(jsonProject.getString("category"));
                                projectdetailsBean.setChangjia(jsonProject.getString("changjia"));
                                projectdetailsBean.setStatusDescription(jsonProject.getString("statusDescription"));
                                tvHomeTitle.setText(jsonProject.getString("name"));
                                // Turns "<br>" into newlines so the TextView breaks the status
                                // text across lines; for example "a<br>b" shows as two lines.
                                String statusText = jsonProject.getString("statusDescription").replace("<br>", "\n");
                                tvStatus.setText("项目当前状态:\n" + statusText);
                                // Added before the steps so the project bean is always index 0,
                                // which the item-click handler relies on.
                                list.add(projectdetailsBean);
                                if (jsonStepInfo.length() > 0) {
                                    for (int i = 0; i < jsonStepInfo.length(); i++) {
                                        JSONObject jsonObject2 = (JSONObject) jsonStepInfo.get(i);
                                        String title = jsonObject2.getString("title");
                                        // Each step's title value is itself a JSON object carrying
                                        // title, username and time.
                                        JSONObject jsonObjectProject = new JSONObject(title);
                                        ProjectdetailsBean projectdetailsBean1 = new ProjectdetailsBean();
                                        projectdetailsBean1.setTitle(jsonObjectProject.getString("title"));
                                        projectdetailsBean1.setName(jsonObjectProject.getString("username"));
                                        projectdetailsBean1.setTime(jsonObjectProject.getString("time"));

                                        String detail = jsonObject2.getString("detail");
                                        JSONArray jsonArraydetails = new JSONArray(detail);
                                        // Stays empty when the step has no detail entries, but it
                                        // is still set on the bean, so clicking that row passes an
                                        // empty list.
                                        List<ProjectdetailsTypeBean> listType = new ArrayList<>();
                                        if (jsonArraydetails.length() > 0) {
                                            for (int j = 0; j < jsonArraydetails.length(); j++) {
                                                JSONObject jsonObject3 = (JSONObject) jsonArraydetails.get(j);
                                                ProjectdetailsTypeBean projectdetailsTypeBean = new ProjectdetailsTypeBean();
                                                projectdetailsTypeBean.setLabel(jsonObject3.getString("label"));
                                                projectdetailsTypeBean.setValue(jsonObject3.getString("value"));
                                                projectdetailsTypeBean.setType(jsonObject3.getString("type"));
                                                projectdetailsTypeBean.setNeedred(jsonObject3.getString("needred"));
                                                listType.add(projectdetailsTypeBean);
                                            }
                                        }
                                        projectdetailsBean1.setList(listType);
                                        list.add(projectdetailsBean1);

                                    }
                                }
                                // The adapter is built only after every step is appended, so the
                                // list is shown complete in one go.
                                projectdetailAdapter = new ProjectdetailAdapter(ProjectdetailsActivity.this, list);
                                lvProjectdetails.setAdapter(projectdetailAdapter);
                                // The form request is chained here so it runs only after the
                                // details parsed; the form is therefore built for the same project
                                // id.
                                getNextForm(id);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            BaseUtils.toast(ProjectdetailsActivity.this, "加载失败");
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        BaseUtils.toast(ProjectdetailsActivity.this, "加载失败");
                    }
                });


    }

    //获取下个表单
    private void getNextForm(String id) {
        // Fetches the next step's form definition and builds its rows into llAll in the order the
        // server lists them.
        String timestamp = String.valueOf(System.currentTimeMillis());
        OkGo.<String>get("http://pm.company.example/api/project/apiprojectform.html").tag(this)
                .params("timestemp", timestamp)
                .params("sign", BaseUtils.getMD5(timestamp + Constant.MD5STRING))
                .params("uid", ShareDataUtils.getString(ProjectdetailsActivity.this, "uid", ""))
                .params("projectid", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();

                        try {
                            JSONObject jsonObject = new JSONObject(json);

                            // No result code is checked here: a missing data, title, stepname,
                            // currentUserNeed, item or button key throws, and the catch still
                            // reveals whatever rows were already added.
                            String data = jsonObject.getString("data");
                            JSONObject dataObject = new JSONObject(data);
                            String title = dataObject.getString("title");
                            // Both values are kept in fields because the submit request posts them
                            // back.
                            stepname = dataObject.getString("stepname");
                            currentUserNeed = dataObject.getString("currentUserNeed");

                            // Section header: full width, 40dp tall, blue background, white 16dp
                            // text and 10dp left padding. It has no tag, so the tag-based loops in
                            // submit and takeSuccess skip it.
                            TextView tv = new TextView(ProjectdetailsActivity.this);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                            params.height = BaseUtils.dip2px(ProjectdetailsActivity.this, 40);

                            params.setMargins(0, 0, 0, 0);
                            tv.setBackgroundColor(getResources().getColor(R.color.home_blue));
                            tv.setTextColor(getResources().getColor(R.color.white));
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                            tv.setGravity(Gravity.CENTER_VERTICAL);
                            tv.setPadding(BaseUtils.dip2px(ProjectdetailsActivity.this, 10), 0, 0, 0);
                            tv.setLayoutParams(params);
                            tv.setText(title);
                            llAll.addView(tv);


                            // Each item becomes a ProjectCommitBean in listCommit and, for the
                            // five known types, a matching row in llAll. An item with any other
                            // type is stored but gets no row, so submit never sends it.
                            String item = dataObject.getString("item");
                            JSONArray jsonArrayitem = new JSONArray(item);
                            if (jsonArrayitem.length() > 0) {
                                for (int i = 0; i < jsonArrayitem.length(); i++) {
                                    ProjectCommitBean projectCommitBean = new ProjectCommitBean();
                                    JSONObject jsonObject1 = (JSONObject) jsonArrayitem.get(i);
                                    projectCommitBean.setName(jsonObject1.getString("name"));
                                    projectCommitBean.setType(jsonObject1.getString("type"));
                                    projectCommitBean.setLabel(jsonObject1.getString("label"));
                                    // optString yields "" when "list" is absent, which skips the
                                    // user-option parsing below; addUser turns "" into an empty
                                    // option list.
                                    String listUser = jsonObject1.optString("list");
                                    // For user items the options are parsed into the bean here,
                                    // and addUser parses the same string again to fill the picker.
                                    if (jsonObject1.getString("type").equals("user") && !listUser.equals("")) {
                                        JSONArray jsonArraylistuser = new JSONArray(listUser);
                                        List<UsertypeBean> list = new ArrayList<>();
                                        for (int j = 0; j < jsonArraylistuser.length(); j++) {
                                            JSONObject jsonObject2 = (JSONObject) jsonArraylistuser.get(j);
                                            UsertypeBean usertypeBean = new UsertypeBean();
                                            usertypeBean.setId(jsonObject2.getString("id"));
                                            usertypeBean.setName(jsonObject2.getString("name"));
                                            list.add(usertypeBean);

                                        }
                                        projectCommitBean.setListUser(list);

                                    }

                                    // The bean is stored first. The type branches below then fetch
                                    // it again by loop index and append the current radio marker,
                                    // so its name matches the tag given to the row.
                                    listCommit.add(projectCommitBean);
                                    // Worked case: with items radio "a" then text "b", the text
                                    // row and its bean are both named "b" followed by the marker
                                    // and "a". Submit cuts that back to "b" by splitting on '|',
                                    // and the radio rule hides or shows the row by the "a" ending.
                                    if (jsonObject1.getString("type").equals("text")) {
                                        if (!behindRadiobutton.equals("")) {
                                            ProjectCommitBean pro = listCommit.get(i);
                                            pro.setName(pro.getName() + behindRadiobutton);
                                        }
                                        addRelativeEdittext(jsonObject1.getString("label"), jsonObject1.getString("name") + behindRadiobutton);
                                    }
                                    if (jsonObject1.getString("type").equals("file")) {
                                        if (!behindRadiobutton.equals("")) {
                                            ProjectCommitBean pro = listCommit.get(i);
                                            pro.setName(pro.getName() + behindRadiobutton);
                                        }
                                        addUploadImageviewRelative(jsonObject1.getString("label"), jsonObject1.getString("name") + behindRadiobutton);
                                    }
                                    // A radio row keeps its plain name; only the marker changes,
                                    // and that affects the items after it. With items radio "a",
                                    // date "d1", radio "c", date "d2", the tags are "a",
                                    // d1+marker+"a", "c" and d2+marker+"c".
                                    if (jsonObject1.getString("type").equals("radio")) {
                                        behindRadiobutton = "|slkjdflksjlkdfjlksdf" + jsonObject1.getString("name");
                                        addRadioButton(jsonObject1.getString("label"), jsonObject1.getString("name"));
                                    }
                                    if (jsonObject1.getString("type").equals("date")) {
                                        if (!behindRadiobutton.equals("")) {
                                            ProjectCommitBean pro = listCommit.get(i);
                                            pro.setName(pro.getName() + behindRadiobutton);
                                        }
                                        addDate(jsonObject1.getString("label"), jsonObject1.getString("name") + behindRadiobutton);
                                    }
                                    if (jsonObject1.getString("type").equals("user")) {
                                        if (!behindRadiobutton.equals("")) {
                                            ProjectCommitBean pro = listCommit.get(i);
                                            pro.setName(pro.getName() + behindRadiobutton);
                                        }
                                        addUser(jsonObject1.getString("label"), jsonObject1.getString("name") + behindRadiobutton, listUser);
                                    }


                                }

                            }

                            // Each button stores its "text" as label, its "name" as name and its
                            // "value" as type, then adds a submit button after all the item rows.
                            String button = dataObject.getString("button");
                            JSONArray jsonArraybutton = new JSONArray(button);
                            if (jsonArraybutton.length() > 0) {
                                for (int j = 0; j < jsonArraybutton.length(); j++) {
                                    JSONObject jsonObject1 = (JSONObject) jsonArraybutton.get(j);
                                    ProjectCommitBean projectCommitBean = new ProjectCommitBean();
                                    projectCommitBean.setLabel(jsonObject1.getString("text"));
                                    projectCommitBean.setName(jsonObject1.getString("name"));
                                    projectCommitBean.setType(jsonObject1.getString("value"));
                                    listButton.add(projectCommitBean);
                                    addButtoncommit(jsonObject1.getString("text"), jsonObject1.getString("name"));
                                }

                            }
                            // Revealed only after every row and button exists, so the user never
                            // sees a half-built form on success.
                            llAll.setVisibility(View.VISIBLE);
                        } catch (JSONException e) {
                            llAll.setVisibility(View.VISIBLE);
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    //用户下拉
    private void addUser(String title, final String id, String listUser) throws JSONException {
        // An empty option string becomes "[]", which gives a picker with no entries instead of a
        // parse error.
        JSONArray jsonArraylistuser = new JSONArray(listUser.equals("") ? "[]" : listUser);
        // list and listname are filled in step, so the picker index options1 points to the same
        // user in both.
        final List<UsertypeBean> list = new ArrayList<>();
        List<String> listname = new ArrayList<>();
        for (int j = 0; j < jsonArraylistuser.length(); j++) {
            JSONObject jsonObject2 = (JSONObject) jsonArraylistuser.get(j);
            UsertypeBean usertypeBean = new UsertypeBean();
            usertypeBean.setId(jsonObject2.getString("id"));
            usertypeBean.setName(jsonObject2.getString("name"));
            listname.add(jsonObject2.getString("name"));
            list.add(usertypeBean);

        }
        LayoutInflater mInflater = LayoutInflater.from(this);
        RelativeLayout.LayoutParams paramsLinearlayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsLinearlayout.height = BaseUtils.dip2px(this, 50);
        // Inflated without a parent, so the layout params are set by hand: full width and a fixed
        // height of 50dp.
        RelativeLayout linearLayout = (RelativeLayout) mInflater.inflate(R.layout.type_userlist, null);
        linearLayout.setLayoutParams(paramsLinearlayout);
        // The suffixed field name goes on the row; submit matches this tag to a listCommit name to
        // read the row.
        linearLayout.setTag(id);
        final TextView tv_title = linearLayout.findViewById(R.id.tv_title);
        final TextView tv_choose = linearLayout.findViewById(R.id.tv_choose);
        final TextView tv_id = linearLayout.findViewById(R.id.tv_id);
        tv_title.setText(title);
        // On selection the name goes into tv_choose and the user id becomes the tag of tv_id.
        // Submit checks the text of the row's child at index 1 and posts the tag of the child at
        // index 2, so it relies on those children being tv_choose and tv_id.
        final OptionsPickerView pvUser = new OptionsPickerBuilder(ProjectdetailsActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tv_choose.setText(list.get(options1).getName());
                tv_id.setTag(list.get(options1).getId());
            }
        }).build();
        //用户
        pvUser.setPicker(listname);
        // The picker is built once per row and reused on every tap, so its options stay fixed to
        // this item's list.
        tv_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvUser.show();
            }
        });
        llAll.addView(linearLayout);
    }

    //时间选择按钮
    private void addDate(String title, final String id) {
        // Unlike the other rows this one uses WRAP_CONTENT width, with a fixed height of 50dp.
        LayoutInflater mInflater = LayoutInflater.from(this);
        RelativeLayout.LayoutParams paramsLinearlayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsLinearlayout.height = BaseUtils.dip2px(this, 50);
        RelativeLayout linearLayout = (RelativeLayout) mInflater.inflate(R.layout.type_datebutton, null);
        linearLayout.setLayoutParams(paramsLinearlayout);
        // Tag is the suffixed field name; submit reads the text of the row's child at index 1 as
        // the date value and treats empty text as missing.
        linearLayout.setTag(id);
        final TextView tvTitle = linearLayout.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        final TextView tvDate = linearLayout.findViewById(R.id.tv_type_date);
        ImageView ivDate = linearLayout.findViewById(R.id.iv_click_date);
        // A new time picker is built on each tap of the icon, and the chosen date is written into
        // tvDate in yyyy-MM-dd form.
        ivDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerView pvTime = new TimePickerBuilder(ProjectdetailsActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvDate.setText(getTime(date));
                    }
                }).build();
                pvTime.show();
            }
        });
        llAll.addView(linearLayout);

    }

    //时间格式化
    private String getTime(Date date) {
        // A new formatter is made on every call; the pattern pads month and day to two digits and
        // drops the time of day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Adds a labelled free-text row. Submit casts the row's child at index 1 to EditText, so the
     * layout must keep the input at that index.
     */
    private void addRelativeEdittext(String title, final String id) {
        RelativeLayout relativeEditLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.type_relativeedittext, null);
        RelativeLayout.LayoutParams paramsLinearlayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsLinearlayout.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        relativeEditLayout.setLayoutParams(paramsLinearlayout);
        TextView textView = relativeEditLayout.findViewById(R.id.tv_title);
        // The label gets a trailing colon here, while the other row types show their label
        // unchanged.
        textView.setText(title + ":");
        relativeEditLayout.setTag(id);
        llAll.addView(relativeEditLayout);
    }

    //提交按钮
    private void addButtoncommit(String title, final String id) {
        // Adds one submit button. Its tag is the button name, which the field walk in the click
        // handler also visits but only uses if a listCommit name happens to equal it.
        LayoutInflater mInflater = LayoutInflater.from(this);
        LinearLayout.LayoutParams paramsLinearlayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 10dp margins on all four sides.
        paramsLinearlayout.setMargins(BaseUtils.dip2px(this, 10), BaseUtils.dip2px(this, 10), BaseUtils.dip2px(this, 10), BaseUtils.dip2px(this, 10));
        TextView buttonView = (TextView) mInflater.inflate(R.layout.type_textviewbutton, null);
        buttonView.setTag(id);
        buttonView.setText(title);
        buttonView.setLayoutParams(paramsLinearlayout);
        llAll.addView(buttonView);
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first listButton entry whose name equals this button's name adds name →
                // value, which lets the server tell which button was pressed.
                HttpParams httpParams = new HttpParams();
                for (int i = 0; i < listButton.size(); i++) {
                    if (listButton.get(i).getName().equals(id)) {
                        httpParams.put(id, listButton.get(i).getType());
                        break;
                    }
                }
                // Walks the rows in display order and compares each non-null tag with every
                // listCommit name. A matching bean of type user, date or text is read from its
                // row, and the first visible empty one aborts the whole submit with a toast.
                for (int j = 0; j < llAll.getChildCount(); j++) {
                    final String tag = (String) llAll.getChildAt(j).getTag();
                    if (tag != null) {
                        for (int k = 0; k < listCommit.size(); k++) {

                            if (tag.equals(listCommit.get(k).getName())) {
                                if (listCommit.get(k).getType().equals("user")) {
                                    RelativeLayout linearLayout = (RelativeLayout) llAll.getChildAt(j);
                                    TextView editText = (TextView) linearLayout.getChildAt(1);
                                    TextView editText1 = (TextView) linearLayout.getChildAt(2);
                                    // Rows hidden by a radio are skipped and not sent. A visible
                                    // row with no chosen user stops the submit before any request
                                    // is made.
                                    if (linearLayout.getVisibility() == View.VISIBLE) {
                                        if (editText.getText().toString().equals("")) {
                                            BaseUtils.toast(ProjectdetailsActivity.this, "请填写全部信息");
                                            return;
                                        } else {
                                            // Names that carry a radio marker are cut at the first
                                            // '|' (escaped because split takes a regex) to get the
                                            // field key. For example "b" plus marker and "a" gives
                                            // "b".
                                            if (listCommit.get(k).getName().contains("|")) {
                                                httpParams.put(listCommit.get(k).getName().split("\\|")[0], (String) editText1.getTag());


                                            } else {
                                                httpParams.put(listCommit.get(k).getName(), (String) editText1.getTag());

                                            }

                                        }
                                    }

                                }
                                // Date rows follow the same rules: skipped when hidden, blocking
                                // when empty and visible, and the key is taken from before the
                                // first '|'.
                                if (listCommit.get(k).getType().equals("date")) {
                                    RelativeLayout linearLayout = (RelativeLayout) llAll.getChildAt(j);
                                    TextView editText = (TextView) linearLayout.getChildAt(1);
                                    if (linearLayout.getVisibility() == View.VISIBLE) {
                                        if (editText.getText().toString().equals("")) {
                                            BaseUtils.toast(ProjectdetailsActivity.this, "请填写全部信息");
                                            return;
                                        } else {
                                            if (listCommit.get(k).getName().contains("|")) {
                                                httpParams.put(listCommit.get(k).getName().split("\\|")[0], editText.getText().toString());


                                            } else {
                                                httpParams.put(listCommit.get(k).getName(), editText.getText().toString());

                                            }

                                        }
                                    }

                                }
                                // Text rows are read as EditText, the only row type where the
                                // input must be editable.
                                if (listCommit.get(k).getType().equals("text")) {
                                    RelativeLayout linearLayout = (RelativeLayout) llAll.getChildAt(j);
                                    EditText editText = (EditText) linearLayout.getChildAt(1);
                                    if (linearLayout.getVisibility() == View.VISIBLE) {
                                        if (editText.getText().toString().equals("")) {

                                            BaseUtils.toast(ProjectdetailsActivity.this, "请填写全部信息");
                                            return;
                                        } else {
                                            if (listCommit.get(k).getName().contains("|")) {
                                                httpParams.put(listCommit.get(k).getName().split("\\|")[0], editText.getText().toString());


                                            } else {
                                                httpParams.put(listCommit.get(k).getName(), editText.getText().toString());
                                            }

                                        }
                                    }

                                }
                                // File items look the bean up again by tag. With no uploads, a row
                                // that is not GONE blocks submit, so INVISIBLE counts here.
                                // Otherwise the file names are joined, each followed by a comma:
                                // ["x","y"] gives "x,y,". The continue statements only move on to
                                // the next bean.
                                if (listCommit.get(k).getType().equals("file")) {
                                    for (int l = 0; l < listCommit.size(); l++) {
                                        if (listCommit.get(l).getName().equals(tag)) {
                                            if (listCommit.get(l).getListUrl().size() == 0) {

                                                RelativeLayout linearLayout = (RelativeLayout) llAll.getChildAt(j);
                                                if (linearLayout.getVisibility() != View.GONE) {
                                                    BaseUtils.toast(ProjectdetailsActivity.this, "请选择图片");
                                                    return;
                                                }
                                            } else {
                                                String path = "";
                                                for (int ii = 0; ii < listCommit.get(l).getListUrl().size(); ii++) {
                                                    path += listCommit.get(l).getListUrl().get(ii) + ",";
                                                }
                                                if (tag.contains("|")) {
                                                    httpParams.put(tag.split("\\|")[0], path);

                                                    continue;
                                                } else {
                                                    httpParams.put(tag, path);
                                                    continue;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Radio rows are sent whether shown or not: "是" when rb_type1 is
                                // checked, otherwise "否", which includes the case where nothing is
                                // checked. The tag is used as-is because radio names never carry a
                                // marker.
                                if (listCommit.get(k).getType().equals("radio")) {
                                    RelativeLayout linearLayout = (RelativeLayout) llAll.getChildAt(j);
                                    RadioGroup radioGroup = (RadioGroup) linearLayout.getChildAt(1);
                                    if (radioGroup.getCheckedRadioButtonId() == R.id.rb_type1) {
                                        httpParams.put(tag, "是");
                                    } else {
                                        httpParams.put(tag, "否");
                                    }

                                }
                            }
                        }
                    }
                }


                // The collected field values are merged with the project id, the step name,
                // currentUserNeed and the usual timestamp signature.
                String timestamp = String.valueOf(System.currentTimeMillis());
                OkGo.<String>post("http://pm.company.example/api/project/Savenextstepdata.html").tag(this)
                        .params(httpParams).params("projectid", projectId)
                        .params("stepname", stepname)
                        .params("currentUserNeed",currentUserNeed)
                        .params("timestemp", timestamp)
                        .params("sign", BaseUtils.getMD5(timestamp + Constant.MD5STRING))
                        .params("uid", ShareDataUtils.getString(ProjectdetailsActivity.this, "uid", ""))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String json = response.body();
                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    String data = jsonObject.getString("data");
                                    JSONObject jsonObject1 = new JSONObject(data);
                                    // The activity finishes only when the response has a data
                                    // object with a refresh key; anything else lands in the catch
                                    // and shows a toast.
                                    String refresh = jsonObject1.getString("refresh");

                                    finish();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    BaseUtils.toast(ProjectdetailsActivity.this, "提交失败");
                                }

                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // Shows the response message from the failed request as a toast.
                                BaseUtils.toast(ProjectdetailsActivity.this, response.message());
                            }
                        });
            }
        });
    }


    //图片上传按钮
    public void addUploadImageviewRelative(String title, final String id) {
        // Adds an image-upload row: a title, a strip for preview images (ll_imagelist) and an
        // upload button. The row tag ties uploads to the listCommit bean with the same name.
        RelativeLayout relativeEditLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.type_relativeimage, null);
        RelativeLayout.LayoutParams paramsLinearlayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeEditLayout.setLayoutParams(paramsLinearlayout);
        TextView tvTitle = relativeEditLayout.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        relativeEditLayout.setTag(id);
        final LinearLayout linearLayout = relativeEditLayout.findViewById(R.id.ll_imagelist);
        // The strip gets the same tag, but it is not a direct child of llAll, so the tag loops
        // over llAll do not see it.
        linearLayout.setTag(id);
        TextView tvUpload = relativeEditLayout.findViewById(R.id.tv_upload);
        tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remembers which row asked, so takeSuccess adds the result to this row and not
                // another upload row.
                imageTag = id;
                TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
                // Turns on image correction in the TakePhoto options before the gallery opens.
                builder.setCorrectImage(true);
                getTakePhoto().setTakePhotoOptions(builder.create());
                // Compression caps output at Constant.maxSize and does not keep the raw file, so
                // the result comes back through getCompressPath.
                config = new CompressConfig.Builder().setMaxSize(Constant.maxSize).
                        enableReserveRaw(false).create();
                getTakePhoto().onEnableCompress(config, true);
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                // The picked image comes back asynchronously through takeSuccess, which uses
                // imageTag to route it.
                getTakePhoto().onPickFromGallery();
            }
        });
        llAll.addView(relativeEditLayout);
    }


    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        for (int i = 0; i < llAll.getChildCount(); i++) {
            final int position = i;
            final String tag = (String) llAll.getChildAt(i).getTag();
            if (tag != null) {
                if (tag.equals(imageTag)) {

                    String timestamp = String.valueOf(System.currentTimeMillis());
                    ArrayList<File> files = new ArrayList<>();
                    files.add(new File(result.getImage().getCompressPath()));
                    // Upload request signed like the others and tied to the project id; the file
                    // goes in the "file" part.
                    OkGo.<String>post("http://pm.company.example/api/file/fileupload.html").tag(this)
                            .params("timestemp", timestamp)
                            .params("sign", BaseUtils.getMD5(timestamp + Constant.MD5STRING))
                            .params("uid", ShareDataUtils.getString(ProjectdetailsActivity.this, "uid", ""))
                            .params("id", projectId).addFileParams("file", files)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // The preview strip must be the row's child at index 1 for
                                    // this cast to work.
                                    RelativeLayout relativeLayout = (RelativeLayout) llAll.getChildAt(position);
                                    final LinearLayout linearLayoutImage = (LinearLayout) relativeLayout.getChildAt(1);
                                    // The 100dp preview is added before the response is parsed; if
                                    // no filename can be read, it is removed again and a toast is
                                    // shown.
                                    ImageView imageView = new ImageView(ProjectdetailsActivity.this);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    params.width = BaseUtils.dip2px(ProjectdetailsActivity.this, 100);
                                    params.height = BaseUtils.dip2px(ProjectdetailsActivity.this, 100);
                                    imageView.setLayoutParams(params);
                                    Glide.with(ProjectdetailsActivity.this)
                                            .load(new File(result.getImage().getCompressPath()))
                                            .into(imageView);
                                    linearLayoutImage.addView(imageView);
                                    String json = response.body();
                                    String filename = null;
                                    try {
                                        JSONObject jsonObject = new JSONObject(json);
                                        String data = jsonObject.getString("data");
                                        JSONObject jsonObjectData = new JSONObject(data);
                                        filename = jsonObjectData.getString("filename");

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        linearLayoutImage.removeView(imageView);
                                        BaseUtils.toast(ProjectdetailsActivity.this, "上传失败");
                                        return;
                                    }
                                    // Appends the server file name to each bean named like the
                                    // row; submit later joins these names, so each upload adds one
                                    // more entry.
                                    for (int i = 0; i < listCommit.size(); i++) {
                                        if (listCommit.get(i).getName().equals(tag)) {
                                            List<String> url = listCommit.get(i).getListUrl();
                                            url.add(filename);
                                            listCommit.get(i).setListUrl(url);
                                        }
                                    }


                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    // On network failure no preview was added, so only the toast
                                    // is shown and nothing is recorded.
                                    BaseUtils.toast(ProjectdetailsActivity.this, "上传失败");
                                }
                            });


                }
            }
        }
    }

    //单选按钮
    private void addRadioButton(String title, final String id) {
        // Adds a yes/no radio row. Both the row and the RadioGroup are tagged with the radio's
        // plain name, and the group's tag drives the special case in the listener.
        final RelativeLayout radioLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.type_radiogroup, null);
        RelativeLayout.LayoutParams paramsLinearlayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsLinearlayout.height = BaseUtils.dip2px(this, 50);
        radioLayout.setLayoutParams(paramsLinearlayout);
        radioLayout.setTag(id);
        TextView textView = radioLayout.findViewById(R.id.tv_title);

        textView.setText(title);
        final RadioGroup radioGroup = radioLayout.findViewById(R.id.type_radio);
        radioGroup.setTag(id);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                // Checking rb_type1 shows every row whose tag ends with the marker plus this
                // radio's name, and any other choice hides those rows with GONE, which also drops
                // them from validation and submit. Rows start visible until the first change.
                if (checkedId == R.id.rb_type1) {
                    for (int j = 0; j < llAll.getChildCount(); j++) {
                        String tag = (String) llAll.getChildAt(j).getTag();
                        if (tag != null) {
                            // When this group's tag is "p4_1_2", the first row whose tag contains
                            // "p4_1_4" is toggled and the loop stops there, so marker-matched rows
                            // after it are not toggled in that pass.
                            if (tag.contains("p4_1_4") && radioGroup.getTag().equals("p4_1_2")) {
                                View view = llAll.getChildAt(j);
                                view.setVisibility(View.VISIBLE);
                                break;
                            }
                            if (tag.endsWith("|slkjdflksjlkdfjlksdf" + id)) {
                                View view = llAll.getChildAt(j);
                                view.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    // Same walk as above but sets GONE, so hidden text, date and user rows are
                    // skipped by submit and hidden file rows stop blocking it.
                    for (int j = 0; j < llAll.getChildCount(); j++) {
                        String tag = (String) llAll.getChildAt(j).getTag();
                        if (tag != null) {
                            if (tag.contains("p4_1_4") && radioGroup.getTag().equals("p4_1_2")) {
                                View view = llAll.getChildAt(j);
                                view.setVisibility(View.GONE);
                                break;
                            }
                            if (tag.endsWith("|slkjdflksjlkdfjlksdf" + id)) {
                                View view = llAll.getChildAt(j);
                                view.setVisibility(View.GONE);
                            }
                        }
                    }
                }

            }
        });
        llAll.addView(radioLayout);

    }

    /**
     * Cancels the pending requests tagged with the activity, so their callbacks do not run against
     * views of a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
}
