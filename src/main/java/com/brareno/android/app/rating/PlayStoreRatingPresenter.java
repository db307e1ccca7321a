/*
 * Handles the rating prompt's choices. Each button logs an analytics press, records the answer
 * through PlayStoreRatingManager, may open the store or the feedback screen, and finishes the
 * view. mFinishedByButton tells onDestroy whether a button ended the prompt; if not, the exit is
 * logged as a skip and recorded as an opt-out. The manager is fetched in onStart, so the handlers
 * rely on onStart having run first.
 */
package com.brareno.android.app.rating;

import com.brareno.android.app.account.accountpage.settings.AccountSettingsPresenter;
import com.brareno.android.core.utils.analytics.AnalyticsUtils;
import com.brareno.android.core.utils.managers.RemoteConfigManager;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class PlayStoreRatingPresenter implements PlayStoreRatingContract.Presenter {

    private static final String GA_RATE_LOVE_IT_CLICK = "LoveIt AutoPromptRating";
    private static final String GA_RATE_MEH_CLICK = "CouldBeBetter AutoPromptRating";
    private static final String GA_RATE_SKIP_X_CLICK = "CloseX AutoPromptRating";
    private static final String GA_RATE_SKIP_CLICK = "Close AutoPromptRating";

    private PlayStoreRatingContract.View mView;
    private PlayStoreRatingManager mPlayStoreRatingManager;
    /**
     * Set just before each button finishes the view, so the destroy that follows skips the
     * touch-outside path.
     */
    private boolean mFinishedByButton;

    private Lazy<RemoteConfigManager> remoteConfigManager = KoinJavaComponent.inject(RemoteConfigManager.class);

    private AnalyticsUtils analyticsUtils = new AnalyticsUtils();

    PlayStoreRatingPresenter(PlayStoreRatingContract.View view) {
        mView = view;
    }

    @Override
    public void onStart() {
        mPlayStoreRatingManager = PlayStoreRatingManager.getInstance();
    }

    @Override
    public void onStop() {
        //no-op
    }

    @Override
    public void onDestroy() {
        if (!mFinishedByButton) {
            // button wasn't pressed, user left the modal by tapping outside of it
            modalClosedByTouchOutside();
        }
        mView = null;
        mPlayStoreRatingManager = null;
    }

    @Override
    public void openGooglePlay() {
        // A null view means onDestroy already ran, and the tap is ignored.
        if (mView == null) {
            return;
        }

        sendGAPressEvent(GA_RATE_LOVE_IT_CLICK);
        mPlayStoreRatingManager.submitRating();
        AccountSettingsPresenter.openGooglePlay(mView.getActivityContext());
        mFinishedByButton = true;
        mView.finish();
    }

    @Override
    public void giveFeedback() {
        if (mView == null) {
            return;
        }

        sendGAPressEvent(GA_RATE_MEH_CLICK);
        mPlayStoreRatingManager.giveFeedback();
        AccountSettingsPresenter.launchFeedback(mView.getActivityContext(),
                remoteConfigManager.getValue().getBool("formstack_new_feedback_enabled", false));
        mFinishedByButton = true;
        mView.finish();
    }

    @Override
    public void modalClosed() {
        if (mView == null) {
            return;
        }

        sendGAPressEvent(GA_RATE_SKIP_X_CLICK);
        mPlayStoreRatingManager.promptModalClosed();
        mFinishedByButton = true;
        mView.finish();
    }

    /**
     * Runs from onDestroy before the manager reference is cleared, so the manager is still
     * available.
     */
    private void modalClosedByTouchOutside() {
        sendGAPressEvent(GA_RATE_SKIP_CLICK);
        mPlayStoreRatingManager.promptModalClosed();
    }

    private void sendGAPressEvent(String label) {
        analyticsUtils.sendActionEvent("Ratings Prompt", "Press", label);
    }
}
