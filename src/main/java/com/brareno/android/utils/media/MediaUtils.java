/*
 * Helpers for getting media into and out of an Android app: chooser intents for gallery and camera
 * apps, the camera's output URI, MIME type checks on a URI, conversion of drawables or URIs to
 * bitmaps or JPEG bytes, and saving media into the MediaStore. The chooser builders share one
 * pattern: collect one explicit intent per resolving activity, use the last one as the chooser
 * target, and pass the rest as EXTRA_INITIAL_INTENTS. Saving goes through createMediaFile, then a
 * stream copy through the ContentResolver, then a media-scanner broadcast, and the new entry is
 * deleted if the copy fails. The camera builders produce no camera intent without an outputUri,
 * such as one from getCaptureMediaUri.
 */
package com.brareno.android.utils.media;

import android.Manifest;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.brareno.android.utils.R;
import com.brareno.android.utils.bitmaps.BitmapUtility;
import com.brareno.android.utils.datetime.DateUtils;
import com.brareno.android.utils.logging.SNLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.threeten.bp.format.DateTimeFormatter;

public final class MediaUtils {
    /**
     * These are substrings searched for inside MIME types or bare extensions, not full MIME types.
     */
    private static final String TYPE_PNG = "png";
    private static final String TYPE_GIF = "gif";
    private static final String TYPE_JPEG = "jpeg";
    private static final String TYPE_JPG = "jpg";
    private static final String TYPE_MP4 = "mp4";
    private static final String TYPE_MPEG = "mpeg";

    /**
     * The pixel size passed to BitmapUtility.convertScaledDownBitmap by convertUriFile2ByteArray.
     */
    private static final int MAX_IMAGE_DIM = 1024;

    private MediaUtils() {

    }

    /**
     * Maps each kind of media to the MediaStore collection that createMediaFile inserts new
     * entries into.
     */
    public enum MediaType {
        IMAGE(MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
        VIDEO(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);

        private Uri defaultMediaContentUri;

        MediaType(Uri uri) {
            defaultMediaContentUri = uri;
        }

        public Uri getDefaultMediaStoreUri() {
            return defaultMediaContentUri;
        }
    }

    /**
     * Media formats that can be saved to the MediaStore.
     */
    public enum MediaFormat {
        JPG("jpg", MediaUtils.MediaType.IMAGE),
        GIF("gif", MediaUtils.MediaType.IMAGE),
        PNG("png", MediaUtils.MediaType.IMAGE),
        MP4("mp4", MediaUtils.MediaType.VIDEO);

        private String extension;
        private MediaUtils.MediaType mediaType;

        MediaFormat(String ext, MediaUtils.MediaType type) {
            extension = ext;
            mediaType = type;
        }

        /**
         * Looked up from the extension through MimeTypeMap, and null if the platform knows no type
         * for it.
         */
        public String getMimeType() {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }

        public MediaUtils.MediaType getMediaType() {
            return mediaType;
        }

        /**
         * Any type other than IMAGE maps to MP4, and GIF and PNG are never chosen here.
         * saveMediaUriToFile therefore registers every image under JPG's MIME type.
         */
        public static MediaFormat fromMediaType(MediaUtils.MediaType type) {
            return type == MediaType.IMAGE ? JPG : MP4;
        }
    }

    /**
     * Result of getPermissions, saying which of camera and gallery access was granted.
     */
    public enum PermissionsGranted {
        CAMERA,
        GALLERY,
        CAMERA_AND_GALLERY,
        NONE
    }

