/*
 * Binds AddprojectTypeActivity's back button and type list from a root view and sets them to null
 * on unbind(). The one-argument constructor uses the window's decor view as root, and a second
 * unbind() throws IllegalStateException.
 */
package com.example.jdtx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jdtx.R;

public class AddprojectTypeActivity_ViewBinding implements Unbinder {
  private AddprojectTypeActivity target;

  @UiThread
  public AddprojectTypeActivity_ViewBinding(AddprojectTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddprojectTypeActivity_ViewBinding(AddprojectTypeActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // Both ids must be in source with these types, or the lookup throws and names the quoted
    // field.
    target.lvType = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'lvType'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddprojectTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.lvType = null;
  }
}
