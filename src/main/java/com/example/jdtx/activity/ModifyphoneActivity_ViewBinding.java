/*
 * Finds by id the four views ModifyphoneActivity uses (back row, title, one input and the commit
 * button) and stores them in its fields. unbind clears them again. The one-argument constructor
 * searches the activity's decor view, so the layout must be set first. A second unbind throws
 * IllegalStateException because target has already been nulled.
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

public class ModifyphoneActivity_ViewBinding implements Unbinder {
  private ModifyphoneActivity target;

  @UiThread
  public ModifyphoneActivity_ViewBinding(ModifyphoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyphoneActivity_ViewBinding(ModifyphoneActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
    target.etNew1 = Utils.findRequiredViewAsType(source, R.id.etNew1, "field 'etNew1'", EditText.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyphoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind fail fast at the check above.
    this.target = null;

    target.rlBack = null;
    target.tvHomeTitle = null;
    target.etNew1 = null;
    target.tvCommit = null;
  }
}
