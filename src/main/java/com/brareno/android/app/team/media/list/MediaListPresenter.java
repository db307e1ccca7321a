/*
 * Presenter for the media list screen. On construction it sets the photo or video subtitle and
 * resets the grouped notification count for this media type, team and gallery.
 */
package com.brareno.android.app.team.media.list;

import com.brareno.android.app.R;
import com.brareno.android.app.fcm.notifications.GroupedNotificationHelper;
import com.brareno.android.app.team.base.BaseTeamPresenter;
import com.brareno.android.app.team.media.MediaItem;

public class MediaListPresenter extends BaseTeamPresenter implements MediaListContract.Presenter {
    private static final String TAG = MediaListPresenter.class.getSimpleName();

    MediaListPresenter(MediaListContract.View view, int type, int galleryId) {
        super(view, true, false);
        getView().setPageSubtitle(MediaItem.isPhoto(type) ? R.string.photo_list : R.string.video_list);
        // The reset happens in the constructor, so it runs when the screen is created.
        GroupedNotificationHelper.getInstance().resetMediaGroupedNotificationsCount(type, getTeamId(),
            galleryId);
    }
}
