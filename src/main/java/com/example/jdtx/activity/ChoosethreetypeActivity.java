/*
 * Reuses the paged project list, with the title taken from the launching intent and the intent's
 * "type" extra sent as a filter with every page request.
 */
package com.example.jdtx.activity;

import com.example.jdtx.utils.Urls;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

//按到期情况筛选的项目: type 1即将过期, 2已经过期, 3过期很久
public class ChoosethreetypeActivity extends ChooseallActivity {

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected PostRequest<String> request() {
        return OkGo.<String>post(Urls.URL_ZIYINGPROJECTLIST).params("type", getIntent().getStringExtra("type"));
    }
}
