/*
 * Runs the main screen, where three bottom tabs switch between a home fragment, a task fragment
 * and a "mine" panel that is a plain view, not a fragment. onCreate wires the tabs to onClick and
 * each mine item to the screen at the same index in MINE_SCREENS, then shows the home fragment.
 * onClick and showFragment share the two container views: a fragment tab hides the mine panel and
 * shows the fragment container, while the mine tab does the reverse and leaves the fragments as
 * they are.
 */
package com.example.jdtx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.example.jdtx.R;
import com.example.jdtx.fragment.FirstFragment;
import com.example.jdtx.fragment.HomeFragment;

//主页: 底部三个标签 首页, 任务, 我的
public class BottombarActivity extends FragmentActivity implements View.OnClickListener {

    //我的 中的各项和它们打开的页面
    private static final int[] MINE_ITEMS = {R.id.tv_mine_search, R.id.tv_mine_threesearch, R.id.tv_mine_addproject,
            R.id.tv_mine_addthreeproject, R.id.tv_mine_account, R.id.tv_mine_modifyphone, R.id.tv_mine_modifycode,
            R.id.tv_mine_testphoto};
    /**
     * Must stay index-aligned with MINE_ITEMS and be at least as long, since onCreate reads both
     * with the same index; for example item 4, tv_mine_account, opens AccountinfoActivity.
     */
    private static final Class<?>[] MINE_SCREENS = {SearchActivity.class, ThreesearchActivity.class,
            AddprojectActivity.class, AddthreeprojectActivity.class, AccountinfoActivity.class,
            ModifyphoneActivity.class, ModifycodeActivity.class, TestphotoActivity.class};

    /**
     * Created once per activity instance and reused, so returning to a tab shows the same
     * fragment, not a new one.
     */
    private HomeFragment homeFragment = HomeFragment.newInstance();
    private FirstFragment firstFragment = FirstFragment.newInstance("任务");
    private View flContent;
    private View llMine;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottombar);
        flContent = findViewById(R.id.fl_content);
        llMine = findViewById(R.id.ll_mine);
        findViewById(R.id.tv_tab_home).setOnClickListener(this);
        findViewById(R.id.tv_tab_task).setOnClickListener(this);
        findViewById(R.id.tv_tab_mine).setOnClickListener(this);
        for (int i = 0; i < MINE_ITEMS.length; i++) {
            // Copied into a final local so each anonymous listener captures its own target class.
            final Class<?> screen = MINE_SCREENS[i];
            findViewById(MINE_ITEMS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(BottombarActivity.this, screen));
                }
            });
        }
        showFragment(homeFragment);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_home:
                showFragment(homeFragment);
                break;
            case R.id.tv_tab_task:
                showFragment(firstFragment);
                break;
            // Reached only by tv_tab_mine, the one other view registered with this listener.
            default:
                flContent.setVisibility(View.GONE);
                llMine.setVisibility(View.VISIBLE);
                break;
        }
    }

    //隐藏而不销毁其他标签, 首页的请求返回时它的控件仍在
    private void showFragment(Fragment fragment) {
        llMine.setVisibility(View.GONE);
        flContent.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hides every fragment the manager holds, the target included; the show below reveals it
        // again within the same transaction.
        for (Fragment added : getSupportFragmentManager().getFragments()) {
            transaction.hide(added);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content, fragment);
        }
        // commitNow applies the change at once, so isAdded() is already true on the next tab
        // switch.
        transaction.commitNow();
    }
}
