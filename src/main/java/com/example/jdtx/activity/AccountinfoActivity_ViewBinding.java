/*
 * Binds the account-info screen's views into AccountinfoActivity's fields and clears them again.
 * The two-argument constructor looks up each view by resource id inside the given root view, and
 * unbind() sets the same fields back to null. The one-argument constructor uses the window's decor
 * view as that root, so the activity's content view must already be set. A binding can be cleared
 * once; a second unbind() throws IllegalStateException.
 */
package com.example.jdtx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jdtx.R;

public class AccountinfoActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind(); null afterwards marks the binding as cleared.
   */
  private AccountinfoActivity target;

  @UiThread
  public AccountinfoActivity_ViewBinding(AccountinfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountinfoActivity_ViewBinding(AccountinfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // message names the quoted field, so the layout must contain all eleven views.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.zhiwei = Utils.findRequiredViewAsType(source, R.id.zhiwei, "field 'zhiwei'", TextView.class);
    target.right1 = Utils.findRequiredViewAsType(source, R.id.right1, "field 'right1'", ImageView.class);
    target.right2 = Utils.findRequiredViewAsType(source, R.id.right2, "field 'right2'", ImageView.class);
    target.right3 = Utils.findRequiredViewAsType(source, R.id.right3, "field 'right3'", ImageView.class);
    target.right4 = Utils.findRequiredViewAsType(source, R.id.right4, "field 'right4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountinfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeat call is caught by the check above.
    this.target = null;

    target.rlBack = null;
    target.tvHomeTitle = null;
    target.tvName = null;
    target.tvCity = null;
    target.tvPhone = null;
    target.tvRole = null;
    target.zhiwei = null;
    target.right1 = null;
    target.right2 = null;
    target.right3 = null;
    target.right4 = null;
  }
}
