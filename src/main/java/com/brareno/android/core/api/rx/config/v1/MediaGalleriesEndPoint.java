/*
 * Picks the path for MediaGallery records, either photo galleries or video galleries. It also
 * carries the owning object's type and id in public fields that setObject sets together. setPhotos
 * and setVideos record the choice that getPath reads.
 */
package com.brareno.android.core.api.rx.config.v1;

import com.brareno.android.core.api.realm.models.v1.MediaGallery;
import com.brareno.android.core.api.rx.config.EndPointConfig;

public class MediaGalleriesEndPoint extends EndPointConfig<MediaGallery> {

    private static final String PHOTOS_PATH = "/photo_galleries";
    private static final String VIDEOS_PATH = "/video_galleries";

    private static final int PHOTOS = 1;
    private static final int VIDEOS = 2;

    /**
     * Starts at 0, which matches neither constant, so an endpoint on which neither setter was
     * called gets the photo galleries path.
     */
    private int mediaType;

    public String object_type;
    public int object_id;

    public MediaGalleriesEndPoint() {
        super(MediaGallery.class);

        this.setApiVersionV1();
        this.setSportsVersionV1();
    }

    @Override
    public String getPath() {
        if (mediaType == VIDEOS) {
            return VIDEOS_PATH;
        }
        return PHOTOS_PATH;
    }

    public void setPhotos() {
        mediaType = PHOTOS;
    }

    public void setVideos() {
        mediaType = VIDEOS;
    }

    public void setObject(String objectType, int objectId) {
        object_type = objectType;
        object_id = objectId;
    }

}
