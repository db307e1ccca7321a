/*
 * Decides when to show the rating prompt and records the user's answer, keeping all state in one
 * GooglePlayRatingInformation object stored as JSON in user preferences. Each public method loads
 * that object, changes it and saves it back, so no state is cached between calls. Bus events raise
 * the day-session count; once it reaches the threshold, RSVPs, saves and chat sends raise counters
 * until one crosses its limit and the prompt activity is launched. The presenter then calls
 * submitRating, giveFeedback or promptModalClosed, and checkResetConditions later clears that
 * state by elapsed time or version changes.
 */
package com.brareno.android.app.rating;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.brareno.android.app.BrareNoApplication;
import com.brareno.android.core.utils.managers.UserPreferences;
import com.brareno.android.utils.BusProvider;
import com.brareno.android.utils.busevents.NewSessionEvent;
import com.brareno.android.utils.busevents.RsvpRatingsEvent;
import com.brareno.android.utils.datetime.DateUtils;
import com.brareno.android.utils.extensions.ContextExt;
import com.squareup.otto.Subscribe;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.threeten.bp.Instant;
import org.threeten.bp.ZonedDateTime;

@SuppressWarnings("unused")
public final class PlayStoreRatingManager {

    private static final String TAG = PlayStoreRatingManager.class.getSimpleName();

    private static final boolean TEST_MODAL = false;

    /**
     * Matches the first run of digits, a dot and digits, so "3.12.4" gives "3.12".
     */
    private static final String MAJOR_MINOR_VERSION_REGEX =
            "[\\d]+"
            + "\\."
            + "[\\d]+";

    private static final Pattern MAJOR_MINOR_VERSION_PATTERN = Pattern.compile(MAJOR_MINOR_VERSION_REGEX);

    private UserPreferences mUserPreferences;

    private static PlayStoreRatingManager sInstance;

    private static Gson sGson;

    private String appVersion;

    @NonNull
    public static PlayStoreRatingManager getInstance() {
        if (sInstance == null) {
            sInstance = new PlayStoreRatingManager();
        }
        return sInstance;
    }

    private PlayStoreRatingManager() {
        appVersion = ContextExt.getAppVersion(BrareNoApplication.sContext);
        mUserPreferences = UserPreferences.getInstance();
        sGson = new Gson();
        BusProvider.getInstance().register(this);
    }

    @VisibleForTesting
    public void saveGooglePlayInformation(@NonNull GooglePlayRatingInformation googlePlayRatingInformation) {
        String json = sGson.toJson(googlePlayRatingInformation);
        mUserPreferences.setGooglePlayRatingKey(json);
    }

    /**
     * Falls back to a fresh object with zero counts, false flags and null versions when nothing is
     * stored or the JSON fails to parse.
     */
    @VisibleForTesting
    public GooglePlayRatingInformation getGooglePlayInformation() {
        String ratingsValue = mUserPreferences.getGooglePlayRatingKey();
        if (!TextUtils.isEmpty(ratingsValue)) {
            try {
                return sGson.fromJson(ratingsValue, GooglePlayRatingInformation.class);
            } catch (JsonParseException e) {
                Log.e(TAG, "SharedPreference value contains corrupted data", e);
            }
        }

        return new GooglePlayRatingInformation();
    }

    // Step 1: update session date count if it's a new day
    public void updateDateSession(ZonedDateTime date) {

        // Any pending reset is applied first, so a session on a new version can also clear an old
        // opt-out or feedback state.
        GooglePlayRatingInformation information = checkResetConditions(date, getMajorMinorVersionName(appVersion));

        // we count only one count per unique date
        if (information.mLastSessionDate != Instant.from(date).toEpochMilli()) {

            information.mLastSessionDate = Instant.from(date).toEpochMilli();
            information.mDateSessionCount++;
            saveGooglePlayInformation(information);
        }
    }