    /**
     * A BitmapDrawable hands back its own backing bitmap. Vector drawables are drawn into a new
     * ARGB_8888 bitmap at their intrinsic size, and any other drawable type yields null.
     * VectorDrawableCompat and the platform VectorDrawable are separate classes, which is why both
     * are checked.
     */
    @Nullable
    public static Bitmap getBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof VectorDrawableCompat) {
            return getBitmap((VectorDrawableCompat) drawable);
        } else if (drawable instanceof VectorDrawable) {
            return getBitmap((VectorDrawable) drawable);
        } else {
            return null;
        }
    }

    private static Bitmap getBitmap(VectorDrawableCompat vectorDrawable) {
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the canvas; otherwise the vector draws into whatever bounds it had
        // before, possibly none.
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    private static Bitmap getBitmap(VectorDrawable vectorDrawable) {
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    /**
     * For IMAGE, any type containing jpeg, jpg, png or gif passes; for any other expected type,
     * the check is for mp4 or mpeg. For example, "image/jpeg" passes for IMAGE and "video/mp4"
     * passes for VIDEO, while "image/webp" fails both.
     */
    public static boolean isMediaUriCorrectType(Context context, Uri mediaUri, MediaType expectedMediaType) {
        String mimeType = getMimeType(context, mediaUri);
        boolean isCorrectType;

        if (expectedMediaType == MediaType.IMAGE) {
            isCorrectType = isMimeTypeExtensionPhoto(mimeType) || isMimeTypeExtensionGif(mimeType);
        } else {
            isCorrectType = isMimeTypeExtensionVideo(mimeType);
        }

        return isCorrectType;
    }
    
    /**
     * Tries three sources in turn: the type the ContentResolver reports, a MimeTypeMap lookup on
     * the URI's extension, and then the raw text after the last dot. A URI ending in "clip.xyz"
     * with no known type yields "xyz". With no dot at all, lastIndexOf gives -1 and the whole URI
     * string is returned. The result is lowercased with Locale.ROOT, so "image/JPEG" matches the
     * lowercase checks.
     */
    @NonNull
    public static String getMimeType(Context context, Uri mediaUri) {
        String mimeType = context.getContentResolver().getType(mediaUri);
        if (TextUtils.isEmpty(mimeType)) {
            String uriString = mediaUri.toString();
            mimeType = getMimeType(uriString);
            if (mimeType == null) {
                mimeType = uriString.substring(uriString.lastIndexOf(".") + 1);
            }
        }

        return mimeType.toLowerCase(Locale.ROOT);
    }

    /**
     * Attempts to get the mime type from the file extension of the given uri string.
     * @param defaultFileNameFromUri uri string to take the extension from
     * @return String mime type or null if none found
     */
    @Nullable
    private static String getMimeType(String defaultFileNameFromUri) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(defaultFileNameFromUri);
        if (ext != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        return null;
    }

    /**
     * The match is by substring, so it accepts full MIME types such as "image/png" as well as the
     * bare extensions that getMimeType can fall back to. A null type gives false.
     */
    public static boolean isMimeTypeExtensionPhoto(String mimeType) {
        return mimeType != null && (mimeType.contains(TYPE_JPEG) || mimeType.contains(TYPE_JPG) || mimeType.contains(TYPE_PNG));
    }

    public static boolean isMimeTypeExtensionGif(String mimeType) {
        return mimeType != null && (mimeType.contains(TYPE_GIF));
    }

    /**
     * A null type gives false, and matching is by substring as in isMimeTypeExtensionPhoto.
     */
    public static boolean isMimeTypeExtensionVideo(String mimeType) {
        return mimeType != null && (mimeType.contains(TYPE_MP4) || mimeType.contains(TYPE_MPEG));
    }

    /**
     * True when the CAMERA runtime permission has not been granted, meaning a request is still
     * needed.
     */
    public static boolean needCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED;
    }

    public static boolean needStoragePermissions(Context context) {
        // True when write access to shared storage is missing (chat image saving asks for it).
        // From Android 10 on, MediaStore takes the app's own media without it.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Prefers apps that answer ACTION_GET_CONTENT, and queries ACTION_PICK on the MediaStore
     * collection only when none do. With matches A, B and C, C becomes the chooser target and A
     * and B are listed as initial intents. With no match, the chooser wraps an empty Intent.
     */
    public static Intent getGalleryChooserIntent(@NonNull Context context, CharSequence title, boolean includePickerIntents, MediaType mediaType) {
        PackageManager packageManager = context.getPackageManager();
        List<Intent> galleryIntents = getGalleryIntents(packageManager, Intent.ACTION_GET_CONTENT, includePickerIntents, mediaType);
        if (galleryIntents.size() == 0) {
            galleryIntents = getGalleryIntents(packageManager, Intent.ACTION_PICK, includePickerIntents, mediaType);
        }

        List<Intent> allIntents = new ArrayList<>(galleryIntents);

        Intent target;
        if (allIntents.isEmpty()) {
            target = new Intent();
        } else {
            target = allIntents.get(allIntents.size() - 1);
            allIntents.remove(allIntents.size() - 1);
        }

        Intent chooserIntent = Intent.createChooser(target, title);

        // The target has already been removed from allIntents, so it is not listed twice.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Parcelable[allIntents.size()]));

        return chooserIntent;
    }

    /**
     * Builds one explicit copy of the query intent for each resolving activity, pinned by
     * component and package. The GET_CONTENT query carries only the MIME type, while the PICK
     * query also carries the IMAGE or VIDEO external content URI.
     */
    private static List<Intent> getGalleryIntents(@NonNull PackageManager packageManager, String action, boolean includePickerIntents, MediaType mediaType) {
        List<Intent> intents = new ArrayList<>();
        // used to query for packages that can resolve it
        Intent galleryIntent = action.equals(Intent.ACTION_GET_CONTENT) ?
                new Intent(action) : new Intent(action, mediaType == MediaType.IMAGE ?
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType(mediaType == MediaType.IMAGE ? "image/*" : "video/*");

        for (ResolveInfo res : packageManager.queryIntentActivities(galleryIntent, 0)) {
            final Intent intent = new Intent(galleryIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(res.activityInfo.packageName);
            intents.add(intent);
        }

        // When picker intents are excluded, only the first entry for the system documents UI
        // activity is removed, and the loop stops there. getComponent() is non-null because every
        // entry was given a component above.
        if (!includePickerIntents) {
            for (Iterator<Intent> iterator = intents.iterator(); iterator.hasNext(); ) {
                Intent intent = iterator.next();
                if ("com.android.documentsui.DocumentsActivity".equals(intent.getComponent().getClassName())) {
                    iterator.remove();
                    break;
                }
            }
        }
        return intents;
    }

    /**
     * Puts the camera intents first and appends the gallery intents, using the same
     * GET_CONTENT-then-PICK fallback. The last entry becomes the chooser target and the rest
     * become initial intents; this is a gallery app whenever one resolved. With a null outputUri,
     * only gallery apps are offered.
     */
    public static Intent getCameraAndGalleryChooserIntent(@NonNull Context context, CharSequence title, boolean includePickerIntents, MediaType mediaType, String providerAuthority, Uri outputUri) {
        PackageManager packageManager = context.getPackageManager();
        // A fresh list is needed because gallery intents are appended to it and the target is
        // removed from it.
        List<Intent> cameraIntents = new ArrayList<>(getCameraIntents(context, packageManager, mediaType, providerAuthority, outputUri));

        List<Intent> galleryIntents = getGalleryIntents(packageManager, Intent.ACTION_GET_CONTENT, includePickerIntents, mediaType);
        if (galleryIntents.size() == 0) {
            galleryIntents = getGalleryIntents(packageManager, Intent.ACTION_PICK, includePickerIntents, mediaType);
        }

        List<Intent> targetedShareIntents = cameraIntents;
        targetedShareIntents.addAll(galleryIntents);

        Intent target;
        if (targetedShareIntents.isEmpty()) {
            target = new Intent();
        } else {
            target = targetedShareIntents.get(targetedShareIntents.size() - 1);
            targetedShareIntents.remove(targetedShareIntents.size() - 1);
        }

        Intent chooserIntent = Intent.createChooser(target, title);

        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));

        return chooserIntent;
    }

    /**
     * Uses the same split of target and initial intents, but over camera apps only. A null
     * outputUri or no camera app leaves a chooser around an empty Intent.
     */
    public static Intent getCameraChooserIntent(@NonNull Context context, CharSequence title, MediaType mediaType, String providerAuthority, Uri outputUri) {
        PackageManager packageManager = context.getPackageManager();
        List<Intent> cameraIntents = new ArrayList<>(getCameraIntents(context, packageManager, mediaType, providerAuthority, outputUri));

        Intent target;
        if (cameraIntents.isEmpty()) {
            target = new Intent();
        } else {
            target = cameraIntents.get(cameraIntents.size() - 1);
            cameraIntents.remove(cameraIntents.size() - 1);
        }

        Intent chooserIntent = Intent.createChooser(target, title);

        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));

        return chooserIntent;
    }

    /**
     * A null outputUri gives an empty list, so no camera app is offered. Each capture activity
     * gets EXTRA_OUTPUT set to outputUri and read and write URI grant flags, so it can write into
     * a content URI such as a FileProvider one. setFlags replaces any flags the intent already
     * had.
     */
    private static List<Intent> getCameraIntents(@NonNull Context context, @NonNull PackageManager packageManager, MediaType mediaType, String providerAuthority, Uri outputUri) {
        List<Intent> cameraIntents = new ArrayList<>();
        if (outputUri == null) {
            return cameraIntents;
        }

        Intent intent = new Intent(mediaType == MediaType.IMAGE ?
                MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE);
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, 0)) {
            Intent intentCloned = new Intent(intent);
            intentCloned.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            intentCloned.setPackage(resolveInfo.activityInfo.packageName);

            intentCloned.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            intentCloned.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            cameraIntents.add(intentCloned);
        }

        return cameraIntents;
    }

    /**
     * Shows a short Toast with the image_crop_error_toast string rather than a dialog.
     */
    public static void showUriErrorDialog(Context context) {
        Toast.makeText(context, context.getString(R.string.image_crop_error_toast), Toast.LENGTH_SHORT).show();
    }

    /**
     * Decodes the URI to a bitmap through BitmapUtility with MAX_IMAGE_DIM, then encodes it as
     * JPEG at quality 80. Returns null when no bitmap could be made, so callers must check.
     */
    public static byte[] convertUriFile2ByteArray(Context context, @NonNull Uri mediaUri) {
        Bitmap bitmapFile = BitmapUtility.convertScaledDownBitmap(context, mediaUri, MAX_IMAGE_DIM);
        if (bitmapFile == null) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmapFile.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
	 * Generate the Uri for Camera Take-Picture path
	 */
	public static Uri getCaptureMediaUri(@NonNull Context context, MediaUtils.MediaType mediaType, String authority) {
		Uri outputFileUri = null;
        // getExternalCacheDir returns null when shared storage is unavailable, and this method
        // then returns null.
        File direct = context.getExternalCacheDir();
        
        if (direct != null) {
            File file = null;
			try {
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                boolean isVideo = mediaType == MediaType.VIDEO;
                String imageFileName = (isVideo ? "MP4_" : "JPEG_") + timeStamp + "_";
				// createTempFile inserts random digits between the prefix and the suffix, giving
				// names of the form JPEG_yyyyMMdd_HHmmss_<digits>.jpg, so two captures in the same
				// second do not clash.
				file = File.createTempFile(imageFileName, /* prefix */
				        isVideo ? ".mp4" : ".jpg", /* suffix */
				        direct /* directory */
				);
                SNLog.i("MediaUtils", "Trying to generate a file URL");
				// FileProvider throws IllegalArgumentException when the authority's configured
				// paths do not cover the cache directory. That exception, and any IOException from
				// createTempFile, is logged and rethrown unchecked.
				outputFileUri = FileProvider.getUriForFile(context, authority, file);
                SNLog.i("MediaUtils", "Generated URL: " + outputFileUri);
			} catch (Exception e) {
                SNLog.e("MediaUtils", "Error getting URI for file", e);
                throw new RuntimeException(e);
			}
        }
        return outputFileUri;
    }

    /**
     * Check if the image capture by camera contains the path of the image.
     *
     * @return whether the image is generated or not.
     * @param data data to be checked to see if media was captured
     * @param mediaType type to be checked
     */
    public static boolean isMediaCaptured(@Nullable Intent data, MediaType mediaType) {
        String action = mediaType == MediaType.IMAGE ?
                MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE;

        return data == null || data.getData() == null || action.equals(data.getAction());
    }

    /**
     * Creates new media store entry
     * @return The location for the new media entry
     */
    public static Uri createMediaFile(Context context, MediaFormat format) {
        // The display name is the DateUtils.now() value formatted as yyyyMMdd_HHmmss, and the MIME
        // type comes from the format's extension. resolver.insert returns null when the entry
        // cannot be created, and both save methods check for that.
        String currentDateTimeString = DateUtils.now().format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss"));
        ContentResolver resolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, currentDateTimeString);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, format.getMimeType());
        return resolver.insert(format.getMediaType().getDefaultMediaStoreUri(), contentValues);
    }

    /**
     * Add current file to MediaStore so that it appears in the gallery
     *
     * @param context Context
     * @param photoUri photo to be added to the gallery
     */
    public static void addMediaToGallery(Context context, Uri photoUri) {
        // Asks the media scanner to index the URI so that it shows in gallery apps.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(photoUri);
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * Copies src into an existing, writable dst. Unlike saveMediaUriToFile, it creates and deletes
     * no MediaStore entry.
     */
    public static void saveUriToFile(ContentResolver resolver, Uri src, Uri dst) {
        copyUriToFile(resolver, src, dst);
    }

    private static boolean copyUriToFile(ContentResolver resolver, Uri src, Uri dst) {
        // Both streams are closed by try-with-resources on success and on failure. A
        // FileNotFoundException from either open call is an IOException, so it also yields false.
        try (InputStream in = resolver.openInputStream(src);
             OutputStream out = resolver.openOutputStream(dst)) {
            // Copies in 10 KiB chunks. An IOException is printed and gives false.
            int BUFFER_SIZE = 10*1024;
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
            return true;
        }
        catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Like saveUriToFile, except that dst receives bytes from a stream, which is closed
     * afterwards.
     */
    public static void saveStreamToFile(ContentResolver resolver, InputStream in, Uri dst) {
        copyStreamToFile(resolver, in, dst);
    }

    private static boolean copyStreamToFile(ContentResolver resolver, InputStream in, Uri dst) {
        // This method takes ownership of in and closes it when done.
        try (InputStream source = in;
             OutputStream out = resolver.openOutputStream(dst)) {
            int BUFFER_SIZE = 10*1024;
            byte[] buffer = new byte[BUFFER_SIZE];
            // The loop stops at end of stream. A failure part-way through leaves dst holding the
            // bytes written so far.
            int len;
            while ((len = source.read(buffer)) != -1) out.write(buffer, 0, len);
            return true;
        }
        catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Save media to MediaStore and add it to the photo gallery
     */
    public static Uri saveMediaUriToFile(Context context, Uri uri, MediaType mediaType) {
        // The MediaStore entry is created before copying. Null is returned when creation or the
        // copy fails.
        Uri mediaStoreUri = createMediaFile(context, MediaFormat.fromMediaType(mediaType));
        if(mediaStoreUri == null) {
            SNLog.e("MediaUtils", "MediaStore has failed to create media file");
            return null;
        }
        // On a failed copy, the partly written entry is deleted so the gallery does not keep an
        // incomplete item, and the scanner is told about the entry only after success. An IMAGE
        // source is copied byte for byte under JPG's MIME type, whatever its real encoding.
        if (!copyUriToFile(context.getContentResolver(), uri, mediaStoreUri)) {
            context.getContentResolver().delete(mediaStoreUri, null, null);
            return null;
        }
        addMediaToGallery(context, mediaStoreUri);
        return mediaStoreUri;
    }

    /**
     * Save media to MediaStore and add it to the photo gallery
     */
    public static Uri saveMediaStreamToFile(Context context, InputStream in, MediaFormat format) {
        Uri mediaStoreUri = createMediaFile(context, format);
        // On this early return the stream has not been handed to copyStreamToFile, so it stays
        // open and the caller must still close it.
        if(mediaStoreUri == null) {
            SNLog.e("MediaUtils", "MediaStore has failed to create media file");
            return null;
        }
        // From here the stream belongs to copyStreamToFile, which closes it whether the copy
        // succeeds or fails, and a failed copy deletes the new entry.
        if (!copyStreamToFile(context.getContentResolver(), in, mediaStoreUri)) {
            context.getContentResolver().delete(mediaStoreUri, null, null);
            return null;
        }
        addMediaToGallery(context, mediaStoreUri);
        return mediaStoreUri;
    }

    /**
     * Reads grantResults in request order, treating index 0 as the camera and, when the camera is
     * enabled, index 1 as the gallery. With two results, both granted gives CAMERA_AND_GALLERY,
     * one granted gives that one, and neither gives NONE. With the camera enabled, a single
     * granted result counts as both; with the camera disabled, a single granted result means
     * GALLERY. An empty array or any other length gives NONE.
     */
    public static PermissionsGranted getPermissions(int[] grantResults, boolean isCameraEnabled) {
        int length = grantResults.length;
        if (length == 0) {
            return PermissionsGranted.NONE;
        }
        boolean isCameraGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
        boolean isCameraDenied = grantResults[0] == PackageManager.PERMISSION_DENIED;

        if (isCameraEnabled) {
            if (length == 2) {
                boolean isGalleryGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean isGalleryDenied = grantResults[1] == PackageManager.PERMISSION_DENIED;
                if (isCameraGranted && isGalleryGranted) {
                    return PermissionsGranted.CAMERA_AND_GALLERY;
                } else if (isCameraDenied && isGalleryGranted) {
                    return PermissionsGranted.GALLERY;
                } else if (isCameraGranted && isGalleryDenied) {
                    return PermissionsGranted.CAMERA;
                } else {
                    return PermissionsGranted.NONE;
                }
            } else if (length == 1) {
                if (isCameraGranted) {
                    return PermissionsGranted.CAMERA_AND_GALLERY;
                } else {
                    return PermissionsGranted.NONE;
                }
            } else {
                return PermissionsGranted.NONE;
            }
        } else {
            if (length == 1) {
                if (isCameraGranted) {
                    return PermissionsGranted.GALLERY;
                } else {
                    return PermissionsGranted.NONE;
                }
            } else {
                return PermissionsGranted.NONE;
            }
        }
    }
}
