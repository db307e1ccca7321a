/*
 * Builds the path for MediaGalleryPhoto records: the photo list while no id is set, or one photo
 * once setId is given a positive id.
 */
package com.brareno.android.core.api.rx.config.v1;

import com.brareno.android.core.api.realm.models.v1.MediaGalleryPhoto;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.Locale;

public class GalleryPhotosEndPoint extends EndPointConfig<MediaGalleryPhoto> {

    private static final String PATH = "/gallery_photos";
    private static final String ITEM_PATH = "/gallery_photos/%d";

    private int $id;

    public GalleryPhotosEndPoint() {
        super(MediaGalleryPhoto.class);

        this.setApiVersionV1();
        this.setSportsVersionV1();
    }

    @Override
    public String getPath() {
        // A zero or negative id falls back to the list path, while setId(12) gives
        // "/gallery_photos/12".
        if ($id > 0) {
            return String.format(Locale.ROOT, ITEM_PATH, $id);
        }
        return PATH;
    }

    public void setId(int id) {
        this.$id = id;
    }

}
