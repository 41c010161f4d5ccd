/*
 * Looks up by id the five views that ModifycodeActivity uses and assigns them to its
 * package-visible fields, then nulls those fields again on unbind. The one-argument constructor
 * binds against the activity window's decor view, so the content view must already be set. The
 * instance can be unbound only once.
 */
package com.example.jdtx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jdtx.R;

public class ModifycodeActivity_ViewBinding implements Unbinder {
  private ModifycodeActivity target;

  @UiThread
  public ModifycodeActivity_ViewBinding(ModifycodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifycodeActivity_ViewBinding(ModifycodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or the view has another
    // type; the quoted field name appears in that error.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
    target.etNew1 = Utils.findRequiredViewAsType(source, R.id.etNew1, "field 'etNew1'", EditText.class);
    target.etNew2 = Utils.findRequiredViewAsType(source, R.id.etNew2, "field 'etNew2'", EditText.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifycodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the null check and throws
    // instead of touching the activity again.
    this.target = null;

    target.rlBack = null;
    target.tvHomeTitle = null;
    target.etNew1 = null;
    target.etNew2 = null;
    target.tvCommit = null;
  }
}
