/*
 * Turns a stored gallery photo or gallery video into one object tagged TYPE_PHOTO or TYPE_VIDEO.
 * For videos, url holds the preview image and cmsUrl holds the playable video URL. Both
 * constructors set up comments through setCommentElementId, and commentsDisabled then compares
 * against the -1 marker.
 */
package com.brareno.android.app.team.media;

import androidx.annotation.NonNull;

import com.brareno.android.core.api.realm.models.v1.CommentElement;
import com.brareno.android.core.api.realm.models.v1.MediaGalleryPhoto;
import com.brareno.android.core.api.realm.models.v1.MediaGalleryVideo;

public class MediaItem {
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_VIDEO = 2;

    public final int id;
    public final String description;
    public final String url; // thumbnail when used for videos
    public final String cmsUrl;
    public final String creator;
    /**
     * isApproved and commentElementId are the only non-final instance fields, so they can change
     * after construction.
     */
    public boolean isApproved;
    public final int type;
    public int commentElementId;
    private static final int COMMENTS_DISABLED = -1;

    public MediaItem(@NonNull MediaGalleryPhoto realmModel) {
        id = realmModel.getId();
        description = realmModel.getDescription();
        url = realmModel.getImageUrl();
        cmsUrl = realmModel.getSelf_location();
        creator = realmModel.getUser_name();
        isApproved = realmModel.is_approved();
        type = TYPE_PHOTO;
        setCommentElementId(realmModel.getComment_element());
    }

    public MediaItem(MediaGalleryVideo realmModel) {
        id = realmModel.getId();
        description = realmModel.getDescription();
        url = realmModel.getPreviewImage();
        cmsUrl = realmModel.getVideoUrl();
        creator = realmModel.getUser_name();
        isApproved = realmModel.is_approved();
        type = TYPE_VIDEO;
        setCommentElementId(realmModel.getComment_element());
    }

    private void setCommentElementId(CommentElement element) {
        // A missing element and a present but disabled element both become -1; an enabled element
        // with id 42 gives 42.
        commentElementId = element != null && element.getEnabled() ? element.getId() : COMMENTS_DISABLED;
    }

    public boolean isPhoto() {
        return this.type == TYPE_PHOTO;
    }

    public String getTypeString() {

        switch (this.type) {
            case TYPE_PHOTO:
                return "GalleryPhoto";

            case TYPE_VIDEO:
                return "UploadedVideo";

            default:
                return "Unknown";
        }
    }

    public boolean commentsDisabled() {
        return commentElementId == COMMENTS_DISABLED;
    }

    /**
     * Static form for raw type codes read from intents or bundles, where 0 or any value other than
     * 1 counts as not a photo.
     */
    public static boolean isPhoto(int type) {
        return type == TYPE_PHOTO;
    }
}
