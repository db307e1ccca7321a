/*
 * Shows a screen with four switches, one per RSVP answer (no response, maybe, no, yes), and a
 * tappable frame that sends reminders. User actions go to an RsvpReminderOldPresenter. onCreate
 * reads the event identifiers and player type from the launching intent, builds the presenter from
 * them and sets up the click listeners. The presenter then drives the screen through the View
 * methods here: switch labels, checked and enabled states, header text, scrollable detail text and
 * modal messages. The activity keeps no answer state of its own, and it reads each switch's
 * checked flag only when that switch is clicked.
 */
package com.brareno.android.app.team.events.rsvpreminder;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamActivity;

@SuppressWarnings({"unused", "RedundantSuppression"})
public class RsvpReminderOldActivity extends BaseTeamActivity implements RsvpReminderOldContract.View {
    // getScreenName returns this as the screen's name to the base activity.
    private static final String GA_SEND_REMINDERS_PAGE = "Send Reminders Page";

    @BindView(R.id.frame_send_reminders)
    FrameLayout mFrameSendReminders;
    @BindView(R.id.tv_header_send_to)
    TextView mTvHeaderSendTo;
    @BindView(R.id.tv_header_details)
    TextView mTvHeaderDetails;
    @BindView(R.id.tv_detail)
    TextView mTvDetailInfo;
    @BindView(R.id.switch_no_response)
    Switch mSwitchNoResponse;
    @BindView(R.id.switch_maybe)
    Switch mSwitchMaybe;
    @BindView(R.id.switch_yes)
    Switch mSwitchYes;
    @BindView(R.id.switch_no)
    Switch mSwitchNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it. Every bound field is null until the bind, so the movement method below must come
        // after it.
        setContentView(R.layout.activity_rsvp_reminder);
        ButterKnife.bind(this);

        // Lets the detail text scroll inside its own view when it is longer than the view.
        mTvDetailInfo.setMovementMethod(new ScrollingMovementMethod());

        String eventId = RsvpReminderOldIntent.getEventId(getIntent());
        // Reads -1 when the launching intent has no value under this key.
        int nginEventId = RsvpReminderOldIntent.getNginEventId(getIntent());
        String internalEventId = RsvpReminderOldIntent.getInternalEventId(getIntent());
        String playerType = RsvpReminderOldIntent.getPlayerType(getIntent());

        // The presenter gets the activity as its View along with the four values read above, so it
        // can push state back through the setter methods below.
        setBasePresenter(new RsvpReminderOldPresenter(this, eventId, nginEventId, internalEventId, playerType));

        setupClickListeners();
    }

    private void setupClickListeners() {
        // A Switch flips its checked state before its click listener runs, so isChecked passes the
        // new state. Click listeners fire only for user clicks, so setSwitchesChecked changes
        // state without calling back into the presenter. Each handler skips the call when no
        // presenter is held.
        mSwitchNoResponse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getPresenter() != null) {
                    getPresenter().rsvpNoResponseClicked(mSwitchNoResponse.isChecked());
                }
            }
        });

        mSwitchNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getPresenter() != null) {
                    getPresenter().rsvpNoClicked(mSwitchNo.isChecked());
                }
            }
        });

        mSwitchYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getPresenter() != null) {
                    getPresenter().rsvpYesClicked(mSwitchYes.isChecked());
                }
            }
        });

        mSwitchMaybe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getPresenter() != null) {
                    getPresenter().rsvpMaybeClicked(mSwitchMaybe.isChecked());
                }
            }
        });

        // Sends with no arguments, so switch states reach the presenter only through the four
        // switch handlers above.
        mFrameSendReminders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getPresenter() != null) {
                    getPresenter().sendReminders();
                }
            }
        });
    }

    // Casts the base activity's presenter. onCreate stores an RsvpReminderOldPresenter there, so
    // the cast holds after onCreate.
    private RsvpReminderOldPresenter getPresenter() {
        return (RsvpReminderOldPresenter) getBasePresenter();
    }

    @Override
    public void showModalDialog(@NonNull String message) {
        // The OK button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .create()
                .show();
    }

    @Override
    public void setSwitchesText(String noResponseText, String mayBeText, String noText, String yesText) {
        mSwitchNoResponse.setText(noResponseText);
        mSwitchMaybe.setText(mayBeText);
        mSwitchNo.setText(noText);
        mSwitchYes.setText(yesText);
    }

    @Override
    public void setSwitchesChecked(boolean noResponseChecked, boolean mayBeChecked, boolean noChecked, boolean yesChecked) {
        mSwitchNoResponse.setChecked(noResponseChecked);
        mSwitchMaybe.setChecked(mayBeChecked);
        mSwitchNo.setChecked(noChecked);
        mSwitchYes.setChecked(yesChecked);
    }

    @Override
    public void setSwitchesEnabled(boolean noResponseEnabled, boolean mayBeEnabled, boolean noEnabled, boolean yesEnabled) {
        mSwitchNoResponse.setEnabled(noResponseEnabled);
        mSwitchMaybe.setEnabled(mayBeEnabled);
        mSwitchNo.setEnabled(noEnabled);
        mSwitchYes.setEnabled(yesEnabled);
    }

    @Override
    public void setInformation(String sendToText, String detailsText) {
        mTvHeaderSendTo.setText(sendToText);
        mTvHeaderDetails.setText(detailsText);
    }

    @Override
    public void setDetailInformation(SpannableString text) {
        // The SPANNABLE buffer type keeps the spans of the given text, such as styles, when it is
        // shown.
        mTvDetailInfo.setText(text, TextView.BufferType.SPANNABLE);
    }

    @Override
    protected String getScreenName() {
        return GA_SEND_REMINDERS_PAGE;
    }
}
