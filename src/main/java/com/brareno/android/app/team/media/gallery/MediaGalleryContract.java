/*
 * Defines the calls between the gallery list screen and its presenter. The view receives a gallery
 * list, a zero state, errors and progress changes, and the presenter learns which gallery id a row
 * tap selected.
 */
package com.brareno.android.app.team.media.gallery;

import androidx.annotation.StringRes;

import com.brareno.android.app.team.base.BaseTeamContract;
import com.brareno.android.core.api.realm.models.v1.MediaGallery;
import com.brareno.android.core.base.BasePresenterContract;

import java.util.List;

interface MediaGalleryContract {

    interface View extends BaseTeamContract.View {
        @Override
        void hideProgressIndicator();

        @Override
        void showError(@StringRes int errorResource);

        void setGalleryList(List<MediaGallery> galleryList);
        void showZeroState();
    }

    interface Presenter extends BasePresenterContract {
        void gallerySelected(int id);
    }
}
