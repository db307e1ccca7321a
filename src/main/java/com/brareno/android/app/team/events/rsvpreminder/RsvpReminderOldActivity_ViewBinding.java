/*
 * Binds the activity's view fields to the views in a layout, and can clear them again. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * looks up each view by id under the given root, checks its type and stores it straight into the
 * activity's package-visible fields. unbind nulls those fields and the target, and it can run only
 * once.
 */
package com.brareno.android.app.team.events.rsvpreminder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareno.android.app.R;

public class RsvpReminderOldActivity_ViewBinding implements Unbinder {
    private RsvpReminderOldActivity target;

    @UiThread
    public RsvpReminderOldActivity_ViewBinding(RsvpReminderOldActivity target) {
        // The decor view is the window's top view, so any view in the content layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RsvpReminderOldActivity_ViewBinding(RsvpReminderOldActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // the quoted field name goes into that error message.
        target.mFrameSendReminders = Utils.findRequiredViewAsType(source, R.id.frame_send_reminders, "field 'mFrameSendReminders'", FrameLayout.class);
        target.mTvHeaderSendTo = Utils.findRequiredViewAsType(source, R.id.tv_header_send_to, "field 'mTvHeaderSendTo'", TextView.class);
        target.mTvHeaderDetails = Utils.findRequiredViewAsType(source, R.id.tv_header_details, "field 'mTvHeaderDetails'", TextView.class);
        target.mTvDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetailInfo'", TextView.class);
        target.mSwitchNoResponse = Utils.findRequiredViewAsType(source, R.id.switch_no_response, "field 'mSwitchNoResponse'", Switch.class);
        target.mSwitchMaybe = Utils.findRequiredViewAsType(source, R.id.switch_maybe, "field 'mSwitchMaybe'", Switch.class);
        target.mSwitchYes = Utils.findRequiredViewAsType(source, R.id.switch_yes, "field 'mSwitchYes'", Switch.class);
        target.mSwitchNo = Utils.findRequiredViewAsType(source, R.id.switch_no, "field 'mSwitchNo'", Switch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RsvpReminderOldActivity target = this.target;
        // A second unbind call fails here because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFrameSendReminders = null;
        target.mTvHeaderSendTo = null;
        target.mTvHeaderDetails = null;
        target.mTvDetailInfo = null;
        target.mSwitchNoResponse = null;
        target.mSwitchMaybe = null;
        target.mSwitchYes = null;
        target.mSwitchNo = null;
    }
}
