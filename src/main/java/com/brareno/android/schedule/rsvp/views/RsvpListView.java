/*
 * Holds one RsvpRowView per RsvpItem and acts as the listener for every row. A row's response
 * selection is wrapped in a UserRsvpEvent and sent to the event consumer, and its analytics types
 * go to a second consumer. When the outcome comes back through setRsvpChangeSuccess or
 * setRsvpChangeError, it is routed to the matching row, found by the persona id stored as that
 * row's tag. onDestroy clears both consumers and the inflater, and addRsvpRow needs the inflater.
 */
package com.brareno.android.schedule.rsvp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareno.android.schedule.R;
import com.brareno.android.schedule.rsvp.RsvpAnalytics;
import com.brareno.android.schedule.rsvp.RsvpItem;
import com.brareno.android.schedule.rsvp.UserRsvpEvent;

import io.reactivex.functions.Consumer;

public class RsvpListView extends LinearLayout implements RsvpRowView.OnRsvpResponseSelectedListener {

    private Consumer<UserRsvpEvent> mEventConsumer;
    private Consumer<RsvpAnalytics.Type> mGoogleAnalyticsConsumer;

    private LayoutInflater mLayoutInflater;
    private boolean mCollapsibleRsvpButtons;
    /**
     * Read from XML; it is 0 when the view is built from code. The same value sets both the avatar
     * size and the name size of each row.
     */
    private int avatarSize;

    public RsvpListView(Context context) {
        super(context);
        init(context);
    }

    public RsvpListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Get the xml attributes
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RsvpListView, 0, 0);
        try {
            avatarSize = attributes.getInteger(R.styleable.RsvpListView_avatarSize, 0);
        }
        finally {
            attributes.recycle();
        }
        init(context);
    }

    /**
     * Should be called when the view is no longer in use to prevent memory leaks.
     */
    public void onDestroy() {
        mEventConsumer = null;
        mGoogleAnalyticsConsumer = null;
        mLayoutInflater = null;
    }

    /**
     * Adds another row to the RSVP list
     *
     * @param rsvp a representation of the RSVP entity to be displayed
     */
    public void addRsvpRow(@NonNull RsvpItem rsvp) {
        // The row is inflated with attachToRoot false so it can be configured first, and addView
        // attaches it afterwards.
        RsvpRowView row = (RsvpRowView) mLayoutInflater.inflate(R.layout.row_schedule_rsvp, this, false);
        // The collapsible flag affects only rows added after setCollapsibleRsvpButtons, so it must
        // be set before the rows are added.
        if (mCollapsibleRsvpButtons) {
            row.setCollapsibleRsvpButtons();
        }
        // Passing this makes the list the row's response and analytics listener.
        row.setViewData(rsvp, this);
        row.setAvatarDimensions(avatarSize);
        row.setAttendeeNameSize(avatarSize);
        // The tag is the key findViewByInvitationId uses to route results back to this row.
        row.setTag(rsvp.getPersonaId());
        addView(row);
        requestLayout();
        invalidate();
    }

    public void removeAllRows() {
        removeAllViews();
        requestLayout();
        invalidate();
    }

    @Override
    public void rsvpResponseSelected(@NonNull String personaId, int oldResponse, int newResponse,
                                     @Nullable String note) {
        // The consumer is null before setEventConsumer and after onDestroy, and then the selection
        // is dropped. RxJava's accept declares Exception, so failures are printed and swallowed.
        if (mEventConsumer != null) {
            try {
                mEventConsumer.accept(new UserRsvpEvent(personaId, oldResponse, newResponse, note));
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onGoogleAnalyticsEvent(RsvpAnalytics.Type type) {
        // Follows the same rule as rsvpResponseSelected: the type is dropped when no consumer is
        // set, and failures are printed.
        if (mGoogleAnalyticsConsumer != null) {
            try {
                mGoogleAnalyticsConsumer.accept(type);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void setEventConsumer(@Nullable Consumer<UserRsvpEvent> rsvpEventConsumer) {
        mEventConsumer = rsvpEventConsumer;
    }

    public void setGoogleAnalyticsConsumer(Consumer<RsvpAnalytics.Type> googleAnalyticsConsumer) {
        mGoogleAnalyticsConsumer = googleAnalyticsConsumer;
    }

    public void setRsvpChangeSuccess(@Nullable UserRsvpEvent rsvpEvent) {
        // Without a persona id there is no tag to match, so the event is ignored.
        if (rsvpEvent == null || rsvpEvent.getPersonaId() == null) {
            return;
        }
        // If no row carries this id, nothing happens.
        RsvpRowView row = findViewByInvitationId(rsvpEvent.getPersonaId());
        if (row != null) {
            row.setRsvpChangeSuccess(rsvpEvent);
        }
    }

    public void setRsvpChangeError(@Nullable UserRsvpEvent rsvpEvent) {
        if (rsvpEvent == null || rsvpEvent.getPersonaId() == null) {
            return;
        }
        RsvpRowView row = findViewByInvitationId(rsvpEvent.getPersonaId());
        if (row != null) {
            row.setRsvpChangeError(rsvpEvent);
        }
    }

    public void setCollapsibleRsvpButtons() {
        // There is no setter to turn this off again, and existing rows keep their current buttons.
        mCollapsibleRsvpButtons = true;
    }

    private void init(Context context) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private RsvpRowView findViewByInvitationId(@NonNull String personaId) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // Matches with equals against the tag set in addRsvpRow; if two rows share a persona
            // id, only the first is returned.
            if (view.getTag().equals(personaId)) {
                return (RsvpRowView) getChildAt(i);
            }
        }
        return null;
    }
}
