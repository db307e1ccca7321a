/*
 * Carries the media type of a finished upload; isPhoto is true only for type 1.
 */
package com.brareno.android.app.team.media.upload;

public class MediaUploadCompleteEvent {
    private int mType;

    MediaUploadCompleteEvent(int mediaType) {
        mType = mediaType;
    }

    public boolean isPhoto() {
        return mType == 1;
    }
}
