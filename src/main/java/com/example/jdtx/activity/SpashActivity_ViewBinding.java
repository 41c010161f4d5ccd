/*
 * Binds SpashActivity's two image views from a root view and sets them to null on unbind(); the
 * one-argument constructor uses the window's decor view, and a second unbind() throws
 * IllegalStateException.
 */
package com.example.jdtx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jdtx.R;

public class SpashActivity_ViewBinding implements Unbinder {
  private SpashActivity target;

  @UiThread
  public SpashActivity_ViewBinding(SpashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpashActivity_ViewBinding(SpashActivity target, View source) {
    this.target = target;

    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    // Both ids must be ImageViews in source, or the lookup throws and names the quoted field.
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call hits the check above.
    this.target = null;

    target.ivUp = null;
    target.ivBottom = null;
  }
}
