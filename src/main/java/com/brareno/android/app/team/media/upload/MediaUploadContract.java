/*
 * Contract between the upload screen and its presenter. The presenter drives the done button and
 * the exit; the view supplies all upload inputs.
 */
package com.brareno.android.app.team.media.upload;

import android.graphics.Bitmap;
import android.net.Uri;

import com.brareno.android.app.team.base.BaseTeamContract;
import com.brareno.android.core.base.BasePresenterContract;

public interface MediaUploadContract {
    interface View extends BaseTeamContract.View {
        void setDoneMenuItemEnabled(boolean enable);
        void notifyUserAndExit();
        void hideKeyboard();
        void hideProgressIndicator();
    }

    interface Presenter extends BasePresenterContract {
        /**
         * The activity allows either galleryId or objectId to be non-positive, but not both.
         */
        void uploadMedia(int galleryId, String objectType, int objectId, Uri uri, String description);
        Bitmap getTeamLogo();
    }
}
