/*
 * Backs the media detail screen for one photo or video in a team gallery. It observes the
 * gallery's items stored in Realm, turns them into MediaItem objects for the view, and keeps the
 * view positioned on the item whose id is mMediaId. Static helpers call the REST endpoints and can
 * also be used from other screens: one fetches a gallery and replaces the matching local rows, one
 * deletes an item, and one approves an item and mirrors the approval locally. User actions either
 * start another activity or run one of these helpers and report the outcome on the view. Loading
 * begins in onTeamLoaded, and the media type fixed at construction decides whether the photo or
 * the video path is used throughout.
 */
package com.brareno.android.app.team.media.detail;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brareno.android.app.R;
import com.brareno.android.app.content.ReportContentActivity;
import com.brareno.android.app.fcm.notifications.GroupedNotificationHelper;
import com.brareno.android.app.team.base.BaseTeamPresenter;
import com.brareno.android.app.team.comments.CommentsActivity;
import com.brareno.android.app.team.comments.CommentsIntent;
import com.brareno.android.app.team.media.MediaIntent;
import com.brareno.android.app.team.media.MediaItem;
import com.brareno.android.app.team.media.edit.MediaEditActivity;
import com.brareno.android.core.api.realm.models.v1.MediaGallery;
import com.brareno.android.core.api.realm.models.v1.MediaGalleryPhoto;
import com.brareno.android.core.api.realm.models.v1.MediaGalleryVideo;
import com.brareno.android.core.api.rx.ApiCompletable;
import com.brareno.android.core.api.rx.ApiSingleObserver;
import com.brareno.android.core.api.rx.RxApi;
import com.brareno.android.core.api.rx.config.EndPointConfig;
import com.brareno.android.core.api.rx.config.v1.GalleryPhotosEndPoint;
import com.brareno.android.core.api.rx.config.v1.GalleryVideosEndPoint;
import com.brareno.android.core.api.rx.config.v1.MediaGalleriesPhotosEndPoint;
import com.brareno.android.core.api.rx.config.v1.MediaGalleriesVideosEndPoint;
import com.brareno.android.core.base.BaseActivity;
import com.brareno.android.core.intent.TeamIntent;
import com.brareno.android.core.utils.ShareUtility;
import com.brareno.android.utils.extensions.RealmExtKt;
import com.uber.autodispose.AutoDispose;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the media detail view.
 */
public class MediaDetailPresenter extends BaseTeamPresenter implements MediaDetailContract.Presenter {

    /**
     * Gallery this screen shows. Together with the team id it decides which Realm rows belong to
     * the list (see primaryGallery).
     */
    private final int mGalleryId;
    /**
     * Media type code, fixed for the presenter's life. MediaItem.isPhoto on it selects photo or
     * video handling in the constructor, onTeamLoaded and onEdit.
     */
    private final int mMediaType;

    /**
     * Id of the item the view should sit on. It starts as the id passed in, is updated by
     * setCurrentMediaId, and is matched against every list emission to pick the position.
     */
    private int mMediaId;
    /**
     * Latest Realm results for the photo query, replaced on each emission in loadPhotos. It stays
     * null in video mode.
     */
    private List<MediaGalleryPhoto> mPhotosList;
    /**
     * Video counterpart of mPhotosList, set only by loadVideos.
     */
    private List<MediaGalleryVideo> mVideosList;

    MediaDetailPresenter(MediaDetailContract.View view, int galleryId, int mediaId, int mediaType) {
        super(view, true, false);

        mGalleryId = galleryId;
        mMediaId = mediaId;
        mMediaType = mediaType;
        // The subtitle is chosen once from the type, since the type never changes after
        // construction.
        getMediaView().setPageSubtitle(MediaItem.isPhoto(mediaType) ? R.string.photo : R.string.video);
        // Resets the grouped notification count for this type, team and gallery when the screen is
        // created.
        GroupedNotificationHelper.getInstance().resetMediaGroupedNotificationsCount(mediaType, getTeamId(), mGalleryId);
    }

