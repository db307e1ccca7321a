/*
 * Control runs in a fixed order: startPickMediaActivity stores the crop options and authority,
 * then either requests the camera permission (answered through onRequestPermissionsResult) or goes
 * straight to launchChooser. The chooser's result comes back to onActivityResult under
 * REQUEST_PICK_MEDIA, which either completes or calls startCrop, whose result returns under
 * REQUEST_CROP_MEDIA. The host must forward both kinds of callback, since the behaviour only
 * starts activities. Host and listener are transient, set by setActivity and setListener and
 * cleared by destroy, while the settings and Uris form the Parcelable state.
 */
package com.brareno.android.core.base.crop;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.brareno.android.core.R;
import com.brareno.android.utils.logging.SNLog;
import com.brareno.android.utils.media.MediaUtils;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Picks a photo or video for an activity or fragment: asks for the camera permission when the
 * camera is offered, opens a chooser of gallery apps (and the camera, writing to a file shared
 * through the app's FileProvider), checks the picked media's type, optionally crops an image with
 * the device's crop activity (the picked image is used as is when there is none), and hands the
 * final Uri to its {@link Listener}. It is Parcelable so a pick in progress survives the host
 * being recreated; the host attaches itself again with {@link #setActivity}.
 */
public class MediaChooserBehavior implements Parcelable {

    private static final String TAG = "MediaChooserBehavior";
    /**
     * Request codes of the three steps; onActivityResult acts only on the first two and
     * onRequestPermissionsResult only on the third, so hosts can forward every result unfiltered.
     */
    static final int REQUEST_PICK_MEDIA = 6101;
    static final int REQUEST_CROP_MEDIA = 6102;
    static final int REQUEST_CAMERA_PERMISSION = 6103;
    private static final String ACTION_CROP = "com.android.camera.action.CROP";

    public interface Listener {
        void onMediaCompleted(Uri mediaUri);
    }

    @Nullable private Activity mActivity;
    @Nullable private Fragment mFragment;
    @Nullable private Listener mListener;

    private MediaUtils.MediaType mMediaType;
    private boolean mNeedToMakeCrop;
    private boolean mIncludeCameraChooser;

    // State of the pick in progress
    @Nullable private String mProviderAuthority;
    /**
     * Kept as the enum constant's name so it can be written to a Parcel as a String; null means no
     * shape was given.
     */
    @Nullable private String mCropShape;
    private int mAspectRatioX;
    private int mAspectRatioY;
    /**
     * Where the camera is asked to write; read back in onActivityResult for a camera pick, so it
     * must survive recreation.
     */
    @Nullable private Uri mCaptureUri;
    @Nullable private Uri mCropOutputUri;

    public MediaChooserBehavior(@Nullable Activity activity, MediaUtils.MediaType mediaType,
                                boolean needToMakeCrop, boolean includeCameraChooser) {
        mActivity = activity;
        setParams(mediaType, needToMakeCrop, includeCameraChooser);
    }

    /**
     * @param fragment the fragment that receives the results, or null when the activity does
     */
    public void setActivity(@Nullable Activity activity, @Nullable Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public void setListener(@Nullable Listener listener) {
        mListener = listener;
    }

    public void setParams(MediaUtils.MediaType mediaType, boolean needToMakeCrop, boolean includeCameraChooser) {
        mMediaType = mediaType;
        mNeedToMakeCrop = needToMakeCrop;
        mIncludeCameraChooser = includeCameraChooser;
    }

    /**
     * Lets go of the host and the listener.
     */
    public void destroy() {
        mActivity = null;
        mFragment = null;
        mListener = null;
    }

    /**
     * @param providerAuthority the FileProvider authority under which a camera capture is shared
     */
    public void startPickMediaActivity(@Nullable String providerAuthority) {
        startPickMediaActivity(null, 0, 0, providerAuthority);
    }

    /**
     * As {@link #startPickMediaActivity(String)}, cropping to the given shape and aspect ratio
     * (0 leaves the ratio free).
     */
    public void startPickMediaActivity(@Nullable CropImageView.CropShape cropShape, int aspectRatioX,
                                       int aspectRatioY, @Nullable String providerAuthority) {
        // Options are stored before the context check so they are in place when a later permission
        // answer calls launchChooser.
        mCropShape = cropShape == null ? null : cropShape.name();
        mAspectRatioX = aspectRatioX;
        mAspectRatioY = aspectRatioY;
        mProviderAuthority = providerAuthority;
        Context context = context();
        if (context == null) return;
        // The camera is offered only when enabled and an authority is given, since the capture
        // file is shared through it; when a permission request is made, the chooser launch waits
        // for onRequestPermissionsResult. A fragment host is asked first so the answer reaches the
        // fragment's callback.
        if (mIncludeCameraChooser && providerAuthority != null && MediaUtils.needCameraPermission(context)) {
            String[] permissions = {Manifest.permission.CAMERA};
            if (mFragment != null) {
                mFragment.requestPermissions(permissions, REQUEST_CAMERA_PERMISSION);
            } else if (mActivity != null) {
                ActivityCompat.requestPermissions(mActivity, permissions, REQUEST_CAMERA_PERMISSION);
            }
            return;
        }
        launchChooser(mIncludeCameraChooser && providerAuthority != null);
    }

    /**
     * Without the camera permission the chooser offers the gallery only.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CAMERA_PERMISSION) return;
        // An empty grantResults array counts as denied, so the chooser still opens, with the
        // gallery alone.
        boolean cameraGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        launchChooser(cameraGranted);
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Context context = context();
        // With no host attached, after destroy or before setActivity, results are dropped.
        if (context == null) return;
        if (requestCode == REQUEST_PICK_MEDIA) {
            if (resultCode != Activity.RESULT_OK) return;
            // When MediaUtils.isMediaCaptured reports a camera capture, the media is in the file
            // prepared in launchChooser, not in the result Intent.
            Uri picked = MediaUtils.isMediaCaptured(data, mMediaType) ? mCaptureUri : data.getData();
            if (picked == null || !MediaUtils.isMediaUriCorrectType(context, picked, mMediaType)) {
                MediaUtils.showUriErrorDialog(context);
                return;
            }
            // Only images go to cropping; a video, or an image with cropping off, goes straight to
            // the listener.
            if (mNeedToMakeCrop && mMediaType == MediaUtils.MediaType.IMAGE) {
                startCrop(context, picked);
            } else {
                complete(picked);
            }
        } else if (requestCode == REQUEST_CROP_MEDIA) {
            if (resultCode != Activity.RESULT_OK) return;
            // Prefers a Uri returned by the crop activity and falls back to the output file it was
            // told to write.
            Uri cropped = data != null && data.getData() != null ? data.getData() : mCropOutputUri;
            if (cropped == null) {
                MediaUtils.showUriErrorDialog(context);
            } else {
                complete(cropped);
            }
        }
    }

    private void launchChooser(boolean withCamera) {
        Context context = context();
        if (context == null) return;
        CharSequence title = context.getString(R.string.base_media_chooser_title);
        Intent chooser;
        if (withCamera) {
            // A new capture target is made for each launch; the gallery-only path clears it so an
            // earlier capture's Uri cannot be returned for this pick.
            mCaptureUri = MediaUtils.getCaptureMediaUri(context, mMediaType, mProviderAuthority);
            chooser = MediaUtils.getCameraAndGalleryChooserIntent(context, title, false, mMediaType,
                    mProviderAuthority, mCaptureUri);
        } else {
            mCaptureUri = null;
            chooser = MediaUtils.getGalleryChooserIntent(context, title, false, mMediaType);
        }
        start(chooser, REQUEST_PICK_MEDIA);
    }

    /**
     * Crops with the device's crop activity into a new shared file; without one, or without a
     * FileProvider authority to share the output, the picked image is used as it is.
     */
    private void startCrop(Context context, Uri source) {
        Intent crop = new Intent(ACTION_CROP);
        crop.setDataAndType(source, "image/*");
        if (mProviderAuthority == null || crop.resolveActivity(context.getPackageManager()) == null) {
            complete(source);
            return;
        }
        mCropOutputUri = MediaUtils.getCaptureMediaUri(context, MediaUtils.MediaType.IMAGE, mProviderAuthority);
        crop.putExtra("crop", "true");
        // Sent only when both parts are positive: 16 and 9 send aspectX=16 and aspectY=9, while 1
        // and 0 send neither and leave the ratio free.
        if (mAspectRatioX > 0 && mAspectRatioY > 0) {
            crop.putExtra("aspectX", mAspectRatioX);
            crop.putExtra("aspectY", mAspectRatioY);
        }
        // mCropShape holds the name of the shape given to startPickMediaActivity, so an OVAL shape
        // asks for a circular crop.
        if (CropImageView.CropShape.OVAL.name().equals(mCropShape)) {
            crop.putExtra("circleCrop", "true");
        }
        crop.putExtra(MediaStore.EXTRA_OUTPUT, mCropOutputUri);
        crop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (mCropOutputUri != null) {
            // The Intent's flag covers its data Uri, not the EXTRA_OUTPUT extra, so each activity
            // that can handle the crop is granted read and write on the output file explicitly.
            for (ResolveInfo info : context.getPackageManager().queryIntentActivities(crop, PackageManager.MATCH_DEFAULT_ONLY)) {
                context.grantUriPermission(info.activityInfo.packageName, mCropOutputUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        start(crop, REQUEST_CROP_MEDIA);
    }

    private void start(Intent intent, int requestCode) {
        // The fragment is used only while added, since a detached fragment cannot start an
        // activity; otherwise the activity starts it and receives the result itself.
        if (mFragment != null && mFragment.isAdded()) {
            mFragment.startActivityForResult(intent, requestCode);
        } else if (mActivity != null) {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    private void complete(Uri mediaUri) {
        SNLog.v(TAG, "Media chosen: " + mediaUri);
        if (mListener != null) {
            mListener.onMediaCompleted(mediaUri);
        }
    }

    @Nullable
    private Context context() {
        // A detached fragment has no context, so the activity is used instead; null when neither
        // is set.
        if (mFragment != null && mFragment.getContext() != null) return mFragment.getContext();
        return mActivity;
    }

    //region Parcelable

    protected MediaChooserBehavior(Parcel in) {
        // Fields are read in the exact order writeToParcel writes them; the media type travels as
        // its ordinal, so reordering MediaType's constants changes what a saved value decodes to.
        // Host, fragment and listener are not parcelled.
        mMediaType = MediaUtils.MediaType.values()[in.readInt()];
        mNeedToMakeCrop = in.readInt() == 1;
        mIncludeCameraChooser = in.readInt() == 1;
        mProviderAuthority = in.readString();
        mCropShape = in.readString();
        mAspectRatioX = in.readInt();
        mAspectRatioY = in.readInt();
        mCaptureUri = in.readParcelable(Uri.class.getClassLoader());
        mCropOutputUri = in.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mMediaType.ordinal());
        dest.writeInt(mNeedToMakeCrop ? 1 : 0);
        dest.writeInt(mIncludeCameraChooser ? 1 : 0);
        dest.writeString(mProviderAuthority);
        dest.writeString(mCropShape);
        dest.writeInt(mAspectRatioX);
        dest.writeInt(mAspectRatioY);
        dest.writeParcelable(mCaptureUri, flags);
        dest.writeParcelable(mCropOutputUri, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaChooserBehavior> CREATOR = new Creator<MediaChooserBehavior>() {
        @Override
        public MediaChooserBehavior createFromParcel(Parcel in) {
            return new MediaChooserBehavior(in);
        }

        @Override
        public MediaChooserBehavior[] newArray(int size) {
            return new MediaChooserBehavior[size];
        }
    };

    //endregion
}
