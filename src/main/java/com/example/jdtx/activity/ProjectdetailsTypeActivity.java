/*
 * Shows the label-value pairs passed in the intent under "list", one text row each, with a row of
 * images under every "file" entry. onCreate builds the text rows and an empty container tagged
 * with its bean for each file entry, then asks the permissions dispatcher to check the storage
 * permission. Once it is granted, getWritepermisson finds each container by its tag and fills it
 * with images; multiDenied only shows a toast.
 */
package com.example.jdtx.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.jdtx.R;
import com.example.jdtx.bean.ProjectdetailsTypeBean;
import com.example.jdtx.utils.BaseUtils;
import com.example.jdtx.utils.Urls;

import java.util.List;

//项目或某一步骤的详细信息, 文件项的图片在取得存储权限后显示
public class ProjectdetailsTypeActivity extends BaseActivity {

    private LinearLayout llAll;
    private List<ProjectdetailsTypeBean> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projectdetailstype);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llAll = findViewById(R.id.ll_all);
        // The cast is unchecked; the launching screen must put a list of ProjectdetailsTypeBean
        // under "list".
        list = (List<ProjectdetailsTypeBean>) getIntent().getSerializableExtra("list");
        int padding = BaseUtils.dip2px(this, 10);
        for (ProjectdetailsTypeBean bean : list) {
            TextView textView = new TextView(this);
            textView.setPadding(padding, padding, padding, padding);
            textView.setText(bean.getLabel() + "：" + bean.getValue());
            // Putting the constant first keeps a null needred from throwing; only the exact string
            // "1" turns the row red.
            if ("1".equals(bean.getNeedred())) {
                textView.setTextColor(Color.RED);
            }
            llAll.addView(textView);
            if (bean.getType().equals("file")) {
                LinearLayout images = new LinearLayout(this);
                // Tagging with the bean lets getWritepermisson find this container later by the
                // same object.
                images.setTag(bean);
                llAll.addView(images);
            }
        }
        // Images are added later, in getWritepermisson, once the dispatcher reports the permission
        // as granted.
        ProjectdetailsTypeActivityPermissionsDispatcher.getWritepermissonWithCheck(this);
    }

    void getWritepermisson() {
        for (ProjectdetailsTypeBean bean : list) {
            if (bean.getType().equals("file")) {
                // Depends on the containers tagged in onCreate, so it can only run after onCreate
                // has built them.
                LinearLayout images = llAll.findViewWithTag(bean);
                // value is a comma-separated list of file names; for "a.jpg,,b.jpg" the empty
                // piece is skipped, giving two 100dp images loaded from Urls.SERVER plus each
                // name.
                for (String filename : bean.getValue().split(",")) {
                    if (!filename.equals("")) {
                        ImageView imageView = new ImageView(this);
                        int size = BaseUtils.dip2px(this, 100);
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                        Glide.with(this).load(Urls.SERVER + filename).into(imageView);
                        images.addView(imageView);
                    }
                }
            }
        }
    }

    void multiDenied() {
        BaseUtils.toast(this, "没有存储权限, 无法显示图片");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the dispatcher call getWritepermisson or multiDenied once the user
        // answers.
        ProjectdetailsTypeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
