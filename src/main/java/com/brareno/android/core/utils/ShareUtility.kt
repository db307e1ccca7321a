/*
 * Builds system send intents and opens them in the share sheet, with a null chooser title. Text
 * shares go through buildShareIntent, and sharePhoto and shareVideo reuse that path for their
 * text. For a photo, the drawable is turned into a bitmap and written as a JPEG under the cache
 * directory. That file is then handed out as a FileProvider content URI with read permission. If
 * any step of this yields nothing, the share falls back to text only.
 */
package com.brareno.android.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.content.FileProvider
import com.brareno.android.core.R
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.media.MediaUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Opens the system share sheet for text, photos and videos.
 */
object ShareUtility {

    private const val TAG = "ShareUtility"
    private const val SHARED_DIR = "shared"

    /**
     * A send intent for [message], wrapped in the share sheet.
     */
    @JvmStatic
    fun buildShareIntent(context: Context, message: String, subject: String? = null): Intent {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, message)
            subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
        }
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        return Intent.createChooser(send, null).withTaskFlagFor(context)
    }

    @JvmStatic
    fun shareText(context: Context, message: String) {
        context.startActivity(buildShareIntent(context, message))
    }

    @JvmStatic
    fun shareText(context: Context, subject: String, message: String) {
        context.startActivity(buildShareIntent(context, message, subject))
    }

    /**
     * Shares the photo shown in [imageView] as a JPEG (through the app's FileProvider), with
     * [description] and [url] as text; without a loaded image only the text is shared.
     */
    @JvmStatic
    fun sharePhoto(activity: Activity, imageView: ImageView?, url: String?, description: String?) {
        // A blank description is dropped, and the remaining parts go on separate lines. For
        // example, "Goal!" with link "u" gives "Goal!\nu"; with both null the text is empty.
        val text = listOfNotNull(description?.takeIf { it.isNotBlank() }, url).joinToString("\n")
        val bitmap = imageView?.drawable?.let { MediaUtils.getBitmap(it) }
        val imageUri = bitmap?.let { saveForSharing(activity, it) }
        // This covers a missing view or drawable, a bitmap that cannot be made, and a save that
        // failed.
        if (imageUri == null) {
            shareText(activity, text)
            return
        }
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "image/jpeg"
            putExtra(Intent.EXTRA_STREAM, imageUri)
            if (text.isNotEmpty()) putExtra(Intent.EXTRA_TEXT, text)
            // Without this grant, the receiving app could not open the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity.startActivity(Intent.createChooser(send, null))
    }

    /**
     * Shares a video by its link.
     */
    @JvmStatic
    fun shareVideo(context: Context, url: String?, description: String?) {
        shareText(context, listOfNotNull(description?.takeIf { it.isNotBlank() }, url).joinToString("\n"))
    }

    private fun saveForSharing(context: Context, bitmap: Bitmap) = try {
        val dir = File(context.cacheDir, SHARED_DIR).apply { mkdirs() }
        // The file name is fixed, so each photo share overwrites the previous one.
        val file = File(dir, "shared_photo.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        FileProvider.getUriForFile(context, context.getString(R.string.brareno_app_file_provider), file)
    } catch (e: IOException) {
        SNLog.e(TAG, "Could not save the photo to share: ${e.message}")
        null
    } catch (e: IllegalArgumentException) {
        SNLog.e(TAG, "No FileProvider for the shared photo: ${e.message}")
        null
    }

    private fun Intent.withTaskFlagFor(context: Context): Intent =
        if (context is Activity) this else addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
