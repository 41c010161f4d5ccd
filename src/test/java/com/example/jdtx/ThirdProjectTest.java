/*
 * Repeats the search, creation and detail flow for third-party projects, whose screens share view
 * ids with the own-project screens. Search history for this kind lives in its own LitePal table,
 * ThreebendiBean. A search result opens SanfangdetailsActivity with id "14". Saving a step is
 * checked by reopening the project and reading the stored values from the step detail's list.
 */
package com.example.jdtx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.jdtx.activity.AddthreeprojectActivity;
import com.example.jdtx.activity.ProjectdetailsTypeActivity;
import com.example.jdtx.activity.SanfangdetailsActivity;
import com.example.jdtx.activity.ThreesearchActivity;
import com.example.jdtx.bean.ProjectdetailsTypeBean;
import com.example.jdtx.bean.ThreebendiBean;
import com.example.jdtx.bean.ZiyingBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThirdProjectTest extends Backend {

    @Test
    public void searchKeepsItsTermOnceAndOpensThirdPartyProjects() throws Exception {
        login("1");
        // The same term is searched twice, and the history table must still hold one row in total.
        search(ThreesearchActivity.class, "北京", 1);
        ThreesearchActivity search = search(ThreesearchActivity.class, "北京", 1);
        ListView results = search.findViewById(R.id.lv_search);
        assertEquals(1, DataSupport.findAll(ThreebendiBean.class).size());
        clickRow(results, 0);
        assertEquals("14", started(search, SanfangdetailsActivity.class)
                .getStringExtra("id"));
        ((EditText) search.findViewById(R.id.et_search)).setText("上海");
        search.findViewById(R.id.tv_search).performClick();
        clickRow(results, 0);
        assertEquals("14", started(search, SanfangdetailsActivity.class).getStringExtra("id"));

        // A new screen shows the stored history. Tapping its first entry reruns a search whose
        // single match is 北京机房.
        ThreesearchActivity reopened = launch(ThreesearchActivity.class, null);
        ListView history = reopened.findViewById(R.id.lv_bendi);
        assertEquals(View.VISIBLE, history.getVisibility());
        clickRow(history, 0);
        ListView found = reopened.findViewById(R.id.lv_search);
        awaitRows(found, 1);
        assertEquals("北京机房", ((ZiyingBean) found.getItemAtPosition(0)).getTitle());
    }

    @Test
    public void createNeedsEachFieldAndTheServerStoresTheProject() throws Exception {
        login("1");
        // Validation runs in the order name, category, city, and each failure is a toast that
        // appears at once.
        AddthreeprojectActivity add = launch(AddthreeprojectActivity.class, null);
        View submit = add.findViewById(R.id.tv_commit);
        submit.performClick();
        assertEquals("项目名字不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_xiangmuname)).setText("上海机房");
        submit.performClick();
        assertEquals("项目类别不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_xiangmuleibie)).setText("弱电改造");
        submit.performClick();
        assertEquals("城市不能为空", ShadowToast.getTextOfLatestToast());
        // The city option at index 1 is 上海, and it is shown with the 城市： prefix.
        pick(add, R.id.ll_type5, 1);
        assertEquals("城市：上海", text(add, R.id.tv_type5));
        ((CheckBox) add.findViewById(R.id.checkbox)).setChecked(true);
        submit.performClick();
        await(add::isFinishing);
        assertEquals("成功创建", ShadowToast.getTextOfLatestToast());
        // The created project is found by name, and its text is the category typed as free text.
        assertEquals("弱电改造", ((ZiyingBean) ((ListView) search(ThreesearchActivity.class, "上海机房", 1)
                .findViewById(R.id.lv_search)).getItemAtPosition(0)).getText());
    }

    @Test
    public void detailsShowTheProjectAndSavingTheStepMovesItOn() throws Exception {
        login("1");
        Intent intent = new Intent().putExtra("id", "14");
        SanfangdetailsActivity details = launch(SanfangdetailsActivity.class, intent);
        LinearLayout form = details.findViewById(R.id.ll_all);
        await(() -> form.getVisibility() == View.VISIBLE);
        assertEquals("北京机房", text(details, R.id.tv_home_title));
        clickRow((ListView) details.findViewById(R.id.lv_projectdetails), 0);
        List<ProjectdetailsTypeBean> overview = (List<ProjectdetailsTypeBean>) started(details,
                ProjectdetailsTypeActivity.class).getSerializableExtra("list");
        // The check covers overview rows 0 to 3: name, code, city and the fourth value.
        assertEquals("北京机房 SF0014 北京 弱电", overview.get(0).getValue() + " " + overview.get(1).getValue() + " "
                + overview.get(2).getValue() + " " + overview.get(3).getValue());

        // In this step's form, child 1 is text, 2 a date, 3 an upload section and 4 a radio pair.
        // Child 5 is hidden by rb_type2, and a picture is required before saving.
        View button = form.findViewWithTag("result");
        ((EditText) ((ViewGroup) form.getChildAt(1)).getChildAt(1)).setText("刘工");
        pickDate(form.getChildAt(2).findViewById(R.id.iv_click_date));
        button.performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        form.getChildAt(3).findViewById(R.id.tv_upload).performClick();
        answerGallery(details);
        LinearLayout images = form.getChildAt(3).findViewById(R.id.ll_imagelist);
        await(() -> images.getChildCount() == 1);
        form.getChildAt(4).findViewById(R.id.rb_type2).performClick();
        assertEquals(View.GONE, form.getChildAt(5).getVisibility());
        // With rb_type2 chosen, child 5 stays hidden and unfilled, and saving succeeds.
        button.performClick();
        await(details::isFinishing);

        SanfangdetailsActivity done = launch(SanfangdetailsActivity.class, intent);
        await(() -> ((View) done.findViewById(R.id.ll_all)).getVisibility() == View.VISIBLE);
        // After the save the reopened project reports 已完成. Step 1's list starts with the person
        // entered and holds the uploaded picture at index 2.
        assertTrue(text(done, R.id.tv_status).contains("已完成"));
        clickRow((ListView) done.findViewById(R.id.lv_projectdetails), 1);
        List<ProjectdetailsTypeBean> step = (List<ProjectdetailsTypeBean>) started(done,
                ProjectdetailsTypeActivity.class).getSerializableExtra("list");
        assertEquals("对接人=刘工", step.get(0).getLabel() + "=" + step.get(0).getValue());
        assertTrue(step.get(2).getValue().endsWith(".jpg,"));
    }
}
