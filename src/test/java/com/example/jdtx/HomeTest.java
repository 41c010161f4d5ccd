/*
 * Drives the login screen and the home screen's tabs under Robolectric, and each test reads from
 * or writes to the HTTP server that the inherited Backend helpers talk to. Tests fill views and
 * click them, wait with await or awaitRows for replies that arrive later, then use started to read
 * the Intent the screen fired and check its target and extras. Every test except
 * minePanelOpensEachScreen first calls login("1"), so the screens see a stored uid. The expected
 * counts, titles and ids are the server's data for that user.
 */
package com.example.jdtx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.jdtx.activity.AccountinfoActivity;
import com.example.jdtx.activity.AddprojectActivity;
import com.example.jdtx.activity.AddthreeprojectActivity;
import com.example.jdtx.activity.BottombarActivity;
import com.example.jdtx.activity.ChooseallActivity;
import com.example.jdtx.activity.ChoosethreetypeActivity;
import com.example.jdtx.activity.CityprojectdetailsActivity;
import com.example.jdtx.activity.LoginActivity;
import com.example.jdtx.activity.ModifycodeActivity;
import com.example.jdtx.activity.ModifyphoneActivity;
import com.example.jdtx.activity.ProjectdetailsActivity;
import com.example.jdtx.activity.SanfangdetailsActivity;
import com.example.jdtx.activity.SearchActivity;
import com.example.jdtx.activity.TestphotoActivity;
import com.example.jdtx.activity.ThreesearchActivity;
import com.example.jdtx.bean.RenwuBean;
import com.example.jdtx.bean.ZiyingBean;
import com.example.jdtx.utils.ShareDataUtils;
import com.example.jdtx.utils.SizeUtil;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends Backend {

    @Test
    public void loginStoresTheUidAndOpensHome() throws Exception {
        LoginActivity login = launch(LoginActivity.class, null);
        View button = login.findViewById(R.id.tv_login);
        button.performClick();
        // Validation runs before any request, so the empty-phone toast is already there when the
        // assertion reads it and no await is needed.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        button.performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_password)).setText("654321");
        button.performClick();
        // The wrong-password reply arrives asynchronously, so the test polls until the toast text
        // matches instead of asserting at once.
        await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login must leave no uid in the shared preferences, which is why the empty
        // default is expected here.
        assertEquals("", ShareDataUtils.getString(login, "uid", ""));
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        button.performClick();
        // Success shows as the login screen finishing itself; only after that is uid "1" expected
        // in storage and the home screen started.
        await(login::isFinishing);
        assertEquals("1", ShareDataUtils.getString(login, "uid", ""));
        started(login, BottombarActivity.class);
    }

    @Test
    public void homeShowsTheServersCountsCitiesAndTasksAndOpensTheirScreens() throws Exception {
        login("1");
        BottombarActivity home = launch(BottombarActivity.class, null);
        ListView cities = home.findViewById(R.id.lv_diqu);
        ListView tasks = home.findViewById(R.id.lv_renwu);
        // The two lists fill from separate server replies, so each is awaited at its full row
        // count (2 cities, 3 tasks) before anything is read or clicked.
        awaitRows(cities, 2);
        awaitRows(tasks, 3);
        // The four header counters are joined with spaces, so a single comparison checks all of
        // them and a failure message shows every value.
        assertEquals("13 1 1 1", text(home, R.id.tv_title_1) + " " + text(home, R.id.tv_title_2) + " "
                + text(home, R.id.tv_title_3) + " " + text(home, R.id.tv_title_4));
        clickRow(cities, 1);
        // Row 1 of the city list is the second city, and its screen receives the string extra
        // "city" set to "2".
        assertEquals("2", started(home, CityprojectdetailsActivity.class).getStringExtra("city"));
        clickRow(tasks, 0);
        // Task rows open different screens: row 0 is an own project (ProjectdetailsActivity, id 1)
        // and row 2 is a third-party one (SanfangdetailsActivity, id 14), so the target is chosen
        // per row.
        assertEquals("1", started(home, ProjectdetailsActivity.class).getStringExtra("id"));
        clickRow(tasks, 2);
        assertEquals("14", started(home, SanfangdetailsActivity.class).getStringExtra("id"));
        home.findViewById(R.id.iv_home_all).performClick();
        started(home, ChooseallActivity.class);
        int[] icons = {R.id.iv_home_time, R.id.iv_home_lingdang, R.id.iv_home_jinggao};
        String[] titles = {"即将过期", "已经过期", "过期很久"};
        // Each icon maps to a type number one above its index plus a title, so for i = 0 the
        // concatenation must be "1" + "即将过期".
        for (int i = 0; i < icons.length; i++) {
            home.findViewById(icons[i]).performClick();
            Intent intent = started(home, ChoosethreetypeActivity.class);
            assertEquals((i + 1) + titles[i], intent.getStringExtra("type") + intent.getStringExtra("title"));
        }
        // A second home screen is created and torn down before its requests can answer. The sleep
        // lets the replies arrive, and the idle runs whatever they posted to the main thread, so
        // the test fails if a callback throws after destroy.
        Robolectric.buildActivity(BottombarActivity.class).create().start().stop().destroy();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void projectListsShowTheServersProjectsForTheirFilterAndOpenThem() throws Exception {
        login("1");
        ChoosethreetypeActivity overdue = launch(ChoosethreetypeActivity.class,
                new Intent().putExtra("type", "2").putExtra("title", "已经过期"));
        ListView list = overdue.findViewById(R.id.lv_type);
        awaitRows(list, 1);
        assertEquals("已经过期", text(overdue, R.id.tv_home_title));
        assertEquals("北京二号楼", ((ZiyingBean) list.getItemAtPosition(0)).getTitle());
        clickRow(list, 0);
        assertEquals("2", started(overdue, ProjectdetailsActivity.class).getStringExtra("id"));
        CityprojectdetailsActivity city = launch(CityprojectdetailsActivity.class, new Intent().putExtra("city", "1"));
        awaitRows((ListView) city.findViewById(R.id.lv_type), 2);
        CityprojectdetailsActivity shanghai = launch(CityprojectdetailsActivity.class, new Intent().putExtra("city", "2"));
        ListView shanghaiList = shanghai.findViewById(R.id.lv_type);
        awaitRows(shanghaiList, 10);
        pull(shanghai.findViewById(R.id.refreshLayout), -300);
        awaitRows(shanghaiList, 11);
        pull(shanghai.findViewById(R.id.refreshLayout), 300);
        awaitRows(shanghaiList, 10);
        ChooseallActivity all = launch(ChooseallActivity.class, null);
        awaitRows((ListView) all.findViewById(R.id.lv_type), 10);
    }

    @Test
    public void taskTabShowsFortyRowsAndTogglesItsPanels() throws Exception {
        login("1");
        BottombarActivity home = launch(BottombarActivity.class, null);
        home.findViewById(R.id.tv_tab_task).performClick();
        // The home city list is awaited as a sign that the data has loaded. lv_first is then read
        // without waiting, so its 40 rows must already be there.
        awaitRows((ListView) home.findViewById(R.id.lv_diqu), 2);
        ListView list = home.findViewById(R.id.lv_first);
        assertEquals(40, list.getAdapter().getCount());
        // Item times are two-digit strings, so positions 5 and 12 hold "05" and "12".
        assertEquals("05 12", ((RenwuBean) list.getItemAtPosition(5)).getTime() + " "
                + ((RenwuBean) list.getItemAtPosition(12)).getTime());
        // The list height is captured while both panels are collapsed, and each toggle is compared
        // against it.
        int collapsed = list.getLayoutParams().height;
        ExpandableLayout panel1 = home.findViewById(R.id.expandable_layout_1);
        ExpandableLayout panel2 = home.findViewById(R.id.expandable_layout_2);
        home.findViewById(R.id.expand_button1).performClick();
        assertTrue(panel1.isExpanded());
        // Expanding the first panel takes dp2px(260) off the height and adds dp2px(180) back, so
        // the list shrinks by their difference in pixels. Collapsing must restore the exact
        // starting height.
        assertEquals(collapsed - SizeUtil.dp2px(260) + SizeUtil.dp2px(180), list.getLayoutParams().height);
        home.findViewById(R.id.expand_button1).performClick();
        assertFalse(panel1.isExpanded());
        assertEquals(collapsed, list.getLayoutParams().height);
        // For the second panel only the expanded state is checked; the list height is not
        // asserted.
        home.findViewById(R.id.expand_button2).performClick();
        assertTrue(panel2.isExpanded());
        home.findViewById(R.id.expand_button2).performClick();
        assertFalse(panel2.isExpanded());
    }

    @Test
    public void minePanelOpensEachScreen() {
        // No login is done here, because the mine panel entries open their screens from a click
        // alone, with no server reply.
        BottombarActivity home = launch(BottombarActivity.class, null);
        home.findViewById(R.id.tv_tab_mine).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_mine).getVisibility());
        int[] entries = {R.id.tv_mine_search, R.id.tv_mine_threesearch, R.id.tv_mine_addproject,
                R.id.tv_mine_addthreeproject, R.id.tv_mine_account, R.id.tv_mine_modifyphone, R.id.tv_mine_modifycode,
                R.id.tv_mine_testphoto};
        Class<?>[] screens = {SearchActivity.class, ThreesearchActivity.class, AddprojectActivity.class,
                AddthreeprojectActivity.class, AccountinfoActivity.class, ModifyphoneActivity.class,
                ModifycodeActivity.class, TestphotoActivity.class};
        // entries and screens are parallel arrays, so entry i must start screens[i]. asSubclass
        // narrows the Class to the type that started accepts.
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            started(home, screens[i].asSubclass(android.app.Activity.class));
        }
    }
}
