/*
 * Builds the path for MediaGalleryVideo records: the uploaded video list while no id is set, or
 * one video once setId is given a positive id.
 */
package com.brareno.android.core.api.rx.config.v1;

import com.brareno.android.core.api.realm.models.v1.MediaGalleryVideo;
import com.brareno.android.core.api.rx.config.EndPointConfig;

import java.util.Locale;

public class GalleryVideosEndPoint extends EndPointConfig<MediaGalleryVideo> {

    private static final String PATH = "/uploaded_videos";
    private static final String ITEM_PATH = "/uploaded_videos/%d";

    private int $id;

    public GalleryVideosEndPoint() {
        super(MediaGalleryVideo.class);

        this.setApiVersionV1();
        this.setSportsVersionV1();
    }

    @Override
    public String getPath() {
        // A zero or negative id falls back to the list path, while setId(12) gives
        // "/uploaded_videos/12".
        if ($id > 0) {
            return String.format(Locale.ROOT, ITEM_PATH, $id);
        }
        return PATH;
    }

    public void setId(int id) {
        this.$id = id;
    }

}
