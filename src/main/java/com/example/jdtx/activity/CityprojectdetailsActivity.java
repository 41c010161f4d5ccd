/*
 * Reuses the paged project list for one city: every page request goes to the city-list URL with
 * the intent's "city" extra sent as cityid.
 */
package com.example.jdtx.activity;

import com.example.jdtx.utils.Urls;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

//某城市的项目
public class CityprojectdetailsActivity extends ChooseallActivity {

    @Override
    protected String getTitleText() {
        return "城市项目";
    }

    @Override
    protected PostRequest<String> request() {
        return OkGo.<String>post(Urls.URL_CITYLIST).params("cityid", getIntent().getStringExtra("city"));
    }
}
