package com.example.jdtx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jdtx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fills the five view fields of ThreesearchActivity by looking each one up by id in a root view,
 * and clears them again in unbind.
 */
public class ThreesearchActivity_ViewBinding implements Unbinder {
  private ThreesearchActivity target;

  @UiThread
  public ThreesearchActivity_ViewBinding(ThreesearchActivity target) {
    // An activity has no single root view of its own, so its window's decor view is used to search
    // the whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreesearchActivity_ViewBinding(ThreesearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has a different type, so a layout change shows up when the screen binds.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.lvBendi = Utils.findRequiredViewAsType(source, R.id.lv_bendi, "field 'lvBendi'", ListView.class);
    target.lvSearch = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lvSearch'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreesearchActivity target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are nulled, so nothing else can use this binding
    // while they are being cleared.
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.lvBendi = null;
    target.lvSearch = null;
    target.refreshLayout = null;
  }
}
