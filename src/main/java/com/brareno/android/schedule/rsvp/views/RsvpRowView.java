/*
 * Shows one attendee row with avatar, name, three RSVP response buttons (going is 1, not going is
 * 2, maybe is 3), a note line, an overflow menu and an invite button. setViewData binds an
 * RsvpItem and a listener. A response tap disables the row, remembers the current note and reports
 * the new and previous status to the listener. The host then calls setRsvpChangeSuccess or
 * setRsvpChangeError, which re-enable the row and update the checks and note. The overflow menu
 * opens a bottom sheet that can open a note dialog, and saving a note reports the current status
 * as both new and previous. setCollapsibleRsvpButtons must run before setViewData for the name and
 * collapsed layout to use it.
 */
package com.brareno.android.schedule.rsvp.views;

import android.animation.LayoutTransition;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brareno.android.core.base.BaseAppCompatActivity;
import com.brareno.android.schedule.R;
import com.brareno.android.schedule.rsvp.RsvpAnalytics;
import com.brareno.android.schedule.rsvp.RsvpItem;
import com.brareno.android.schedule.rsvp.UserRsvpEvent;
import com.brareno.android.views.modalbottomsheet.ModalBottomSheet;
import com.brareno.android.views.userprofileview.UserProfileImage;

/**
 * A single onClick handles all six child views and tells them apart by comparing view identity.
 */
