/*
 * Covers the own-project screens from end to end: keyword search with its saved history, the
 * creation form, the project detail view and the per-step detail screen. Searches and creations go
 * to the server, and each test's later steps check the result by searching again or reopening a
 * screen. That makes the second half of a test depend on the first half's request having been
 * stored. Local search history is read through LitePal's DataSupport to check that repeating a
 * term adds no row. startCreating and submitExpecting wrap the form setup and the validation
 * toasts, which appear at once.
 */
package com.example.jdtx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jdtx.activity.AddprojectActivity;
import com.example.jdtx.activity.ProjectdetailsActivity;
import com.example.jdtx.activity.ProjectdetailsTypeActivity;
import com.example.jdtx.activity.SearchActivity;
import com.example.jdtx.bean.ProjectdetailsTypeBean;
import com.example.jdtx.bean.SearchbendiBean;
import com.example.jdtx.bean.ZiyingBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OwnProjectTest extends Backend {

    @Test
    public void searchKeepsItsTermOnceListsTheServersMatchesAndPagesThrough() throws Exception {
        login("1");
        SearchActivity empty = launch(SearchActivity.class, null);
        // Before any search the history list is hidden.
        assertEquals(View.GONE, empty.findViewById(R.id.lv_bendi).getVisibility());
        // An empty term is rejected with a toast and no request is sent.
        empty.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // The same term is searched twice so the following query can prove the history table keeps
        // a single row for it; each search call expects 10 result rows.
        search(SearchActivity.class, "上海", 10);
        SearchActivity search = search(SearchActivity.class, "上海", 10);
        assertEquals(1, DataSupport.where("title = ?", "上海").find(SearchbendiBean.class).size());
        ListView results = search.findViewById(R.id.lv_search);
        View refresh = search.findViewById(R.id.refreshLayout);
        // A drag of -300 appends a second page with one row (10 to 11), and +300 reloads the first
        // page alone (back to 10).
        pull(refresh, -300);
        awaitRows(results, 11);
        pull(refresh, 300);
        awaitRows(results, 10);
        assertEquals("上海仓库", ((ZiyingBean) results.getItemAtPosition(0)).getTitle());
        clickRow(results, 0);
        assertEquals("3", started(search, ProjectdetailsActivity.class).getStringExtra("id"));
        ((EditText) search.findViewById(R.id.et_search)).setText("北京");
        search.findViewById(R.id.tv_search).performClick();
        clickRow(results, 0);
        assertEquals("3", started(search, ProjectdetailsActivity.class).getStringExtra("id"));

        // A fresh screen shows the stored history, with 上海 first. Tapping that entry reruns the
        // search and fills 10 result rows.
        SearchActivity reopened = launch(SearchActivity.class, null);
        ListView history = reopened.findViewById(R.id.lv_bendi);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("上海", ((SearchbendiBean) history.getItemAtPosition(0)).getTitle());
        clickRow(history, 0);
        awaitRows((ListView) reopened.findViewById(R.id.lv_search), 10);
    }

    /**
     * Opens the creation form and waits until the latest dialog exists and is no longer showing,
     * which means the screen's first dialog has closed. It then fills the name and maker fields,
     * so callers start at the category checks.
     */
    private static AddprojectActivity startCreating(String name) throws Exception {
        AddprojectActivity add = launch(AddprojectActivity.class, null);
        await(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) add.findViewById(R.id.et_xiangmuname)).setText(name);
        ((EditText) add.findViewById(R.id.et_changjia)).setText("华建");
        return add;
    }

    /**
     * Clicks submit and reads the toast at once, which works only because validation failures are
     * reported without a request.
     */
    private static void submitExpecting(AddprojectActivity add, String toast) {
        add.findViewById(R.id.tv_commit).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void createPicksEachFieldOnItsScreenAndTheServerStoresTheProject() throws Exception {
        login("1");
        // A separate blank form shows the first two checks in order: project name, then maker.
        AddprojectActivity blank = launch(AddprojectActivity.class, null);
        submitExpecting(blank, "项目名称不能为空");
        ((EditText) blank.findViewById(R.id.et_xiangmuname)).setText("新楼");
        submitExpecting(blank, "厂家不能为空");
        // Category, city, coordinator, coordinator date, designer and designer date are checked
        // next, in that order; each is filled just before the next toast is expected.
        AddprojectActivity add = startCreating("新楼");
        submitExpecting(add, "项目类别不能为空");
        pick(add, R.id.ll_type1, 0);
        assertEquals("项目类别1：土建工程", text(add, R.id.tv_type1));
        submitExpecting(add, "城市不能为空");
        pick(add, R.id.ll_type2, 0);
        // Level 3 index 1 is a category that has a fourth level, so type4 is picked before the
        // city on type5.
        pick(add, R.id.ll_type3, 1);
        pick(add, R.id.ll_type4, 0);
        assertEquals("项目类别4：一期", text(add, R.id.tv_type4));
        pick(add, R.id.ll_type5, 0);
        submitExpecting(add, "协调人员不能为空");
        // pick returns the Intent the row's chooser was started with. Here it carries mMemberId
        // "3" and mCityId "1", and the chosen name then appears with the 协调人员： prefix.
        Intent coordinators = pick(add, R.id.ll_type6, 0);
        assertEquals("3 1", coordinators.getStringExtra("mMemberId") + " " + coordinators.getStringExtra("mCityId"));
        assertEquals("协调人员：李四", text(add, R.id.tv_type6));
        submitExpecting(add, "协调人员时间不能为空");
        pickDate(add.findViewById(R.id.ll_type6time));
        submitExpecting(add, "设计人员不能为空");
        assertEquals("4", pick(add, R.id.ll_type7, 0).getStringExtra("mMemberId"));
        assertEquals("设计人员：王五", text(add, R.id.tv_type7));
        submitExpecting(add, "设计人员时间不能为空");
        pickDate(add.findViewById(R.id.ll_type7time));
        // Once every field is set, submit sends the project. The form finishes itself after the
        // server accepts it, and the success toast follows.
        add.findViewById(R.id.tv_commit).performClick();
        await(add::isFinishing);
        assertEquals("成功创建", ShadowToast.getTextOfLatestToast());
        // Searching the new name must return exactly one row, whose text joins the four chosen
        // category names with spaces.
        ListView found = search(SearchActivity.class, "新楼", 1).findViewById(R.id.lv_search);
        assertEquals("土建工程 新建 主体施工 一期", ((ZiyingBean) found.getItemAtPosition(0)).getText());
    }

    @Test
    public void equipmentInstallationIsCreatedWithoutCoordinatorOrDesigner() throws Exception {
        login("1");
        AddprojectActivity add = startCreating("设备楼");
        pick(add, R.id.ll_type1, 0);
        pick(add, R.id.ll_type2, 0);
        pick(add, R.id.ll_type3, 0);
        // Index 0 on level 3 (设备安装) ends the category chain at three levels. This project then
        // needs no coordinator or designer, so submitting with the city alone succeeds.
        assertEquals("项目类别3：设备安装", text(add, R.id.tv_type3));
        pick(add, R.id.ll_type5, 0);
        add.findViewById(R.id.tv_commit).performClick();
        await(add::isFinishing);
        assertEquals("成功创建", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changingACategoryDropsTheLevelsChosenBelowIt() throws Exception {
        login("1");
        AddprojectActivity add = startCreating("改造楼");
        pick(add, R.id.ll_type1, 0);
        pick(add, R.id.ll_type2, 0);
        pick(add, R.id.ll_type3, 1);
        pick(add, R.id.ll_type4, 0);
        // Re-picking a level clears the levels below it. Changing type3 empties type4, changing
        // type2 empties type3, and changing type1 empties type2; each label keeps only its prefix.
        pick(add, R.id.ll_type3, 2);
        assertEquals("项目类别4：", text(add, R.id.tv_type4));
        pick(add, R.id.ll_type2, 1);
        assertEquals("项目类别3：", text(add, R.id.tv_type3));
        pick(add, R.id.ll_type1, 2);
        assertEquals("项目类别2：", text(add, R.id.tv_type2));
        // The chain is rebuilt with two levels only, so the stored text is "土建工程 改造" with nothing
        // after it.
        pick(add, R.id.ll_type1, 0);
        pick(add, R.id.ll_type2, 1);
        pick(add, R.id.ll_type5, 0);
        pick(add, R.id.ll_type6, 0);
        pickDate(add.findViewById(R.id.ll_type6time));
        pick(add, R.id.ll_type7, 0);
        pickDate(add.findViewById(R.id.ll_type7time));
        add.findViewById(R.id.tv_commit).performClick();
        await(add::isFinishing);
        ListView found = search(SearchActivity.class, "改造楼", 1).findViewById(R.id.lv_search);
        assertEquals("土建工程 改造", ((ZiyingBean) found.getItemAtPosition(0)).getText());
    }

    @Test
    public void detailsShowTheProjectAndTheNextStepIsSavedOnTheServer() throws Exception {
        login("1");
        Intent intent = new Intent().putExtra("id", "1");
        ProjectdetailsActivity details = launch(ProjectdetailsActivity.class, intent);
        LinearLayout form = details.findViewById(R.id.ll_all);
        // The form stays hidden until the project reply has been shown, so the test waits for it
        // before reading the title and status.
        await(() -> form.getVisibility() == View.VISIBLE);
        assertEquals("北京一号楼", text(details, R.id.tv_home_title));
        assertTrue(text(details, R.id.tv_status).contains("现场勘察"));
        ListView steps = details.findViewById(R.id.lv_projectdetails);
        // Row 0 of the step list opens the overview, whose rows carry the project's fields; index
        // 3 is left out of the check.
        clickRow(steps, 0);
        List<ProjectdetailsTypeBean> overview = (List<ProjectdetailsTypeBean>) started(details,
                ProjectdetailsTypeActivity.class).getSerializableExtra("list");
        assertEquals("北京一号楼 XM0001 北京 华建", overview.get(0).getValue() + " " + overview.get(1).getValue() + " "
                + overview.get(2).getValue() + " " + overview.get(4).getValue());

        // The submit button is found by its "result" tag rather than by an id.
        View button = form.findViewWithTag("result");
        button.performClick();
        assertEquals("请填写全部信息", ShadowToast.getTextOfLatestToast());
        ((EditText) ((ViewGroup) form.getChildAt(1)).getChildAt(1)).setText("地基完好");
        pickDate(form.getChildAt(2).findViewById(R.id.iv_click_date));
        form.getChildAt(3).findViewById(R.id.tv_choose).performClick();
        ListView people = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        people.performItemClick(people, 0, 0);
        assertEquals("李四", ((TextView) form.getChildAt(3).findViewById(R.id.tv_choose)).getText().toString());
        // rb_type2 hides the photo section and rb_type1 shows it again. With the section shown,
        // submit then demands a picture.
        form.getChildAt(4).findViewById(R.id.rb_type2).performClick();
        assertEquals(View.GONE, form.getChildAt(5).getVisibility());
        form.getChildAt(4).findViewById(R.id.rb_type1).performClick();
        assertEquals(View.VISIBLE, form.getChildAt(5).getVisibility());
        button.performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        form.getChildAt(5).findViewById(R.id.tv_upload).performClick();
        // answerGallery answers the picker that the upload button started. The thumbnail is added
        // later, so the test waits for one child with a measured height.
        answerGallery(details);
        LinearLayout images = form.getChildAt(5).findViewById(R.id.ll_imagelist);
        await(() -> images.getChildCount() == 1 && images.getHeight() > 0);
        // The image list must be laid out below the section title, not overlapping it.
        assertTrue(form.getChildAt(5).findViewById(R.id.tv_title).getBottom() <= images.getTop());
        button.performClick();
        await(details::isFinishing);

        // Reopening the same id reloads from the server, which must now report the following step,
        // 竣工验收.
        ProjectdetailsActivity next = launch(ProjectdetailsActivity.class, intent);
        await(() -> ((ViewGroup) next.findViewById(R.id.ll_all)).getVisibility() == View.VISIBLE);
        assertTrue(text(next, R.id.tv_status).contains("竣工验收"));
        clickRow((ListView) next.findViewById(R.id.lv_projectdetails), 1);
        StringBuilder saved = new StringBuilder();
        for (ProjectdetailsTypeBean row : (List<ProjectdetailsTypeBean>) started(next,
                ProjectdetailsTypeActivity.class).getSerializableExtra("list")) {
            // Picture values are upload names ending in ".jpg,", so they are replaced by "picture"
            // to keep the regex simple. A space follows only non-empty values, so the expected
            // string ends with a space after "需要复核=否".
            saved.append(row.getLabel()).append('=').append(row.getValue().endsWith(".jpg,") ? "picture" : row.getValue())
                    .append(row.getValue().isEmpty() ? "" : " ");
        }
        // The built string is passed as the message so a failure shows the actual text; the date
        // part is matched as yyyy-MM-dd.
        assertTrue(saved.toString(), saved.toString().matches("勘察说明=地基完好 勘察日期=\\d{4}-\\d\\d-\\d\\d 勘察人=李四 需要照片=是 现场照片=picture 需要复核=否 "));
    }

    @Test
    public void stepDetailShowsPicturesOnceStorageIsGrantedAndToastsARefusal() {
        ArrayList<ProjectdetailsTypeBean> rows = new ArrayList<>();
        // Each row is label, type, value and needred. needred "1" must turn the label red, and the
        // file row's value is a comma-separated list with a trailing comma.
        for (String[] row : new String[][]{{"验收意见", "text", "", "1"}, {"照片", "file", "a.png,b.png,", "0"}}) {
            ProjectdetailsTypeBean bean = new ProjectdetailsTypeBean();
            bean.setLabel(row[0]);
            bean.setType(row[1]);
            bean.setValue(row[2]);
            bean.setNeedred(row[3]);
            rows.add(bean);
        }
        Intent intent = new Intent().putExtra("list", rows).putExtra("position", "1");
        ProjectdetailsTypeActivity refused = launch(ProjectdetailsTypeActivity.class, intent);
        ViewGroup shown = refused.findViewById(R.id.ll_all);
        assertEquals("验收意见：", ((TextView) shown.getChildAt(0)).getText().toString());
        assertEquals(Color.RED, ((TextView) shown.getChildAt(0)).getCurrentTextColor());
        // Calling the permission callback directly with a denial acts as a user refusal; the
        // screen toasts and adds no images.
        refused.onRequestPermissionsResult(0, new String[0], new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有存储权限, 无法显示图片", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewGroup) shown.getChildAt(2)).getChildCount());

        // Once both storage permissions are granted, a new screen shows the two names from
        // "a.png,b.png," as two children; the trailing comma adds no third.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        ProjectdetailsTypeActivity granted = launch(ProjectdetailsTypeActivity.class, intent);
        assertEquals(2, ((ViewGroup) ((ViewGroup) granted.findViewById(R.id.ll_all)).getChildAt(2)).getChildCount());
    }
}
