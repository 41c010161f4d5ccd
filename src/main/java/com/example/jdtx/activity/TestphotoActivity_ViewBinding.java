/*
 * Links TestphotoActivity's two buttons and its image view to their layout views, and unbind
 * clears those fields so the views can be released.
 */
package com.example.jdtx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jdtx.R;

public class TestphotoActivity_ViewBinding implements Unbinder {
  private TestphotoActivity target;

  @UiThread
  public TestphotoActivity_ViewBinding(TestphotoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestphotoActivity_ViewBinding(TestphotoActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type, so a layout mismatch fails at
    // bind time.
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", Button.class);
    target.xiangce = Utils.findRequiredViewAsType(source, R.id.xiangce, "field 'xiangce'", Button.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestphotoActivity target = this.target;
    // A second unbind is an error; target is nulled first, so this check catches any repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.xiangce = null;
    target.ivShow = null;
  }
}
