/*
 * Walks media uploads from the gallery list through the upload screen to the server. pick grants
 * the camera permission, opens the list, taps the add button and answers its chooser with a
 * content URI made by picked, landing on the upload screen. online sets up a connected, validated
 * Wi-Fi network, and uploadNotification finds the upload notification by title. The tests check a
 * photo arriving approved in gallery_photos, a video with no picked file still opening the upload
 * screen, and a video whose file is gone ending in the error notification with nothing stored.
 */
package com.brareno.android.app.team.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamActivity;
import com.brareno.android.app.team.media.list.MediaListActivity;
import com.brareno.android.app.team.media.upload.MediaUploadActivity;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.TestServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;

public class MediaUploadTest extends AppTest {

    /**
     * Base64 text decoded into the bytes of the picked photo.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAF0lEQVR4nGP4WsNAEiJN9aiGUQ1DSgMAITpxEF0p3SsAAAAASUVORK5CYII=";

    /** A file the gallery app hands back, shared as a content URI. */
    static Uri picked(String name, byte[] bytes) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Writes the file into the cache directory and exposes it through the app's FileProvider
        // authority, read from a string resource.
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return FileProvider.getUriForFile(app, app.getString(R.string.brareno_app_file_provider), file);
    }

    /** The gallery screen (FAB, chooser, picked file) up to the upload screen. */
    static Activity pick(int mediaType, Uri media) {
        // The camera permission is granted before the list opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity list = Run.start(new MediaIntent.Builder()
                .setTeamIntent(BaseTeamActivity.createTeamPageIntent(RuntimeEnvironment.getApplication(), MediaListActivity.class, "tm-tigers"))
                .setObjectTypeTeamInstance().setObjectId(2001).setMediaType(mediaType).setMediaId(1).build());
        Run.until(() -> list.findViewById(R.id.mainFab) != null && list.findViewById(R.id.mainFab).isShown(),
                Duration.ofSeconds(20), "the add button");
        list.findViewById(R.id.mainFab).performClick();
        Run.settle(Duration.ofMillis(500));
        // The add button starts a chooser for a result; answering RESULT_OK with the URI as data
        // plays the user's pick, and a null URI gives a result intent with no data.
        Intent chooser = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(list).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(media));
        return Run.awaitNext(list, Duration.ofSeconds(10));
    }

    /**
     * The device is online (WorkManager's network constraint asks for a connected, validated
     * network).
     */
    static void online() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // Wi-Fi transport with internet and validated capabilities, which together meet the
        // network constraint.
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        // The capabilities are tied to the active network, so the network info must be set first.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), caps);
    }

    static Notification uploadNotification(String title) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification with id 111 and returns it only when its title matches, else
        // null, so callers can poll on it.
        Notification n = shadowOf(manager).getNotification(111);
        return n != null && title.equals(n.extras.getString(Notification.EXTRA_TITLE)) ? n : null;
    }

    @Test
    public void uploadsAPhotoToTheGallery() throws Exception {
        online();
        Accounts.signInAsAdmin();
        // The decoded bytes become pick.png in the cache, shared as a content URI.
        Activity upload = pick(MediaItem.TYPE_PHOTO, picked("pick.png", Base64.getDecoder().decode(PNG)));
        assertEquals(MediaUploadActivity.class, upload.getClass());
        String caption = "Uploaded " + System.nanoTime();
        ((EditText) upload.findViewById(R.id.et_photo_description)).setText(caption);
        shadowOf(upload).clickMenuItem(R.id.action_ok);

        // A one-element array lets the lambda keep the found record for the assertions after the
        // wait.
        JsonObject[] stored = new JsonObject[1];
        Run.until(() -> (stored[0] = TestServer.get().data().find("gallery_photos", "description", caption)) != null,
                Duration.ofSeconds(30), "the uploaded photo");
        assertEquals(1, stored[0].get("photo_gallery_id").getAsInt());
        // The stored photo is already approved although this test takes no approve step.
        assertTrue(stored[0].get("is_approved").getAsBoolean());
        Run.until(() -> uploadNotification(upload.getString(R.string.photo_uploading_finished)) != null,
                Duration.ofSeconds(10), "the upload notification");

        // Reopens the new photo from the gallery list by its stored id to see its caption on the
        // detail screen.
        Activity detail = MediaDetailActionsTest.detail(upload, stored[0].get("id").getAsInt());
        com.brareno.android.app.testing.Taps.await(detail, caption);
    }

    @Test
    public void aVideoRecordedWithTheCameraOpensTheUploadScreen() {
        Accounts.signInAsAdmin();
        // With no URI the chooser result carries no data, yet the upload screen still opens.
        Activity upload = pick(MediaItem.TYPE_VIDEO, null);
        assertEquals(MediaUploadActivity.class, upload.getClass());
    }

    @Test
    public void aVideoThatCannotBeReadEndsInTheFailureNotice() throws Exception {
        online();
        Accounts.signInAsAdmin();
        // A short byte array written as clip.mp4 and shared like any picked file.
        Uri clip = picked("clip.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Activity upload = pick(MediaItem.TYPE_VIDEO, clip);
        assertEquals(MediaUploadActivity.class, upload.getClass());
        // Deletes the file after the upload screen opens and before OK, so the upload cannot read
        // it.
        new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4").delete();
        String caption = "Lost clip " + System.nanoTime();
        ((EditText) upload.findViewById(R.id.et_photo_description)).setText(caption);
        shadowOf(upload).clickMenuItem(R.id.action_ok);

        Run.until(() -> uploadNotification(upload.getString(R.string.video_uploading_error)) != null,
                Duration.ofSeconds(30), "the failure notification");
        // No video with this caption was stored on the server.
        assertEquals(null, TestServer.get().data().find("uploaded_videos", "description", caption));
    }
}
