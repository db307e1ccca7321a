/*
 * Loads the photo or video galleries attached to one object (by default the current team instance)
 * and either lists them or goes straight to a media list. Once the team is loaded, onTeamLoaded
 * settles the object id and calls getGallery. getGallery first shows galleries cached in Realm,
 * then fetches fresh ones from the API, replaces the cached rows for the same object id, object
 * type and media type, and updates the view. Game galleries are never listed: the first gallery is
 * opened, or a list without a media id if there is none, and the screen finishes.
 */
package com.brareno.android.app.team.media.gallery;

import androidx.annotation.NonNull;

import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamPresenter;
import com.brareno.android.app.team.media.MediaIntent;
import com.brareno.android.app.team.media.MediaItem;
import com.brareno.android.app.team.media.list.MediaListActivity;
import com.brareno.android.core.api.realm.models.v1.MediaGallery;
import com.brareno.android.core.api.rx.ApiSingleObserver;
import com.brareno.android.core.api.rx.RxApi;
import com.brareno.android.core.api.rx.config.v1.MediaGalleriesEndPoint;
import com.brareno.android.utils.logging.SNLog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

class MediaGalleryPresenter extends BaseTeamPresenter implements MediaGalleryContract.Presenter {
    private static final String TAG = MediaGalleryPresenter.class.getSimpleName();
    /**
     * Media type code, passed to MediaItem.isPhoto to pick the photo or video strings and the
     * endpoint variant.
     */
    private final int mMediaType;
    private final String mObjectType;
    /**
     * Not final because onTeamLoaded may replace it with the team instance id.
     */
    private int mObjectId;

    MediaGalleryPresenter(MediaGalleryContract.View view, int type) {
        this(view, type, "team_instance", -1);
    }

    /**
     * For the team_instance object type, onTeamLoaded overwrites mObjectId with the team instance id.
     */
    MediaGalleryPresenter(MediaGalleryContract.View view, int type, String objectType, int id) {
        super(view, true, false);
        mMediaType = type;
        mObjectType = objectType;
        mObjectId = id;

        getMediaView().setPageSubtitle(isPhoto() ? R.string.photo_galleries : R.string.video_galleries);
    }

    private boolean isPhoto() {
        return MediaItem.isPhoto(mMediaType);
    }

    private void getGallery() {
        RealmResults<MediaGallery> galleryList = getMediaGalleryRealmQuery(getRealm()).findAll();

        // Empty cache shows progress and waits for the network. A cached game gallery jumps at
        // once and skips the network call. Otherwise a detached copy of the cached rows is shown
        // while fresh data loads.
        if (galleryList != null && galleryList.isEmpty()) {
            getMediaView().showProgressIndicator(isPhoto() ? R.string.photos_getting_galleries : R.string.videos_getting_galleries);
        } else if (MediaGallery.Companion.isGameGallery(mObjectType)) {
            jumpToGameGallery(galleryList);
            return;
        } else {
            getMediaView().setGalleryList(getRealm().copyFromRealm(galleryList));
        }

        MediaGalleriesEndPoint endpoint = new MediaGalleriesEndPoint();
        // The same object type and id that key the cache are sent to the API, so cached and
        // fetched lists describe the same object.
        endpoint.setObject(mObjectType, mObjectId);
        endpoint.doNotStoreModel();

        if (isPhoto()) {
            endpoint.setPhotos();
        } else {
            endpoint.setVideos();
        }

        RxApi.createArraySingle(endpoint).subscribe(new ApiSingleObserver<List<MediaGallery>>() {
            @Override
            public void onSuccess(@NonNull List<MediaGallery> mediaGalleries) {
                SNLog.v(TAG, "We have media galleries: " + mediaGalleries.size());

                // The view can be gone by the time the response arrives, so nothing is touched
                // then.
                if (getMediaView() == null) return;
                getMediaView().hideProgressIndicator();

                // Delete and insert run in one async transaction, so galleries no longer returned
                // by the API also leave the cache.
                getRealm().executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Remove old entries from realm for this objectId+type+mediaType
                        getMediaGalleryRealmQuery(realm).findAll().deleteAllFromRealm();

                        // The rows must carry the three keys that getMediaGalleryRealmQuery
                        // filters on, or the next cache read would never find them.
                        for (MediaGallery gallery : mediaGalleries) {
                            gallery.setObjectId(mObjectId);
                            gallery.setObjectType(mObjectType);
                            gallery.setMediaType(mMediaType);
                        }

                        realm.copyToRealmOrUpdate(mediaGalleries);
                    }
                });

                if (MediaGallery.Companion.isGameGallery(mObjectType)) {
                    jumpToGameGallery(mediaGalleries);
                } else if (mediaGalleries.size() == 0) {
                    getMediaView().launchActivity(getMediaIntentBuilder().build());
                    getMediaView().finish();
                } else {
                    getMediaView().setGalleryList(mediaGalleries);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                SNLog.v(TAG, "Error getting media galleries");
                if (getMediaView() == null) return;
                getMediaView().hideProgressIndicator();
                getMediaView().showError(isPhoto() ? R.string.error_photo_galleries_message : R.string.error_video_galleries_message);
            }
        });
    }

    @Override
    protected void onTeamLoaded() {
        // For team_instance the id comes from the loaded team, replacing the -1 default.
        if ("team_instance".equals(mObjectType)) {
            mObjectId = getNginTeamInstanceId();
        }
        // A non-positive id means there is no object to load, so nothing is fetched.
        if (mObjectId > 0) {
            getGallery();
        }
    }

    /**
     * Used with the UI realm for reading and with the transaction's realm for deleting, so both
     * see the same rows.
     */
    private RealmQuery<MediaGallery> getMediaGalleryRealmQuery(Realm realm) {
        return realm.where(MediaGallery.class)
            .equalTo("objectId", mObjectId)
            .equalTo("objectType", mObjectType)
            .equalTo("mediaType", mMediaType);
    }

    /**
     * With three galleries the first one's id is opened; with none, a list without a media id is
     * launched. The screen finishes in both cases.
     */
    private void jumpToGameGallery(List<MediaGallery> galleryList) {
        if (galleryList.size() == 0) {
            getMediaView().launchActivity(getMediaIntentBuilder().build());
        } else {
            gallerySelected(galleryList.get(0).getId());
        }
        getMediaView().finish();
    }

    @Override
    public void gallerySelected(int id) {
        getMediaView().launchActivity(getMediaIntentBuilder().setMediaId(id).build());
    }

    /**
     * A new builder each call, so gallerySelected can add a media id without affecting later
     * intents.
     */
    private MediaIntent.Builder getMediaIntentBuilder() {
        return new MediaIntent.Builder()
                .setTeamIntent(getMediaView().createTeamIntent(MediaListActivity.class))
                .setObjectType(mObjectType)
                .setObjectId(mObjectId)
                .setMediaType(mMediaType);
    }

    /**
     * The cast holds because both constructors receive a MediaGalleryContract.View.
     */
    private MediaGalleryContract.View getMediaView() {
        return (MediaGalleryContract.View) getView();
    }
}
