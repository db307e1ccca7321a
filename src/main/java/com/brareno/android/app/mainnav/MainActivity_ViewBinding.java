package com.brareno.android.app.mainnav;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareno.android.app.R;

/**
 * Looks up the toolbar logo ImageView in the activity's decor view, or in a given view, and stores
 * it on the MainActivity field. unbind sets that field to null and drops the activity, and a
 * second call throws because the binding is already cleared.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or is not an ImageView; the field name appears in
    // that error.
    target.toolbarLogo = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_logo, "field 'toolbarLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target is cleared right after this check, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLogo = null;
  }
}
