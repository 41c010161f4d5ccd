/*
 * Binds five views of ProjectdetailsActivity from a root view and sets the same fields to null on
 * unbind(). The one-argument constructor uses the window's decor view, so the content view must
 * already be set; a second unbind() throws IllegalStateException.
 */
package com.example.jdtx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jdtx.R;
import com.example.jdtx.view.MyListView;

public class ProjectdetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); its null state is what makes a repeat unbind()
   * fail.
   */
  private ProjectdetailsActivity target;

  @UiThread
  public ProjectdetailsActivity_ViewBinding(ProjectdetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectdetailsActivity_ViewBinding(ProjectdetailsActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The view with this id must be a MyListView, or the typed lookup throws and names
    // lvProjectdetails.
    target.lvProjectdetails = Utils.findRequiredViewAsType(source, R.id.lv_projectdetails, "field 'lvProjectdetails'", MyListView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectdetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call hits the check above.
    this.target = null;

    target.rlBack = null;
    target.tvHomeTitle = null;
    target.tvStatus = null;
    target.lvProjectdetails = null;
    target.llAll = null;
  }
}
