/*
 * Attaches the deep-link sign-in activity's loading text view to its field and detaches it again.
 * The one-argument constructor searches the window's decor view. The two-argument one resolves
 * tvLoadingText as a TextView, and unbind nulls that field and this binding's target.
 */
package com.brareno.android.app.account.deeplinksignin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareno.android.app.R;

public final class DeepLinkSignInActivity_ViewBinding implements Unbinder {
  private DeepLinkSignInActivity target;

  @UiThread
  public DeepLinkSignInActivity_ViewBinding(DeepLinkSignInActivity target) {
    // The activity's content must already be set, or the required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeepLinkSignInActivity_ViewBinding(DeepLinkSignInActivity target, View source) {
    this.target = target;

    target.loadingText = Utils.findRequiredViewAsType(source, R.id.tvLoadingText, "field 'loadingText'", TextView.class);
  }

  @Override
  public void unbind() {
    DeepLinkSignInActivity target = this.target;
    // Because target is nulled below, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingText = null;
  }
}
