/*
 * Adds a gallery id to a MediaIntent, so the detail screen receives both the media extras and the
 * gallery. Builder collects the media intent and the id, build copies the media intent and adds
 * the id, and getGalleryId reads the id back, returning -1 when it is absent.
 */
package com.brareno.android.app.team.media.detail;

import android.content.Intent;

import com.brareno.android.app.team.media.MediaIntent;
import com.brareno.android.utils.logging.SNLog;

public final class MediaDetailIntent extends Intent {

    private static final String TAG = MediaDetailIntent.class.getSimpleName();

    private static final String GALLERY_ID_KEY = "gallery_id";

    private MediaDetailIntent(MediaIntent intent, int galleryId) {
        super(intent);
        putExtra(GALLERY_ID_KEY, galleryId);
    }

    /**
     * Package-private reader; MediaDetailActivity rejects both -1 and the 0 left by a builder that
     * never set the id.
     */
    static int getGalleryId(Intent intent){
        return intent.getIntExtra(GALLERY_ID_KEY, -1);
    }

    public static class Builder {

        private MediaIntent mMediaIntent;
        private int mGalleryId;

        public Builder() {}

        public Builder setMediaIntent(MediaIntent mediaIntent) {
            mMediaIntent = mediaIntent;
            return this;
        }

        public Builder setGalleryId(int galleryId){
            mGalleryId = galleryId;
            return this;
        }

        public Builder setGalleryId(String galleryId){
            try {
                // Non-numeric text is logged and the earlier value is kept, which is 0 if the id
                // was never set.
                mGalleryId = Integer.parseInt(galleryId);
            } catch (NumberFormatException ex) {
                SNLog.e(TAG, "Error parsing media id", ex);
            }
            return this;
        }

        public MediaDetailIntent build() {
            return new MediaDetailIntent(mMediaIntent, mGalleryId);
        }
    }
}
