/*
 * Gives a fragment base class media picking, optional cropping and a camera option by delegating
 * to a MediaChooserBehavior, and hands the finished media Uri to the subclass through
 * onMediaSelected. onCreate builds the behavior from the subclass's choices, or restores it from
 * the saved-state bundle under the key that onSaveInstanceState writes, then binds it to the host
 * activity and this fragment. onStart pushes the current choices again, and activity and
 * permission results are forwarded to the behavior. Subclasses must implement getMediaType and
 * onMediaSelected; cropping and the camera chooser default to on.
 */
package com.brareno.android.core.base.crop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareno.android.core.base.BaseMVVMFragment;
import com.brareno.android.core.base.BaseViewModel;
import com.brareno.android.utils.logging.SNLog;
import com.brareno.android.utils.media.MediaUtils;
import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class MediaChooserMVVMFragment<T extends BaseViewModel> extends BaseMVVMFragment<T> {

    public static final String TAG = "MediaChooserMVVMFragment";

    /**
     * Null when a restored bundle lacks the entry; the picker, result and permission methods check
     * for that and then do nothing.
     */
    private MediaChooserBehavior mMediaChooserBehavior;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //noinspection ConstantConditions
        mMediaChooserBehavior = savedInstanceState == null ? new MediaChooserBehavior(getActivity(), getMediaType(), needToMakeCrop(), includeCameraChooser())
                : (MediaChooserBehavior) savedInstanceState.getParcelable(MediaChooserNavActivity.EXTRA_MEDIA_CHOOSER_BEHAVIOR);
        // Returning early on null skips binding the activity and listener, so no selection can
        // reach onMediaSelected.
        if (mMediaChooserBehavior == null) { return; }

        // Runs on both the fresh and the restored path, so after a recreation the behavior is
        // bound to this fragment's current activity.
        mMediaChooserBehavior.setActivity(getActivity(), this);

        mMediaChooserBehavior.setListener(new MediaChooserBehavior.Listener() {
            @Override
            public void onMediaCompleted(Uri photoUrl) {
                onMediaSelected(photoUrl);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-reading the overridable choices on every start makes a restored behavior follow the
        // subclass's current answers.
        mMediaChooserBehavior.setParams(getMediaType(), needToMakeCrop(), includeCameraChooser());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMediaChooserBehavior.destroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(MediaChooserNavActivity.EXTRA_MEDIA_CHOOSER_BEHAVIOR, mMediaChooserBehavior);
    }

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
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        SNLog.v(TAG, "onActivityResult requestCode = " + requestCode + ", resultCode = " + resultCode);
        if (mMediaChooserBehavior != null) {
            mMediaChooserBehavior.onActivityResult(requestCode, resultCode, result);
        }

        // The behavior sees the result before the superclass does.
        super.onActivityResult(requestCode, resultCode, result);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        SNLog.v(TAG, "onRequestPermissionsResult requestCode = " + requestCode);
        if (mMediaChooserBehavior != null) {
            // Only the request code and grant results are passed on; the permission names are not
            // forwarded.
            mMediaChooserBehavior.onRequestPermissionsResult(requestCode, grantResults);
        }
    }

    public abstract MediaUtils.MediaType getMediaType();

    public abstract void onMediaSelected(Uri photoUrl);


    /**
     * Overridable; both flags are read in onCreate and again on every onStart.
     */
    protected boolean needToMakeCrop(){
        return true;
    }

    protected boolean includeCameraChooser(){
        return true;
    }
}
