/*
 * Builds the path for the photos of one photo gallery from the id given to setGalleryId. It also
 * has a fixed include_my_unapproved_items field that is always true.
 */
package com.brareno.android.core.api.rx.config.v1;

import com.brareno.android.core.api.realm.models.v1.MediaGalleryPhoto;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.Locale;

public class MediaGalleriesPhotosEndPoint extends EndPointConfig<MediaGalleryPhoto> {

    private static final String PATH = "/photo_galleries/%d";

    private int $galleryId;

    public final boolean include_my_unapproved_items = true;

    public MediaGalleriesPhotosEndPoint() {
        super(MediaGalleryPhoto.class);

        this.setApiVersionV1();
        this.setSportsVersionV1();
    }

    @Override
    public String getPath() {
        // The id is not checked, so an unset gallery id gives "/photo_galleries/0".
        return String.format(Locale.ROOT, PATH, $galleryId);
    }

    public void setGalleryId(int id) {
        $galleryId = id;
    }

}
