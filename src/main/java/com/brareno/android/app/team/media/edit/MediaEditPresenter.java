/*
 * Loads one stored photo or video from the local Realm database, feeds its image and caption to
 * the edit view, and sends an edited caption to the server. The constructor picks the record by
 * type and id and disables Done, and onStart pushes the record's data to the view. saveDescription
 * builds a JSON body for the photo or video endpoint. On success it writes the server's caption
 * back into the stored record before telling the view to exit. Done stays disabled while a request
 * is in flight and is enabled again on either outcome.
 */
package com.brareno.android.app.team.media.edit;

import androidx.annotation.NonNull;

import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamPresenter;
import com.brareno.android.app.team.media.MediaItem;
import com.brareno.android.core.api.realm.models.v1.MediaGalleryPhoto;
import com.brareno.android.core.api.realm.models.v1.MediaGalleryVideo;
import com.brareno.android.core.api.rx.ApiSingleObserver;
import com.brareno.android.core.api.rx.RxApi;
import com.brareno.android.core.api.rx.config.v1.GalleryPhotosEndPoint;
import com.brareno.android.core.api.rx.config.v1.GalleryVideosEndPoint;
import com.brareno.android.utils.logging.SNLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the photo/video edit screen. Handles saving the updated
 * photo/video description.
 */
class MediaEditPresenter extends BaseTeamPresenter implements MediaEditContract.Presenter {

    private final int mType;
    private final int mMediaId;
    /**
     * Only one of mVideo and mPhoto is looked up, and either may stay null if no record with that
     * id is stored.
     */
    private MediaGalleryVideo mVideo = null;
    private MediaGalleryPhoto mPhoto = null;

    MediaEditPresenter(int type, int mediaId, MediaEditContract.View view) {
        super(view, true, false);
        mType = type;
        mMediaId = mediaId;

        int titleRes = MediaItem.isPhoto(type) ? R.string.edit_photo : R.string.edit_video;
        getMediaView().setPageSubtitle(titleRes);

        // media type 1 is a photo
        if (1 == type) {
            // findFirst gives the first match, or null when none is stored, which is why later
            // code checks for null.
            mPhoto = getRealm().where(MediaGalleryPhoto.class).equalTo("id", mediaId).findFirst();
        } else {
            mVideo = getRealm().where(MediaGalleryVideo.class).equalTo("id", mediaId).findFirst();
        }
        
        // Done starts disabled; the view's text watcher enables it once the caption is non-empty.
        getMediaView().disableDoneMenuItem();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refills the view from the stored record whenever it runs. A photo shows its thumbnail
        // URL and a video its preview image, while a missing record leaves the view unfilled.
        if (mPhoto != null) {
            getMediaView().setViewData(mPhoto.getThumbnailUrl(), mPhoto.getDescription());
        } else if (mVideo != null) {
            getMediaView().setViewData(mVideo.getPreviewImage(), mVideo.getDescription());
        }
    }

    @Override
    public void saveDescription(String description) {
        // Any type not counted as a photo is saved through the video endpoint.
        if (MediaItem.isPhoto(mType)) {
            savePhotoDescription(description);
        } else {
            saveVideoDescription(description);
        }
    }

    private void savePhotoDescription(String description) {
        // The body sent is {"gallery_photo": {"description": ...}}.
        JSONObject body = new JSONObject();

        try {
            JSONObject galleryPhoto = new JSONObject();
            galleryPhoto.put("description", description);
            body.put("gallery_photo", galleryPhoto);
        } catch (JSONException e) { /* intentional */ }

        GalleryPhotosEndPoint endPoint = new GalleryPhotosEndPoint();
        // Targets the record being edited.
        endPoint.setId(mMediaId);
        endPoint.setMethod(2);
        endPoint.setPayload(body);
        // The answer goes into the stored photo below, which keeps its team and game tags.
        endPoint.doNotStoreModel();

        // Hiding the keyboard and disabling Done before the request means a second tap cannot send
        // it again while it is pending.
        getMediaView().hideKeyboard();
        getMediaView().disableDoneMenuItem();
        getMediaView().showProgressIndicator(R.string.media_editing_message);
        RxApi.createSingle(endPoint)
                .subscribe(new ApiSingleObserver<MediaGalleryPhoto>() {
                    @Override
                    public void onSuccess(@NonNull MediaGalleryPhoto response) {
                        if (mPhoto != null) {
                            // The stored object is managed by Realm, so its caption may only
                            // change inside a transaction. The caption returned by the server is
                            // stored, not the local text.
                            getRealm().executeTransaction(realm -> mPhoto.setDescription(response.getDescription()));
                        }
                        // The view shows success and closes after a 2000 delay; progress is then
                        // hidden and Done re-enabled.
                        getMediaView().showSuccessAndExit(R.string.media_edit_success, 2000);
                        getMediaView().hideProgressIndicator();
                        getMediaView().enableDoneMenuItem();
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        SNLog.e(this, "error saving photo desc");
                        getMediaView().showError(R.string.error_photo_edit);
                        getMediaView().hideProgressIndicator();
                        // Re-enabling Done lets the user retry the same caption.
                        getMediaView().enableDoneMenuItem();
                    }
                });
    }

    private void saveVideoDescription(String description) {
        JSONObject body = new JSONObject();
        try {
            JSONObject video = new JSONObject();
            video.put("description", description);
            // The video body uses the key "uploaded_video" instead of "gallery_photo"; the rest of
            // the flow matches the photo save.
            body.put("uploaded_video", video);
        } catch (JSONException e) { /* intentional */ }

        GalleryVideosEndPoint endPoint = new GalleryVideosEndPoint();
        endPoint.setId(mMediaId);
        endPoint.setMethod(2);
        endPoint.setPayload(body);
        // As for photos, the response is not stored as a model; onSuccess copies only its caption
        // into mVideo.
        endPoint.doNotStoreModel();

        getMediaView().hideKeyboard();
        getMediaView().disableDoneMenuItem();
        getMediaView().showProgressIndicator(R.string.media_editing_message);
        RxApi.createSingle(endPoint)
                .subscribe(new ApiSingleObserver<MediaGalleryVideo>() {
                    @Override
                    public void onSuccess(@NonNull MediaGalleryVideo response) {
                        if (mVideo != null) {
                            getRealm().executeTransaction(realm -> mVideo.setDescription(response.getDescription()));
                        }
                        getMediaView().showSuccessAndExit(R.string.media_edit_success, 2000);
                        getMediaView().hideProgressIndicator();
                        getMediaView().enableDoneMenuItem();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        SNLog.e(this, "error saving video desc");
                        getMediaView().showError(R.string.error_video_edit);
                        getMediaView().hideProgressIndicator();
                        getMediaView().enableDoneMenuItem();
                    }
                });
    }

    public MediaEditContract.View getMediaView() {
        return (MediaEditContract.View)getView();
    }
}
