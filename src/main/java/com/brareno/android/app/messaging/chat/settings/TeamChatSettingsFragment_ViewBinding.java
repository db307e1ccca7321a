/*
 * Binds and clears the settings fragment's view fields. The constructor finds each view by id in
 * the inflated layout and stores it on the fragment, and unbind sets them all back to null.
 */
package com.brareno.android.app.messaging.chat.settings;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareno.android.app.R;
import com.brareno.android.views.bezelimageview.BezelImageView;

public class TeamChatSettingsFragment_ViewBinding implements Unbinder {
  private TeamChatSettingsFragment target;

  @UiThread
  public TeamChatSettingsFragment_ViewBinding(TeamChatSettingsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class. The quoted field name goes into that error message.
    target.mBivTeamLogo = Utils.findRequiredViewAsType(source, R.id.biv_team_logo, "field 'mBivTeamLogo'", BezelImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mMuteSwitch = Utils.findRequiredViewAsType(source, R.id.switch_mute, "field 'mMuteSwitch'", Switch.class);
    target.mTvMembers = Utils.findRequiredViewAsType(source, R.id.tv_members, "field 'mTvMembers'", TextView.class);
    target.mTvGallery = Utils.findRequiredViewAsType(source, R.id.tv_gallery, "field 'mTvGallery'", TextView.class);
    target.mClRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamChatSettingsFragment target = this.target;
    // A second unbind finds target null and throws, which is why the fragment clears its Unbinder
    // after calling it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBivTeamLogo = null;
    target.mTvTitle = null;
    target.mMuteSwitch = null;
    target.mTvMembers = null;
    target.mTvGallery = null;
    target.mClRoot = null;
  }
}
