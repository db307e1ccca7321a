/*
 * Base activity that hands media picking to a MediaChooserBehavior and reports the final Uri
 * through the abstract onMediaSelected. onCreate restores the behaviour from the saved state or
 * builds a new one, attaches this activity as host with no fragment, and routes completion to
 * onMediaSelected; onSaveInstanceState writes it back under the same key. Activity and permission
 * results go to the behaviour before the superclass sees them, and onDestroy detaches host and
 * listener. Subclasses choose the media type and may turn off cropping or the camera option.
 */
package com.brareno.android.core.base.crop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.brareno.android.core.base.BaseActivity;
import com.brareno.android.utils.logging.SNLog;
import com.brareno.android.utils.media.MediaUtils;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * {@link BaseActivity} (toolbar layout) that picks media through a {@link MediaChooserBehavior};
 * the counterpart of {@link MediaChooserNavActivity} for screens without a navigation host. The
 * behaviour is kept across recreation under {@link MediaChooserNavActivity#EXTRA_MEDIA_CHOOSER_BEHAVIOR}.
 */
public abstract class MediaChooserActivity extends BaseActivity {

    public static final String TAG = "MediaChooserActivity";

    private MediaChooserBehavior mMediaChooserBehavior;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored behaviour keeps the pick in progress (capture and crop output Uris), so a
        // result arriving after recreation can still be resolved; a fresh one is built only when
        // nothing was saved.
        mMediaChooserBehavior = savedInstanceState == null ? null
                : savedInstanceState.getParcelable(MediaChooserNavActivity.EXTRA_MEDIA_CHOOSER_BEHAVIOR);
        if (mMediaChooserBehavior == null) {
            mMediaChooserBehavior = new MediaChooserBehavior(this, getMediaType(), needToMakeCrop(), includeCameraChooser());
        }
        // The parcel carries no host, so it must be attached again here; a null fragment makes
        // launches, results and permission requests go through this activity.
        mMediaChooserBehavior.setActivity(this, null);
        mMediaChooserBehavior.setListener(this::onMediaSelected);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Parameters are refreshed on each start, so overrides of getMediaType, needToMakeCrop or
        // includeCameraChooser that change over time apply to the next pick.
        mMediaChooserBehavior.setParams(getMediaType(), needToMakeCrop(), includeCameraChooser());
    }

    @Override
    protected void onDestroy() {
        // Drops the behaviour's references to this activity and its listener before teardown.
        mMediaChooserBehavior.destroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(MediaChooserNavActivity.EXTRA_MEDIA_CHOOSER_BEHAVIOR, mMediaChooserBehavior);
    }

    public abstract MediaUtils.MediaType getMediaType();

    public abstract void onMediaSelected(Uri mediaUri);

    public void startPickMediaActivity(String providerAuthority) {
        mMediaChooserBehavior.startPickMediaActivity(providerAuthority);
    }

    public void startPickMediaActivity(CropImageView.CropShape cropShape, int aspectRatioX, int aspectRatioY, String providerAuthority) {
        mMediaChooserBehavior.startPickMediaActivity(cropShape, aspectRatioX, aspectRatioY, providerAuthority);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        SNLog.v(TAG, "onActivityResult requestCode = " + requestCode + ", resultCode = " + resultCode);
        mMediaChooserBehavior.onActivityResult(requestCode, resultCode, result);
        super.onActivityResult(requestCode, resultCode, result);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        mMediaChooserBehavior.onRequestPermissionsResult(requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected boolean needToMakeCrop() {
        return true;
    }

    protected boolean includeCameraChooser() {
        return true;
    }
}
