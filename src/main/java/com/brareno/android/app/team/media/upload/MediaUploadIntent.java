/*
 * Intent for the upload screen. It copies a MediaIntent and adds the chosen media URI as a string
 * extra. The activity reads that extra back through getMediaUri.
 */
package com.brareno.android.app.team.media.upload;

import android.content.Intent;

import com.brareno.android.app.team.media.MediaIntent;

public final class MediaUploadIntent extends Intent {
    private static final String MEDIA_URI_KEY = "MediaUri";

    private MediaUploadIntent(MediaIntent mediaIntent, String mediaUri) {
        // The copy brings over the media and object extras that the activity reads through
        // MediaIntent.
        super(mediaIntent);
        putExtra(MEDIA_URI_KEY, mediaUri);
    }

    static String getMediaUri(Intent intent) {
        // Returns null when the extra is absent, and the activity then exits with an error.
        return intent.getStringExtra(MEDIA_URI_KEY);
    }

    public static class Builder {
        private MediaIntent mMediaIntent;
        private String mMediaUri;

        public Builder setMediaIntent(MediaIntent mediaIntent) {
            mMediaIntent = mediaIntent;
            return this;
        }

        public Builder setMediaUrl(String mediaUri) {
            mMediaUri = mediaUri;
            return this;
        }

        public MediaUploadIntent build() {
            return new MediaUploadIntent(mMediaIntent, mMediaUri);
        }
    }
}
