/*
 * Looks up each of AddthreeprojectActivity's bound views by id under a root and stores it in the
 * matching field; unbind nulls the same eleven fields and may run once. A lookup throws on a
 * missing id or a wrong view type, so the activity's layout must be set before binding.
 */
package com.example.jdtx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jdtx.R;

public class AddthreeprojectActivity_ViewBinding implements Unbinder {
  private AddthreeprojectActivity target;

  @UiThread
  public AddthreeprojectActivity_ViewBinding(AddthreeprojectActivity target) {
    // Searches from the window's decor view, so a view anywhere in the activity's window can
    // match.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddthreeprojectActivity_ViewBinding(AddthreeprojectActivity target, View source) {
    this.target = target;

    // The first missing or mistyped view throws and leaves the fields after it unset.
    target.etXiangmuname = Utils.findRequiredViewAsType(source, R.id.et_xiangmuname, "field 'etXiangmuname'", EditText.class);
    target.etXiangmuleibie = Utils.findRequiredViewAsType(source, R.id.et_xiangmuleibie, "field 'etXiangmuleibie'", EditText.class);
    target.tvType5 = Utils.findRequiredViewAsType(source, R.id.tv_type5, "field 'tvType5'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.llType5 = Utils.findRequiredViewAsType(source, R.id.ll_type5, "field 'llType5'", RelativeLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
    target.ivJiantouchengshi = Utils.findRequiredViewAsType(source, R.id.iv_jiantouchengshi, "field 'ivJiantouchengshi'", ImageView.class);
    target.tvCheckbox = Utils.findRequiredViewAsType(source, R.id.tv_checkbox, "field 'tvCheckbox'", TextView.class);
    target.llCheckbox = Utils.findRequiredViewAsType(source, R.id.ll_checkbox, "field 'llCheckbox'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddthreeprojectActivity target = this.target;
    // A second unbind throws instead of running again; the target reference is dropped before its
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etXiangmuname = null;
    target.etXiangmuleibie = null;
    target.tvType5 = null;
    target.checkbox = null;
    target.llType5 = null;
    target.tvCommit = null;
    target.rlBack = null;
    target.tvHomeTitle = null;
    target.ivJiantouchengshi = null;
    target.tvCheckbox = null;
    target.llCheckbox = null;
  }
}
