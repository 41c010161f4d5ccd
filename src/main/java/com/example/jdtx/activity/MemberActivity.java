/*
 * Reuses the city-list screen to choose project members, replacing only its heading and the
 * request that fills the list.
 */
package com.example.jdtx.activity;

import com.example.jdtx.utils.Urls;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

//选择项目成员: mMemberId为角色(3协调人员, 4设计人员), mCityId为城市
public class MemberActivity extends CitylistActivity {

    @Override
    protected String getTitleText() {
        return "选择人员";
    }

    @Override
    protected PostRequest<String> request() {
        // Both values come from the launching intent's string extras, passed on unchanged.
        return OkGo.<String>post(Urls.URL_MEMBER)
                .params("mMemberId", getIntent().getStringExtra("mMemberId"))
                .params("mCityId", getIntent().getStringExtra("mCityId"));
    }
}
