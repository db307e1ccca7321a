/*
 * Defines the two sides of the media detail screen. The View receives the media list and a
 * position to show. The Presenter receives user actions on the current MediaItem and the id of the
 * item in view. MediaDetailActivity treats the argument of setCurrentMediaItem as a pager
 * position, whatever its parameter name says.
 */
package com.brareno.android.app.team.media.detail;

import android.widget.ImageView;

import com.brareno.android.app.team.base.BaseTeamContract;
import com.brareno.android.app.team.media.MediaItem;
import com.brareno.android.core.base.BasePresenterContract;

import java.util.ArrayList;

interface MediaDetailContract {

    interface View extends BaseTeamContract.View {

        void showZeroState();
        void setMediaList(ArrayList<MediaItem> mediaItems);
        void refreshCurrentMediaItem();
        void setCurrentMediaItem(int id);
        ImageView getImageView();
        void hideProgressIndicator();
    }

    interface Presenter extends BasePresenterContract {

        void onComments(MediaItem currentItem);

        void setCurrentMediaId(int mediaId);

        void onShare(MediaItem currentItem);

        void onReport(MediaItem currentItem);

        void onEdit(MediaItem currentItem);

        void onDelete(MediaItem currentItem);

        void onApprove(MediaItem currentItem);
    }
}