    // Step 2a: user RSVPs to an event or game.
    public void increaseRsvpClicks() {

        // Counters move only after five day sessions and while no answer is recorded. The
        // increment is saved before the check, so it persists even when no prompt follows.
        GooglePlayRatingInformation information = getGooglePlayInformation();

        if (haveMetSessionConditions(information)) {
            information.mRsvpClickCount += 1;

            saveGooglePlayInformation(information);

            if (shouldShowRatingDialog(information)) {
                launchRatingsPrompt(0);
            }
        }
    }

    // Step 2b: user favorites an event/game or adds it to the calendar.
    public void increaseGameOrEventSavings(int delayMS) {

        // Same flow as increaseRsvpClicks, except that the prompt launch is postponed by the
        // caller's delay.
        GooglePlayRatingInformation information = getGooglePlayInformation();

        if (haveMetSessionConditions(information)) {
            information.mGameOrEventSaveCount += 1;

            saveGooglePlayInformation(information);

            if (shouldShowRatingDialog(information)) {
                launchRatingsPrompt(delayMS);
            }
        }
    }

    // Step 2c: user sends a chat message
    public void increaseChatMsgSends() {
        GooglePlayRatingInformation information = getGooglePlayInformation();

        if (haveMetSessionConditions(information)) {

            information.mSentChatMsgCount += 1;

            saveGooglePlayInformation(information);

            if (shouldShowRatingDialog(information)) {
                launchRatingsPrompt(0);
            }
        }
    }

    /**
     * Example: four sessions, or any of the three answer flags set, gives false; five sessions
     * with no flags set gives true.
     */
    @VisibleForTesting
    public boolean haveMetSessionConditions(GooglePlayRatingInformation information) {
        // do not increase any counts if the user opted out
        return !information.mHaveProvidedFeedback &&
                !information.mHaveRatedApp &&
                !information.mHaveOptedOut &&
                information.mDateSessionCount >= GooglePlayRatingInformation.DATE_SESSIONS_THRESHOLD;
    }

    /**
     * Marks feedback as given and clears the rating date; checkResetConditions later clears this
     * state after three version changes.
     */
    public void giveFeedback() {
        GooglePlayRatingInformation information = getGooglePlayInformation();

        resetCounts(information);

        // save the version we last saw feedback
        information.mLastVersion = getMajorMinorVersionName(appVersion);
        information.mHaveRatedApp = false;
        information.mHaveProvidedFeedback = true;
        information.mRatingDate = 0;

        saveGooglePlayInformation(information);
    }

    /**
     * The time stamped here is what checkResetConditions compares against to reopen prompting
     * after 89 days.
     */
    public void submitRating() {
        GooglePlayRatingInformation information = getGooglePlayInformation();

        resetCounts(information);

        // save the version we last saw the rating
        information.mLastVersion = getMajorMinorVersionName(appVersion);

        information.mHaveRatedApp = true;
        information.mHaveProvidedFeedback = false;
        information.mRatingDate = Instant.from(DateUtils.now()).toEpochMilli();

        saveGooglePlayInformation(information);
    }

    /**
     * Recorded as an opt-out. The rating date is stamped too, but because mHaveRatedApp is false
     * the time check in checkResetConditions does not apply, and only two version changes reset
     * this state.
     */
    public void promptModalClosed() {
        GooglePlayRatingInformation information = getGooglePlayInformation();

        resetCounts(information);

        // we save the version we last saw the X to ensure we don't show it again until 2 updates later
        information.mLastVersion = getMajorMinorVersionName(appVersion);
        information.mHaveRatedApp = false;
        information.mHaveProvidedFeedback = false;
        information.mHaveOptedOut = true;

        information.mRatingDate = Instant.from(DateUtils.now()).toEpochMilli();


        saveGooglePlayInformation(information);
    }

    private void resetCounts(GooglePlayRatingInformation information) {
        information.mRsvpClickCount = 0;
        information.mGameOrEventSaveCount = 0;
        information.mSentChatMsgCount = 0;
    }