    /**
     * Narrows a photo query to the rows that make up the gallery. For a primary gallery that is
     * every photo stamped with the team id; otherwise it is only photos whose photo_gallery_id
     * matches. fetchPhotos uses it to delete and loadPhotos uses it to read, so both work on the
     * same set.
     */
    private static RealmQuery<MediaGalleryPhoto> getMediaGalleryPhotoRealmQuery(RealmQuery<MediaGalleryPhoto> query, int teamId, int galleryId) {
        if (primaryGallery(galleryId)) {
            return query.equalTo("teamId", teamId);
        } else {
            return query.equalTo("photo_gallery_id", galleryId);
        }
    }

    /**
     * True only when a MediaGallery with this id is stored locally and getPrimary returns true. A
     * gallery id not yet in Realm falls back to the per-gallery filter.
     */
    private static boolean primaryGallery(int galleryId) {
        MediaGallery gallery = RealmExtKt.findFirst(new MediaGallery(), realmQuery -> {
            realmQuery.equalTo("id", galleryId);
            // Returns null to satisfy the Kotlin Function1 that returns Unit; the other lambdas
            // passed to RealmExtKt do the same.
            return null;
        });
        return gallery != null && gallery.getPrimary();
    }

    /**
     * Video counterpart of getMediaGalleryPhotoRealmQuery, filtering on video_gallery_id for
     * galleries that are not primary.
     */
    private static RealmQuery<MediaGalleryVideo> getMediaGalleryVideoRealmQuery(RealmQuery<MediaGalleryVideo> query, int teamId, int galleryId) {
        if (primaryGallery(galleryId)) {
            return query.equalTo("teamId", teamId);
        } else {
            return query.equalTo("video_gallery_id", galleryId);
        }
    }