public class RsvpRowView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Host callback; saveNote passes the same status as both the new and previous response when
     * only the note changes.
     */
    public interface OnRsvpResponseSelectedListener {
        void rsvpResponseSelected(@NonNull String personaId, int rsvpResponse, int prevRsvpResponse, @Nullable String note);

        void onGoogleAnalyticsEvent(RsvpAnalytics.Type type);
    }

    /**
     * Combined with the persona id so each row's note dialog has its own tag, which setViewData
     * and showNoteInputDialog both use.
     */
    private static final String NOTE_DIALOG_TAG = "rsvp_note_dialog";

    private View mRootView;
    private UserProfileImage mIcon;
    private TextView mName;
    private RsvpCheckableView mNotGoing;
    private RsvpCheckableView mMaybe;
    private RsvpCheckableView mGoing;
    private ImageView mMoreMenu;
    private TextView mInviteButton;

    private TextView mRsvpNote;

    private OnRsvpResponseSelectedListener mOnRsvpResponseSelectedListener;

    private RsvpItem mRsvpItem;

    /**
     * Flipped by toggleRsvpViewVisibility, and set false when setRsvpValues collapses to a checked
     * response.
     */
    private boolean mExpanded = true;
    private boolean mCollapsibleRsvpButton; // False by default
    /**
     * Set only inside setEnabled, so it is always the inverse of the last enabled value.
     */
    private boolean mSending; // Indicates if we are in the middle of a network call
    private String mNote;    // Temp holder of note
    private String mPrevNote; // Need to store this in case network call fails
    /**
     * Kept so setViewData can remove the transition while it shows the invite button and then
     * restore the same instance.
     */
    private LayoutTransition mLayoutTransition;

    public RsvpRowView(Context context) {
        super(context);
        init(context);
    }

    public RsvpRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Re-enabling here also clears mSending, because setEnabled keeps the two in step.
     */
    public void setViewData(RsvpItem rsvpItem, OnRsvpResponseSelectedListener onRsvpResponseSelectedListener) {
        // Reset to enabled in case we were sending something to the backend
        setEnabled(true);
        // Track the listener
        mOnRsvpResponseSelectedListener = onRsvpResponseSelectedListener;
        // Track rsvp item
        mRsvpItem = rsvpItem;
        // From here on the note line follows mNote, not the item, until the next bind.
        mNote = rsvpItem.getRsvpNote();
        // A note dialog of this row that the fragment manager made again after recreation has no
        // subscriber; it saves through this row again.
        if (getContext() instanceof FragmentActivity) {
            // The lookup runs only when the context is a FragmentActivity, and it matches the tag
            // given by showNoteInputDialog.
            Fragment noteDialog = ((FragmentActivity) getContext()).getSupportFragmentManager()
                    .findFragmentByTag(NOTE_DIALOG_TAG + rsvpItem.getPersonaId());
            if (noteDialog instanceof RsvpNoteDialogFragment) {
                ((RsvpNoteDialogFragment) noteDialog).setSaveNoteSubscriber(this::saveNote);
            }
        }
        // Set Data
        mIcon.setProfileData(rsvpItem.getImageUrl(), rsvpItem.getFirstName(), rsvpItem.getLastName());
        if (!TextUtils.isEmpty(rsvpItem.getFullName())) {
            // When the full name is empty, the name view keeps whatever text it already had.
            mName.setText(mCollapsibleRsvpButton ? rsvpItem.getFullName() : rsvpItem.getFirstName());
        }
        // Rows that cannot respond hide all three buttons, the note and the menu.
        if (!rsvpItem.getCanSetRsvpResponse()) {
            hideRsvp();
        } else {
            showRsvp();
            // Any other status, such as 4, clears all checks.
            switch (rsvpItem.getRsvpStatus()) {
                case 1: // going
                    setGoing();
                    break;
                case 2: // not going
                    setNotGoing();
                    break;
                case 3: // maybe
                    setMaybe();
                    break;
                default:
                    clearResponse();
                    break;
            }
            showNote();
        }
        if (rsvpItem.getCanBeInvited()) {
            // Removing the transition first makes the invite button appear without animating.
            setLayoutTransition(null);
            mInviteButton.setVisibility(VISIBLE);
            setLayoutTransition(mLayoutTransition);
        } else {
            mInviteButton.setVisibility(GONE);
        }
    }

    /**
     * sets the avatar image dimensions
     * @param density 0 for the small avatar, anything else for the large one
     */
    public void setAvatarDimensions(int density) {
        // Clones the current constraints and changes only the avatar's size, so the other
        // constraints stay as they are; for example, at density 2.0 the large size is 48 × 2 = 96
        // px.
        ConstraintSet imageConstraints = new ConstraintSet();
        imageConstraints.clone(this);
        int dps = getDpDimension(density == 0 ? 30 : 48);
        imageConstraints.constrainWidth(R.id.upiUserMember, dps);
        imageConstraints.constrainHeight(R.id.upiUserMember, dps);
        imageConstraints.applyTo(this);
    }

    /**
     * sets the attendee name text size
     * @param size 0 for the small text, anything else for the large one
     */
    public void setAttendeeNameSize(int size) {
        // TextView.setTextSize(float) takes scaled pixels.
        float dimension = size == 0 ? 14f : 16f; // 14sp or 16sp
        mName.setTextSize(dimension);
    }

    /**
     * Makes the rsvp buttons collapse to the selected response.
     */
    public void setCollapsibleRsvpButtons() {
        // Only sets the flag; setViewData and setRsvpValues read it later.
        mCollapsibleRsvpButton = true;
    }

    /**
     * A status outside 1 to 3 leaves the checks unchanged, and showNote still reads the item's
     * status, not the event's.
     */
    public void setRsvpChangeSuccess(@NonNull UserRsvpEvent rsvpEvent) {

        // Enable view immediately so they can send another request if desired
        setEnabled(true);
        // Sets the button with the new value
        switch (rsvpEvent.getRsvpStatus()) {
            case 1: // going
                setGoing();
                break;
            case 2: // not going
                setNotGoing();
                break;
            case 3: // maybe
                setMaybe();
                break;
        }
        showNote();
    }

    /**
     * Only the button that was requested is unchecked; the other two keep their current check
     * state.
     */
    public void setRsvpChangeError(@NonNull UserRsvpEvent rsvpEvent) {
        // Enable view so they can try again
        setEnabled(true);
        // Uncheck the button that failed
        switch (rsvpEvent.getRsvpStatus()) {
            case 1: // going
                mGoing.setChecked(false);
                break;
            case 2: // not going
                mNotGoing.setChecked(false);
                break;
            case 3: // maybe
                mMaybe.setChecked(false);
                break;
        }
        // Reset the note
        mNote = mPrevNote;
        // mPrevNote was captured just before the request, so the note line goes back to the text
        // it showed before.
        showNote();
    }

    @Override
    public void onClick(View v) {

        // -1 means no request; the root, invite and menu branches return before it is tested.
        int rsvpResponse = -1;

        // Clicks on the root row and the invite button are consumed with no action.
        if (v == mRootView || v == mInviteButton) {
            return;
        } else if (v == mMoreMenu) {
            // Check if we have a note already
            boolean note = !TextUtils.isEmpty(mRsvpItem.getRsvpNote());
            // Get parent
            final BaseAppCompatActivity activity = (BaseAppCompatActivity) getContext();
            // Setup bottom sheet dialog
            final ModalBottomSheet modalBottomSheet = new ModalBottomSheet(
                    note ? R.array.rsvp_options_with_edit : R.array.rsvp_options_with_add,
                    note ? R.array.rsvp_icons_with_edit : R.array.rsvp_icons_with_add
            );
            // Listen for selection
            modalBottomSheet.setBottomSheetListener(choice -> {
                    // Index 0 is the add or edit note entry; any other index is reported as a
                    // cancel, and the sheet is dismissed in both cases.
                    if (choice == 0) {
                        if (mOnRsvpResponseSelectedListener != null) {
                            mOnRsvpResponseSelectedListener
                                    .onGoogleAnalyticsEvent(note ? RsvpAnalytics.Type.EDIT_NOTE : RsvpAnalytics.Type.ADD_NOTE);
                        }
                        // Show input dialog
                        showNoteInputDialog(activity);
                    } else {
                        if (mOnRsvpResponseSelectedListener != null) {
                            mOnRsvpResponseSelectedListener.onGoogleAnalyticsEvent(RsvpAnalytics.Type.RSVP_MENU_CANCEL);
                        }
                    }
                    modalBottomSheet.dismiss();
            });
            // Show bottom sheet dialog
            modalBottomSheet.show(activity.getSupportFragmentManager(), "BottomSheetDialog");
            // The open event is sent right after the sheet is shown; the row's context must be a
            // BaseAppCompatActivity, or the cast above fails.
            if (mOnRsvpResponseSelectedListener != null) {
                mOnRsvpResponseSelectedListener.onGoogleAnalyticsEvent(RsvpAnalytics.Type.RSVP_MENU_OPEN);
            }
            return;
        } else {
            // While a request is pending the row is disabled, so further taps are ignored until
            // setEnabled(true).
            if (mSending) {
                return;    // Block a double network call
            }
            // The row is disabled before the branch; the collapse paths re-enable it through
            // toggleRsvpViewVisibility.
            setEnabled(false);
            if (v == mNotGoing) {
                rsvpResponse = 2;
                // If the tapped response is already current in non-collapsible mode, the code
                // falls through and sends it as both values, for example (id, 2, 2, mNote).
                if (mRsvpItem.getRsvpStatus() != 2) {
                    mNotGoing.setDelayed();
                } else if (mCollapsibleRsvpButton) {
                    // If the row is collapsed, it expands to all three buttons; if it is expanded,
                    // it collapses so only the not-going button stays visible.
                    toggleRsvpViewVisibility(true, false, false);
                    return;
                }
            } else if (v == mMaybe) {
                rsvpResponse = 3;
                if (mRsvpItem.getRsvpStatus() != 3) {
                    mMaybe.setDelayed();
                } else if (mCollapsibleRsvpButton) {
                    toggleRsvpViewVisibility(false, true, false);
                    return;
                }
            } else if (v == mGoing) {
                rsvpResponse = 1;
                if (mRsvpItem.getRsvpStatus() != 1) {
                    mGoing.setDelayed();
                } else if (mCollapsibleRsvpButton) {
                    toggleRsvpViewVisibility(false, false, true);
                    return;
                }

            }
        }
        // The note is saved first so setRsvpChangeError can restore it.
        if (rsvpResponse != -1) {
            mPrevNote = mNote;
            mOnRsvpResponseSelectedListener.rsvpResponseSelected(mRsvpItem.getPersonaId(),
                    rsvpResponse, mRsvpItem.getRsvpStatus(), mNote);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Besides itself, the row enables or disables the three buttons and the note, then sets
        // mSending to match.
        super.setEnabled(enabled);

        mGoing.setEnabled(enabled);
        mNotGoing.setEnabled(enabled);
        mMaybe.setEnabled(enabled);
        mRsvpNote.setEnabled(enabled);
        mSending = !enabled;
    }

    private void init(Context context) {
        LayoutInflater inflaterService = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater the child fields stay unset.
        if (inflaterService == null) return;

        // With attachToRoot true, inflate returns this row itself, so the padding below goes on
        // this row.
        mRootView = inflaterService.inflate(R.layout.view_rsvp_row, this, true);

        // Pad root with half the horizontal activity margin
        int padding = (int) context.getResources().getDimension(R.dimen.activity_horizontal_margin) / 2;
        // The cast to int happens before the division, so a 33.6 px margin gives 33 / 2 = 16 px
        // left and bottom padding.
        mRootView.setPadding(padding, 0, 0, padding);

        mIcon = mRootView.findViewById(R.id.upiUserMember);
        mName = mRootView.findViewById(R.id.tvFirstName);
        mRsvpNote = mRootView.findViewById(R.id.tvNote);
        mNotGoing = mRootView.findViewById(R.id.rcvNotGoing);
        mMaybe = mRootView.findViewById(R.id.rcvMaybe);
        mGoing = mRootView.findViewById(R.id.rcvGoing);
        mMoreMenu = mRootView.findViewById(R.id.ivVertEllipse);
        mInviteButton = mRootView.findViewById(R.id.tvInvite);
        setupClickListeners();
        // Keep a copy of the transition object
        mLayoutTransition = new LayoutTransition();
        // Set the default layout transition
        this.setLayoutTransition(mLayoutTransition);
    }

    private void setupClickListeners() {

        mRootView.setOnClickListener(this);
        mNotGoing.setOnClickListener(this);
        mMaybe.setOnClickListener(this);
        mGoing.setOnClickListener(this);
        mMoreMenu.setOnClickListener(this);
        mInviteButton.setOnClickListener(this);
    }

    private void showNote() {

        // Status 4 or an empty note hides the line; otherwise it shows mNote, not the item's note.
        boolean empty = TextUtils.isEmpty(mNote);
        // 4 means no rsvp
        if (mRsvpItem.getRsvpStatus() == 4 || empty) {
            mRsvpNote.setVisibility(GONE);
        } else {
            mRsvpNote.setVisibility(VISIBLE);
            mRsvpNote.setText(mNote);
        }
    }

    private void hideRsvp() {
        mNotGoing.setVisibility(GONE);
        mMaybe.setVisibility(GONE);
        mGoing.setVisibility(GONE);
        mRsvpNote.setVisibility(GONE);
        mMoreMenu.setVisibility(GONE);
    }

    private void showRsvp() {
        mNotGoing.setVisibility(VISIBLE);
        mMaybe.setVisibility(VISIBLE);
        mGoing.setVisibility(VISIBLE);
        // The menu appears only when the item grants access.
        mMoreMenu.setVisibility(mRsvpItem.getCanAccessMore() ? VISIBLE : GONE);
    }

    /**
     * When expanded, all three buttons show; when collapsed, only the ones passed as true show.
     */
    private void toggleRsvpViewVisibility(boolean showNotGoing, boolean showMaybe, boolean showGoing) {
        // Collapse or expand the view
        mExpanded = !mExpanded;
        // Set Not-going
        mNotGoing.setVisibility((mExpanded || showNotGoing) ? VISIBLE : GONE);
        // Set Maybe
        mMaybe.setVisibility((mExpanded || showMaybe) ? VISIBLE : GONE);
        // Set Going
        mGoing.setVisibility((mExpanded || showGoing) ? VISIBLE : GONE);
        // Re-enable the button
        setEnabled(true);
    }

    private void setNotGoing() {
        setRsvpValues(true, false, false);
    }

    private void setMaybe() {
        setRsvpValues(false, true, false);
    }

    private void setGoing() {
        setRsvpValues(false, false, true);
    }

    private void clearResponse() {
        setRsvpValues(false, false, false);
        mRsvpNote.setVisibility(GONE);
    }

    /**
     * Collapsing happens only in collapsible mode and only when some response is checked, so
     * clearing leaves button visibility as it is.
     */
    private void setRsvpValues(boolean notGoing, boolean maybe, boolean going) {
        mNotGoing.setChecked(notGoing);
        mMaybe.setChecked(maybe);
        mGoing.setChecked(going);
        // Collapse to the selected response
        if (mCollapsibleRsvpButton) {
            if (notGoing || maybe || going) {
                mNotGoing.setVisibility(notGoing ? VISIBLE : GONE);
                mMaybe.setVisibility(maybe ? VISIBLE : GONE);
                mGoing.setVisibility(going ? VISIBLE : GONE);
                mExpanded = false;
            }
        }
    }

    private void showNoteInputDialog(BaseAppCompatActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The dialog starts from mNote and saves through saveNote; its tag matches the lookup in
        // setViewData, so a recreated dialog is reattached.
        RsvpNoteDialogFragment
            .newInstance(mNote, this::saveNote)
            .show(fragmentManager, NOTE_DIALOG_TAG + mRsvpItem.getPersonaId());
    }

    /**
     * The new note is sent with the item's current status as both new and previous; the saving
     * text stays until setRsvpChangeSuccess or setRsvpChangeError calls showNote.
     */
    private void saveNote(@Nullable String note) {
        // Store the previous note in case of a network failure
        mPrevNote = mNote;
        mNote = note;
        // Update the note
        if (TextUtils.isEmpty(note)) {
            mRsvpNote.setVisibility(GONE);
        } else {
            // Tell user we are saving the note
            mRsvpNote.setText(R.string.saving_note);
            mRsvpNote.setVisibility(VISIBLE);
        }
        // Assign the current rsvp status as the previous
        // This tells the request to just save the note
        setEnabled(false);
        // The row stays disabled until the host reports success or error.
        mOnRsvpResponseSelectedListener
                .rsvpResponseSelected(mRsvpItem.getPersonaId(), mRsvpItem.getRsvpStatus(), mRsvpItem.getRsvpStatus(), mNote);
    }

    /**
     * Converts dp to pixels by rounding; for example, 30 dp at density 2.625 is 78.75, which
     * rounds to 79 px.
     */
    private int getDpDimension(int i) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(i * density);
    }
}