    public void reset() {
        GooglePlayRatingInformation information = new GooglePlayRatingInformation();

        saveGooglePlayInformation(information);
    }

    // Step 4: When app crashes, we set mLastCrashedVersion = appVersion
    public void saveLastCrashedVersion() {

        GooglePlayRatingInformation information = getGooglePlayInformation();

        // Stores the full version name, not the major.minor form used elsewhere.
        information.mLastCrashedVersion = appVersion;

        saveGooglePlayInformation(information);
    }

    /**
     * Returns either the stored object or a fresh one when a reset is due. Nothing is saved here,
     * so a reset or a raised version counter persists only if the caller saves the result.
     */
    public GooglePlayRatingInformation checkResetConditions(@NonNull ZonedDateTime date, @NonNull String majorMinorVersionName) {
        GooglePlayRatingInformation information = getGooglePlayInformation();

        // After 3 months, reset all the info so they can see the rating screen as we're in a new rating period
        if (information.mHaveRatedApp
                && date.isAfter(DateUtils.zonedDateTimeFromDate(new Date(information.mRatingDate)).plusDays(89))) {

            return new GooglePlayRatingInformation();

            // else we have something stored
        } else if (information.mHaveProvidedFeedback || information.mHaveOptedOut) {

            // if we notice that we're looking at a different version, we advance the counts for versions
            if (!majorMinorVersionName.equals(information.mLastVersion)) {

                information.mVersionsSinceLastFeedback += 1;
                information.mLastVersion = majorMinorVersionName;
            }

            // for opt-out's we show the dialog 1 time per 2 app updates
            // for feedback we show the dialog only 1 time after 3 updates.
            if (information.mHaveProvidedFeedback
                    && information.mVersionsSinceLastFeedback >= 3) {

                return new GooglePlayRatingInformation();
            } else if (information.mHaveOptedOut && information.mVersionsSinceLastFeedback >= 2) {

                return new GooglePlayRatingInformation();
            }
        }

        return information;
    }

    @VisibleForTesting
    public boolean shouldShowRatingDialog(GooglePlayRatingInformation information) {
        //we want them to take an action before we prompt them
        if (!haveMetSessionConditions(information)) return false;

        //once any of the following conditions are met, let's show a dialog.
        return information.mRsvpClickCount >= GooglePlayRatingInformation.RSVP_RATING_CLICK_COUNT
                || information.mGameOrEventSaveCount >= GooglePlayRatingInformation.GAME_EVENT_RATING_CLICK_COUNT
                || information.mSentChatMsgCount >= GooglePlayRatingInformation.CHAT_MSG_SEND_COUNT;
    }

    /**
     * Returns "" for a null or empty name, or for one with no digits-dot-digits part such as
     * "beta"; "v10.2-rc" gives "10.2".
     */
    public String getMajorMinorVersionName(String version) {
        if (TextUtils.isEmpty(version)) {
            return "";
        } else {
            Matcher matcher = MAJOR_MINOR_VERSION_PATTERN.matcher(version);
            if (matcher.find()) {
                return matcher.group(0);
            } else {
                return "";
            }
        }
    }

    /**
     * Posted to the main looper so the launch runs on the UI thread whichever thread called. The
     * new-task flag is needed because the application context, not an activity, starts the
     * activity.
     */
    private void launchRatingsPrompt(long delayMS) {

        //show modal
        Intent intent = new Intent(BrareNoApplication.sContext, PlayStoreRatingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        new Handler(Looper.getMainLooper()).postDelayed(
                () -> BrareNoApplication.sContext.startActivity(intent),
                TEST_MODAL ? 0 : delayMS);
    }

    /**
     * Each new session event passes its time to updateDateSession.
     */
    @Subscribe
    public void receiveNewSessionEvent(NewSessionEvent event) {
        updateDateSession(event.getDateTime());
    }

    @Subscribe
    public void receiveRsvpRatingsEvent(RsvpRatingsEvent event) {
        increaseRsvpClicks();
    }
}
