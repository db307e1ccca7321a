/*
 * Defines the calls between the media caption screen and its presenter. The view shows data,
 * toggles Done, reports errors and exits, while the presenter only saves a description.
 */
package com.brareno.android.app.team.media.edit;

import androidx.annotation.StringRes;

import com.brareno.android.app.team.base.BaseTeamContract;
import com.brareno.android.core.base.BasePresenterContract;

public interface MediaEditContract {

    interface View extends BaseTeamContract.View {

        void setViewData(String imageUrl, String description);

        void disableDoneMenuItem();

        void enableDoneMenuItem();

        @Override
        void hideKeyboard();

        @Override
        void showError(@StringRes int errorResource);

        void showSuccessAndExit(@StringRes int messageResource, int delay);
    }

    interface Presenter extends BasePresenterContract {
        void saveDescription(String description);
    }
}
