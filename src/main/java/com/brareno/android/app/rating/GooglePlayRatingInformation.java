package com.brareno.android.app.rating;

import com.google.gson.annotations.SerializedName;

/**
 * Persisted as one JSON string by PlayStoreRatingManager. The serialized names pin the JSON keys,
 * so renaming a field keeps stored data readable. All-default values (zero, false, null) mean a
 * fresh rating period.
 */
public class GooglePlayRatingInformation {

    public static final int GAME_EVENT_RATING_CLICK_COUNT = 2;

    public static final int RSVP_RATING_CLICK_COUNT = 2;

    public static final int CHAT_MSG_SEND_COUNT = 3;

    public static final int DATE_SESSIONS_THRESHOLD = 5;

    /**
     * 90 × 24 × 60 × 60 × 1000 = 7,776,000,000 ms, which is past the int range, so the L suffixes
     * are needed.
     */
    public static final long RATING_DELAY_TIME_MS = 90L * 24L * 60L * 60L * 1000L;

    // if they completed the in app rating flow, show this to them again after about 90 days
    @SerializedName("mRatingDate")
    public long mRatingDate;

    // if they opted out or gave feedback, reset the counters after 2 (opt-out) or 3 (feedback) updates
    @SerializedName("mVersionsSinceLastFeedback")
    public int mVersionsSinceLastFeedback;

    // last version number, used to count updates before resetting the counters
    @SerializedName("mLastVersion")
    public String mLastVersion;

    // we track the dates we launched the activity to ensure they've made at least 5 sessions
    @SerializedName("mDateSessionCount")
    public int mDateSessionCount;

    // track the last date for determining if they opened the app on a separate day
    @SerializedName("mLastSessionDate")
    public long mLastSessionDate;

    // count for RSVPing to an event or game
    @SerializedName("mRsvpClickCount")
    public int mRsvpClickCount;

    // count for favoriting or adding an event/game to calendar
    @SerializedName("mGameOrEventSaveCount")
    public int mGameOrEventSaveCount;

    // count for sending chat messages
    @SerializedName("mSentChatMsgCount")
    public int mSentChatMsgCount;

    @SerializedName("mHaveRatedApp")
    public boolean mHaveRatedApp;

    @SerializedName("mHaveProvidedFeedback")
    public boolean mHaveProvidedFeedback;

    /**
     * Set when the prompt is dismissed. While set, no counting happens until two major.minor
     * versions have passed.
     */
    @SerializedName("mHaveOptedOut")
    public boolean mHaveOptedOut;

    /**
     * Holds the full version string, not the major.minor form used in mLastVersion.
     */
    @SerializedName("mLastCrashedVersion")
    public String mLastCrashedVersion;

}
