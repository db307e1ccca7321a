/*
 * Activity counterpart of the fragment base. It owns a MediaChooserBehavior, which it either
 * creates from getMediaType, needToMakeCrop and includeCameraChooser or restores from the
 * saved-state bundle, and it forwards the behavior's completed Uri to the abstract
 * onMediaSelected. Each start re-applies the subclass's choices. Activity results and permission
 * answers are routed to the behavior before the superclass sees them, and the behavior is
 * destroyed before the activity's own teardown.
 */
package com.brareno.android.core.base.crop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.brareno.android.core.base.BaseNavAppCompatActivity;
import com.brareno.android.utils.logging.SNLog;
import com.brareno.android.utils.media.MediaUtils;
import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class MediaChooserNavActivity extends BaseNavAppCompatActivity {

    public static final String TAG = "MediaChooserNavActivity";

    /**
     * Bundle key for saving and restoring the behavior, used by both this activity and the
     * fragment variant.
     */
    public static final String EXTRA_MEDIA_CHOOSER_BEHAVIOR = "EXTRA_MEDIA_CHOOSER_BEHAVIOR";

    private MediaChooserBehavior mMediaChooserBehavior;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMediaChooserBehavior = savedInstanceState == null ? new MediaChooserBehavior(this, getMediaType(), needToMakeCrop(), includeCameraChooser())
                : (MediaChooserBehavior) savedInstanceState.getParcelable(MediaChooserNavActivity.EXTRA_MEDIA_CHOOSER_BEHAVIOR);
        // A bundle without the behavior leaves the field null; the early return skips the activity
        // and listener setup.
        if (mMediaChooserBehavior == null) { return; }

        // Null as the second argument binds the behavior to this activity without a fragment,
        // unlike the fragment variant, which passes itself.
        mMediaChooserBehavior.setActivity(this, null);

        mMediaChooserBehavior.setListener(new MediaChooserBehavior.Listener() {
            @Override
            public void onMediaCompleted(Uri photoUrl) {
                onMediaSelected(photoUrl);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applied on each start so that a restored behavior uses the subclass's current media type
        // and flags.
        mMediaChooserBehavior.setParams(getMediaType(), needToMakeCrop(), includeCameraChooser());

    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy, while the activity's own teardown has not yet run.
        mMediaChooserBehavior.destroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(EXTRA_MEDIA_CHOOSER_BEHAVIOR, mMediaChooserBehavior);
    }

    public abstract MediaUtils.MediaType getMediaType();

    public abstract void onMediaSelected(Uri photoUrl);

    public void startPickMediaActivity(String mediaTypeId) {
        if (mMediaChooserBehavior != null) {
            mMediaChooserBehavior.startPickMediaActivity(mediaTypeId);
        }
    }
    public void startPickMediaActivity(CropImageView.CropShape cropShape, int aspectRatioX, int aspectRatioY, String mediaTypeId) {
        if (mMediaChooserBehavior != null) {
            mMediaChooserBehavior.startPickMediaActivity(cropShape, aspectRatioX, aspectRatioY, mediaTypeId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        SNLog.v(TAG, "onActivityResult requestCode = " + requestCode + ", resultCode = " + resultCode);
        if (mMediaChooserBehavior != null) {
            mMediaChooserBehavior.onActivityResult(requestCode, resultCode, result);
        }

        super.onActivityResult(requestCode, resultCode, result);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        SNLog.v(TAG, "onRequestPermissionsResult requestCode = " + requestCode);
        if (mMediaChooserBehavior != null) {
            mMediaChooserBehavior.onRequestPermissionsResult(requestCode, grantResults);
        }
        // Unlike the fragment variant, the superclass also receives the permission result, after
        // the behavior has handled it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected boolean needToMakeCrop(){
        return true;
    }

    protected boolean includeCameraChooser(){
        return true;
    }


}