    /**
     * Static fetch method that can be accessed from outside places.
     * @param teamId        This is the context team which has the gallery. Will be added to each photo for filtering and cleanup.
     * @param galleryId     This is the galleryId to GET.
     * @param onComplete    Notified on success or error; when null, the Realm transaction runs asynchronously.
     */
    public static void fetchPhotos(final int teamId, final int galleryId, final ApiCompletable onComplete) {
        // Requests the whole gallery as a list. The photos are written to Realm by the transaction
        // below rather than by the endpoint.
        MediaGalleriesPhotosEndPoint endPoint = new MediaGalleriesPhotosEndPoint();
        endPoint.setGalleryId(galleryId);
        endPoint.doNotStoreModel();
        RxApi.createArraySingle(endPoint).subscribe(new ApiSingleObserver<List<MediaGalleryPhoto>>(){

            @Override
            public void onSuccess(@NonNull List<MediaGalleryPhoto> responseObject) {
                Function1<Realm, Unit> function = realm -> {
                    // Deleting the old rows first makes photos that were removed on the server
                    // disappear locally. Running the delete after the copy would also wipe the new
                    // rows.
                    getMediaGalleryPhotoRealmQuery(realm.where(MediaGalleryPhoto.class), teamId, galleryId).findAll().deleteAllFromRealm();
                    for (MediaGalleryPhoto photo : responseObject) {
                        // Stamping the team id before the copy is what lets the teamId filter used
                        // for primary galleries find these rows later.
                        photo.setTeamId(teamId);
                    }
                    // Inserts new rows and overwrites stored rows that have the same primary key.
                    realm.copyToRealmOrUpdate(responseObject);
                    return null;
                };
                // With no callback nobody waits, so the write runs asynchronously. With a callback
                // the write runs synchronously first, so onComplete fires only after the data is
                // stored.
                if (onComplete == null) {
                    RealmExtKt.executeRealmAsyncTransaction(function);
                } else {
                    RealmExtKt.executeRealmTransaction(function);
                    onComplete.onComplete();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Without a callback, a failed request is dropped and nothing changes locally.
                if (onComplete != null) {
                    onComplete.onError(e);
                }
            }
        });
    }

    /**
     * Static fetch method that can be accessed from outside places.
     * @param teamId        This is the context team which has the gallery. Will be added to each video for filtering and cleanup.
     * @param galleryId     This is the galleryId to GET.
     * @param onComplete    Notified on success or error; when null, the Realm transaction runs asynchronously.
     */
    public static void fetchVideos(final int teamId, final int galleryId, final ApiCompletable onComplete) {
        // Same flow as fetchPhotos, for videos: delete the gallery's matching rows, stamp the team
        // id, copy the response, then notify.
        MediaGalleriesVideosEndPoint endPoint = new MediaGalleriesVideosEndPoint();
        endPoint.setGalleryId(galleryId);
        endPoint.doNotStoreModel();
        RxApi.createArraySingle(endPoint).subscribe(new ApiSingleObserver<List<MediaGalleryVideo>>(){

            @Override
            public void onSuccess(@NonNull List<MediaGalleryVideo> responseObject) {
                Function1<Realm, Unit> function = realm -> {
                  getMediaGalleryVideoRealmQuery(realm.where(MediaGalleryVideo.class), teamId, galleryId).findAll().deleteAllFromRealm();
                  for (MediaGalleryVideo video : responseObject) {
                      video.setTeamId(teamId);
                  }
                  realm.copyToRealmOrUpdate(responseObject);
                    return null;
                };
                if (onComplete == null) {
                    RealmExtKt.executeRealmAsyncTransaction(function);
                } else {
                    RealmExtKt.executeRealmTransaction(function);
                    onComplete.onComplete();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (onComplete != null) {
                    onComplete.onError(e);
                }
            }
        });
    }

    /**
     * Static delete endpoint method that can be accessed from outside places.
     * @param mediaId       Id of the photo or video to delete.
     * @param isPhoto       Whether the item is a photo (otherwise a video).
     */
    public static void deleteMediaItem(final int mediaId, final boolean isPhoto, final ApiCompletable onComplete) {
        // The endpoint type follows isPhoto, and the casts below test the same flag, so each cast
        // always matches the object built here.
        EndPointConfig endPoint;
        if (isPhoto) {
            endPoint = new GalleryPhotosEndPoint();
        } else {
            endPoint = new GalleryVideosEndPoint();
        }
        // DELETE request
        endPoint.setMethod(3);
        if (isPhoto) {
            deletePhoto(mediaId, (GalleryPhotosEndPoint) endPoint, onComplete);
        } else {
            deleteVideo(mediaId, (GalleryVideosEndPoint) endPoint, onComplete);
        }
    }

    /**
     * Sends the request for one photo id. The response body is ignored and no Realm row is changed
     * here, so calling onComplete is the only effect of success.
     */
    private static void deletePhoto(int mediaId, GalleryPhotosEndPoint endPoint, final ApiCompletable onComplete) {
        endPoint.setId(mediaId);
        RxApi.createSingle(endPoint).subscribe(new ApiSingleObserver<MediaGalleryPhoto>() {
            @Override
            public void onSuccess(@NonNull MediaGalleryPhoto responseObject) {
                if (onComplete != null) {
                    onComplete.onComplete();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (onComplete != null) {
                    onComplete.onError(e);
                }
            }
        });
    }

    /**
     * Video counterpart of deletePhoto.
     */
    private static void deleteVideo(int mediaId, GalleryVideosEndPoint endPoint, final ApiCompletable onComplete) {
        endPoint.setId(mediaId);
        RxApi.createSingle(endPoint).subscribe(new ApiSingleObserver<MediaGalleryVideo>() {
            @Override
            public void onSuccess(@NonNull MediaGalleryVideo responseObject) {
                if (onComplete != null) {
                    onComplete.onComplete();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (onComplete != null) {
                    onComplete.onError(e);
                }
            }
        });
    }

    /**
     * Static approve endpoint method that can be accessed from outside places.
     * @param mediaId       Id of the photo or video to approve.
     * @param isPhoto       Whether the item is a photo (otherwise a video).
     */
    public static void approveMediaItem(final int mediaId, final boolean isPhoto, final ApiCompletable onComplete) {
        EndPointConfig endPoint;
        if (isPhoto) {
            endPoint = new GalleryPhotosEndPoint();
        } else {
            endPoint = new GalleryVideosEndPoint();
        }
        // PUT request
        endPoint.setMethod(2);
        // Builds the body under a key chosen by type. For a photo it is
        // {"gallery_photo":{"is_approved":true}}; for a video the same inner object sits under
        // "uploaded_video".
        JSONObject paramJson = new JSONObject();
        JSONObject approved = new JSONObject();
        try {
            approved.put("is_approved", true);
            paramJson.put(isPhoto ? "gallery_photo" : "uploaded_video", approved);
        } catch (JSONException e) {
            // If the JSON cannot be built, no request is sent and onComplete is not called.
            e.printStackTrace();
            return;
        }
        endPoint.setPayload(paramJson);
        if (isPhoto) {
            approvePhoto(mediaId, (GalleryPhotosEndPoint) endPoint, onComplete);
        } else {
            approveVideo(mediaId, (GalleryVideosEndPoint) endPoint, onComplete);
        }
    }

    /**
     * Sends the approval. Only after the server accepts it, a synchronous transaction marks the
     * local row with the same id as approved, so Realm queries see the change. A photo that is not
     * stored locally is skipped.
     */
    private static void approvePhoto(final int id, GalleryPhotosEndPoint endPoint, final ApiCompletable onComplete) {
        endPoint.setId(id);
        endPoint.doNotStoreModel();
        RxApi.createSingle(endPoint).subscribe(new ApiSingleObserver<MediaGalleryPhoto>() {
            @Override
            public void onSuccess(@NonNull MediaGalleryPhoto responseObject) {
                RealmExtKt.executeRealmTransaction(realm -> {
                    MediaGalleryPhoto photo = realm.where(MediaGalleryPhoto.class).equalTo("id", id).findFirst();
                    if (photo != null) {
                        photo.set_approved(true);
                    }
                    return null;
                });

                // The callback runs after the transaction, so the local row is already updated
                // when it fires.
                if (onComplete != null) {
                    onComplete.onComplete();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (onComplete != null) {
                    onComplete.onError(e);
                }
            }
        });
    }

    /**
     * Video counterpart of approvePhoto, updating the MediaGalleryVideo row with the same id.
     */
    private static void approveVideo(final int id, GalleryVideosEndPoint endPoint, final ApiCompletable onComplete) {
        endPoint.setId(id);
        endPoint.doNotStoreModel();
        RxApi.createSingle(endPoint).subscribe(new ApiSingleObserver<MediaGalleryVideo>() {
            @Override
            public void onSuccess(@NonNull MediaGalleryVideo responseObject) {
                RealmExtKt.executeRealmTransaction(realm -> {
                    MediaGalleryVideo video = realm.where(MediaGalleryVideo.class).equalTo("id", id).findFirst();
                    if (video != null) {
                        video.set_approved(true);
                    }
                    return null;
                });

                if (onComplete != null) {
                    onComplete.onComplete();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (onComplete != null) {
                    onComplete.onError(e);
                }
            }
        });
    }

    /**
     * Interface Methods
     */

    @Override
    protected void onTeamLoaded() {
        // Loading starts only here, once the team is loaded. Because the type is fixed, only one
        // of the two lists is ever observed by this presenter.
        if (MediaItem.isPhoto(mMediaType)) {
            loadPhotos();
        } else {
            loadVideos();
        }
    }

    @Override
    public void onShare(MediaItem mediaItem) {
        // Photo sharing needs the view's image view and a BaseActivity, so the activity context is
        // cast. Video sharing needs only the context, the URL and the description.
        if (mediaItem.isPhoto()) {
            ShareUtility.sharePhoto(
                    (BaseActivity) getMediaView().getActivityContext(),
                    getMediaView().getImageView(),
                    mediaItem.cmsUrl,
                    mediaItem.description
            );
        } else {
            ShareUtility.shareVideo(
                    getMediaView().getActivityContext(),
                    mediaItem.cmsUrl,
                    mediaItem.description
            );
        }
    }

    @Override
    public void onComments(final MediaItem mediaItem) {
        // The disabled check comes first, so the comments screen is never opened for such an item.
        // Otherwise comments open on the item's commentElementId.
        if (mediaItem.commentsDisabled()) {
            getMediaView().showError(R.string.comments_disabled);
        } else {
            CommentsIntent.showCommentsActivity(
                    getMediaView().getActivityContext(),
                    createTeamPageIntent(getMediaView().getActivityContext(), CommentsActivity.class),
                    mediaItem.commentElementId
            );
        }
    }

    @Override
    public void onEdit(MediaItem mediaItem) {
        // The team intent targets the edit screen with the view's team id, and the media intent
        // adds the type and the item's id on top of it.
        TeamIntent teamIntent = new TeamIntent.Builder()
                .setClass(MediaEditActivity.class)
                .setTeamId(getMediaView().getTeamId())
                .build(getMediaView().getActivityContext());
        MediaIntent mediaIntent = new MediaIntent.Builder()
                .setTeamIntent(teamIntent)
                .setMediaType(mMediaType)
                .setMediaId(mediaItem.id)
                .build();
        getMediaView().getActivityContext().startActivity(mediaIntent);
    }

    @Override
    public void onDelete(final MediaItem mediaItem) {
        // The progress indicator stays up until one of the callbacks hides it.
        getMediaView().showProgressIndicator(mediaItem.isPhoto() ? R.string.deleting_photo : R.string.deleting_video);
        MediaDetailPresenter.deleteMediaItem(mediaItem.id, mediaItem.isPhoto(), new ApiCompletable() {
            @Override
            public void onComplete() {
                // The callbacks arrive after a network request, when the screen may already be
                // gone, so each one checks the view before touching it.
                if (getMediaView() == null) {
                    return; // View may already be detached.
                }
                getMediaView().hideProgressIndicator();
                getMediaView().showToast(mediaItem.isPhoto() ? R.string.deleted_photo : R.string.deleted_video, 2000);
                // Once the item is deleted on the server, the detail screen closes instead of
                // showing it.
                getMediaView().finish();
            }

            @Override
            public void onError(Throwable e) {
                if (getMediaView() == null) {
                    return; // View may already be detached.
                }
                getMediaView().hideProgressIndicator();
                getMediaView().showError(R.string.unable_to_delete_media);
            }
        });
    }

    @Override
    public void onApprove(final MediaItem mediaItem) {
        getMediaView().showProgressIndicator(mediaItem.isPhoto() ? R.string.approving_photo : R.string.approving_video);
        // approveMediaItem updates the server and the Realm row. The success callback here also
        // sets the flag on the in-memory MediaItem and asks the view to redraw its current item.
        MediaDetailPresenter.approveMediaItem(mediaItem.id, mediaItem.isPhoto(), new ApiCompletable() {
            @Override
            public void onComplete() {
                if (getMediaView() == null) {
                    return; // View may already be detached.
                }
                getMediaView().hideProgressIndicator();
                getMediaView().showConfirm(mediaItem.isPhoto() ? R.string.approved_photo : R.string.approved_video);
                mediaItem.isApproved = true;
                getMediaView().refreshCurrentMediaItem();
            }

            @Override
            public void onError(Throwable e) {
                if (getMediaView() == null) {
                    return; // View may already be detached.
                }
                getMediaView().hideProgressIndicator();
                getMediaView().showError(R.string.unable_to_approve_media);
            }
        });
    }

    @Override
    public void onReport(MediaItem mediaItem) {
        // The report screen receives the item's type string and its id as text.
        Context context = getMediaView().getActivityContext();
        context.startActivity(ReportContentActivity.createIntent(context, mediaItem.getTypeString(),
                String.valueOf(mediaItem.id)));
    }

    @Override
    public void setCurrentMediaId(int mediaId) {
        // Stored so that the next list emission repositions the view on the item the user moved
        // to, not the one first opened.
        this.mMediaId = mediaId;
    }

    /**
     * Private Methods
     */

    private void loadPhotos() {
        // Each emission of the Realm results replaces mPhotosList and repositions the view.
        // AutoDispose ties the subscription to scopeProvider.
        RealmExtKt.findAllAsFlowable(MediaGalleryPhoto.class, query -> {
            MediaDetailPresenter.getMediaGalleryPhotoRealmQuery(query, getNginTeamId(), mGalleryId).sort("id", Sort.DESCENDING).sort("is_approved", Sort.DESCENDING);
            return null;
        })
                .as(AutoDispose.autoDisposable(scopeProvider))
                .subscribe(mediaGalleryPhotos -> {
                    // The list is kept even when the view is detached, before the null check.
                    mPhotosList = mediaGalleryPhotos;
                    if (getMediaView() == null) {
                        return; // View may already be detached.
                    }
                    setPhotosList(false);
                });
    }

    private void loadVideos() {
        RealmExtKt.findAllAsFlowable(MediaGalleryVideo.class, query -> {
            MediaDetailPresenter.getMediaGalleryVideoRealmQuery(query, getNginTeamId(), mGalleryId).sort("id", Sort.DESCENDING).sort("is_approved", Sort.DESCENDING);
            return null;
        })
                .as(AutoDispose.autoDisposable(scopeProvider))
                .subscribe(mediaGalleryVideos -> {
                    mVideosList = mediaGalleryVideos;
                    if (getMediaView() == null) {
                        return; // View may already be detached.
                    }
                    setVideosList(false);
                });
    }

    private void setPhotosList(boolean fetchAllData) {
        // The view receives a MediaItem list in the same order as mPhotosList, so an index found
        // below points at the same item.
        getMediaView().setMediaList(getPhotoMediaList(mPhotosList));
        // Linear search for mMediaId. For example, ids [30, 25, 12] with mMediaId 25 stop at index
        // 1 and select it. If no id matches, the current item is left as it is, and a progress
        // indicator is shown only when fetchAllData is true.
        int index = 0;
        for (MediaGalleryPhoto photo : mPhotosList) {
            if (photo.getId() == mMediaId) {
                getMediaView().setCurrentMediaItem(index);
                return;
            }
            index++;
        }
        if (fetchAllData) {
            getMediaView().showProgressIndicator(R.string.media_getting_gallery_photos);
        }
    }

    private void setVideosList(boolean fetchAllData) {
        // Same positioning as setPhotosList, over mVideosList and the video MediaItem list.
        getMediaView().setMediaList(getVideoMediaList(mVideosList));
        int index = 0;
        for (MediaGalleryVideo video : mVideosList) {
            if (video.getId() == mMediaId) {
                getMediaView().setCurrentMediaItem(index);
                return;
            }
            index++;
        }
        if (fetchAllData) {
            getMediaView().showProgressIndicator(R.string.media_getting_gallery_videos);
        }
    }

    /**
     * Builds one MediaItem per photo, in input order, so indices line up with the source list. An
     * empty input gives an empty list.
     */
    private ArrayList<MediaItem> getPhotoMediaList(List<MediaGalleryPhoto> mediaGalleryPhotos) {
        ArrayList<MediaItem> mediaList = new ArrayList<>();
        for (MediaGalleryPhoto photo : mediaGalleryPhotos) {
            mediaList.add(new MediaItem(photo));
        }
        return mediaList;
    }

    /**
     * Video counterpart of getPhotoMediaList, with the same ordering.
     */
    private ArrayList<MediaItem> getVideoMediaList(List<MediaGalleryVideo> mediaGalleryVideos) {
        ArrayList<MediaItem> mediaList = new ArrayList<>();
        for (MediaGalleryVideo video : mediaGalleryVideos) {
            mediaList.add(new MediaItem(video));
        }
        return mediaList;
    }

    /**
     * Casts the base view to this screen's contract. It can be null once the view is detached,
     * which is why the async callbacks check it.
     */
    private MediaDetailContract.View getMediaView() {
        return (MediaDetailContract.View) getView();
    }

}
