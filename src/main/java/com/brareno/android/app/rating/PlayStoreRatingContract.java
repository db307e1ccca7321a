/*
 * Pairs the rating prompt's view, which only supplies its context, with a presenter that handles
 * the rate, feedback and close choices.
 */
package com.brareno.android.app.rating;

import android.content.Context;

import com.brareno.android.core.base.BasePresenterContract;
import com.brareno.android.core.base.BaseViewContract;

public interface PlayStoreRatingContract {

    interface View extends BaseViewContract {
        @Override
        Context getActivityContext();
    }

    interface Presenter extends BasePresenterContract {
        void openGooglePlay();

        void giveFeedback();

        void modalClosed();
    }
}
