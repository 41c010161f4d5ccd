/*
 * Connects AddprojectActivity's view fields to the views in its layout and later detaches them.
 * The constructor looks up each id under a root view and writes the result into the matching field
 * of the target. unbind drops the target and nulls those same fields, and it may run only once.
 * The activity's content view must be set before construction, or the lookups fail.
 */
package com.example.jdtx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jdtx.R;

/**
 * Holds its activity until unbind; the fields assigned in the constructor and the fields nulled in
 * unbind must stay the same set when views are added or removed.
 */
public class AddprojectActivity_ViewBinding implements Unbinder {
  private AddprojectActivity target;

  /**
   * Uses the window's decor view as the search root, so a view anywhere in the activity's window
   * can match.
   */
  @UiThread
  public AddprojectActivity_ViewBinding(AddprojectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws an IllegalStateException if the id is absent under
   * source or the view is not of the given class, and the quoted "field '...'" text names the
   * field in that error. Binding stops at the first failure, leaving later fields unset.
   */
  @UiThread
  public AddprojectActivity_ViewBinding(AddprojectActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    // The llType rows are looked up as RelativeLayout, so the layout must declare them as
    // RelativeLayout or a subclass, or this call throws.
    target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type1, "field 'llType1'", RelativeLayout.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.llType2 = Utils.findRequiredViewAsType(source, R.id.ll_type2, "field 'llType2'", RelativeLayout.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tvType3'", TextView.class);
    target.llType3 = Utils.findRequiredViewAsType(source, R.id.ll_type3, "field 'llType3'", RelativeLayout.class);
    target.tvType4 = Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'tvType4'", TextView.class);
    target.llType4 = Utils.findRequiredViewAsType(source, R.id.ll_type4, "field 'llType4'", RelativeLayout.class);
    // llType1Et is the one row looked up as a LinearLayout.
    target.llType1Et = Utils.findRequiredViewAsType(source, R.id.ll_type1_et, "field 'llType1Et'", LinearLayout.class);
    target.etXiangmuname = Utils.findRequiredViewAsType(source, R.id.et_xiangmuname, "field 'etXiangmuname'", EditText.class);
    target.etChangjia = Utils.findRequiredViewAsType(source, R.id.et_changjia, "field 'etChangjia'", EditText.class);
    target.tvType5 = Utils.findRequiredViewAsType(source, R.id.tv_type5, "field 'tvType5'", TextView.class);
    target.llType5 = Utils.findRequiredViewAsType(source, R.id.ll_type5, "field 'llType5'", RelativeLayout.class);
    target.tvType6 = Utils.findRequiredViewAsType(source, R.id.tv_type6, "field 'tvType6'", TextView.class);
    target.llType6 = Utils.findRequiredViewAsType(source, R.id.ll_type6, "field 'llType6'", RelativeLayout.class);
    target.tvType7 = Utils.findRequiredViewAsType(source, R.id.tv_type7, "field 'tvType7'", TextView.class);
    target.llType7 = Utils.findRequiredViewAsType(source, R.id.ll_type7, "field 'llType7'", RelativeLayout.class);
    target.tvType6time = Utils.findRequiredViewAsType(source, R.id.tv_type6time, "field 'tvType6time'", TextView.class);
    target.llType6time = Utils.findRequiredViewAsType(source, R.id.ll_type6time, "field 'llType6time'", RelativeLayout.class);
    target.tvType7time = Utils.findRequiredViewAsType(source, R.id.tv_type7time, "field 'tvType7time'", TextView.class);
    target.llType7time = Utils.findRequiredViewAsType(source, R.id.ll_type7time, "field 'llType7time'", RelativeLayout.class);
    target.etType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'etType'", EditText.class);
    target.ivJiantou1 = Utils.findRequiredViewAsType(source, R.id.iv_jiantou1, "field 'ivJiantou1'", ImageView.class);
    target.ivJiantou2 = Utils.findRequiredViewAsType(source, R.id.iv_jiantou2, "field 'ivJiantou2'", ImageView.class);
    target.ivJiantou3 = Utils.findRequiredViewAsType(source, R.id.iv_jiantou3, "field 'ivJiantou3'", ImageView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    // These fields use findRequiredView, which checks only that the id exists and returns a plain
    // View with no cast, so any widget type with that id is accepted.
    target.llType1EtView = Utils.findRequiredView(source, R.id.ll_type1_et_view, "field 'llType1EtView'");
    target.llType2View = Utils.findRequiredView(source, R.id.ll_type2_view, "field 'llType2View'");
    target.llType3View = Utils.findRequiredView(source, R.id.ll_type3_view, "field 'llType3View'");
    target.llType4View = Utils.findRequiredView(source, R.id.ll_type4_view, "field 'llType4View'");
    target.llType5View = Utils.findRequiredView(source, R.id.ll_type5_view, "field 'llType5View'");
    target.llType6View = Utils.findRequiredView(source, R.id.ll_type6_view, "field 'llType6View'");
    target.llType6timeView = Utils.findRequiredView(source, R.id.ll_type6time_view, "field 'llType6timeView'");
    target.llType7View = Utils.findRequiredView(source, R.id.ll_type7_view, "field 'llType7View'");
    target.llType7timeView = Utils.findRequiredView(source, R.id.ll_type7time_view, "field 'llType7timeView'");
  }

  /**
   * The local copy and null check make a second unbind throw "Bindings already cleared." instead
   * of running again; this.target is cleared before the fields are nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddprojectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected even while the activity object is still
    // referenced; activity code that touches these fields after unbind gets null.
    target.rlBack = null;
    target.tvHomeTitle = null;
    target.tvType1 = null;
    target.llType1 = null;
    target.tvType2 = null;
    target.llType2 = null;
    target.tvType3 = null;
    target.llType3 = null;
    target.tvType4 = null;
    target.llType4 = null;
    target.llType1Et = null;
    target.etXiangmuname = null;
    target.etChangjia = null;
    target.tvType5 = null;
    target.llType5 = null;
    target.tvType6 = null;
    target.llType6 = null;
    target.tvType7 = null;
    target.llType7 = null;
    target.tvType6time = null;
    target.llType6time = null;
    target.tvType7time = null;
    target.llType7time = null;
    target.etType = null;
    target.ivJiantou1 = null;
    target.ivJiantou2 = null;
    target.ivJiantou3 = null;
    target.checkbox = null;
    target.tvCommit = null;
    target.llType1EtView = null;
    target.llType2View = null;
    target.llType3View = null;
    target.llType4View = null;
    target.llType5View = null;
    target.llType6View = null;
    target.llType6timeView = null;
    target.llType7View = null;
    target.llType7timeView = null;
  }
}
