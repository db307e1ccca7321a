/*
 * Runs a member's headshot upload end to end on the roster screen. A new member goes on the
 * Tigers' roster in the test server's store. The admin then opens that member from the Roster
 * tool, grants the camera permission and presses the photo button. The chooser that the press
 * starts is answered with a small PNG written to the cache directory. The store is then polled
 * until the member's roster persona holds a headshot whose large image URL lies under the server's
 * uploads path.
 */
package com.brareno.android.app.team.roster;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.brareno.android.app.R;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.TestServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

public class RosterPhotoTest extends AppTest {

    /** The header's camera icon opens the media chooser; the picked image is uploaded and becomes the member's headshot. */
    @Test
    public void setsAMembersPhoto() throws IOException {
        // A unique last name makes the text lookups below match this test's member and no row left
        // by another test.
        String last = TeamTools.unique("Foto");
        JsonObject rp = TeamTools.newMember("player", "Paz", last, "8");
        Activity roster = TeamTools.open(TeamTools.teamPage("tm-tigers"), "Roster");
        TeamTools.await(roster, "Paz " + last);
        TeamTools.click(roster, "Paz " + last);
        TeamTools.awaitView(roster, R.id.ivTakePhoto, "the photo button");
        shadowOf(roster.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        roster.findViewById(R.id.ivTakePhoto).performClick();
        Run.settle(Duration.ofSeconds(1));
        // Robolectric records activities started for a result; the chooser must be one of them, or
        // there is no request to answer below.
        ShadowActivity.IntentForResult chooser = shadowOf(roster).getNextStartedActivityForResult();
        assertTrue(String.valueOf(chooser), chooser != null);

        File picked = new File(roster.getCacheDir(), "headshot.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // An 8x8 ARGB bitmap compressed as PNG gives a real image file for the app to read and
            // upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the chooser's own request intent with RESULT_OK and the file's URI, as a picker
        // app would.
        shadowOf(roster).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        String id = rp.get("id").getAsString();
        // The upload finishes off the main thread, so the store is polled for up to 20 seconds.
        Run.until(() -> {
            JsonObject now = TestServer.get().data().find("roster_personas", "id", id);
            return now != null && now.has("headshot");
        }, Duration.ofSeconds(20), "the headshot on the server");
        JsonObject urls = TestServer.get().data().find("roster_personas", "id", id).getAsJsonObject("headshot").getAsJsonObject("image_urls");
        assertTrue(urls.toString(), urls.get("large").getAsString().startsWith("https://localhost:8443/uploads/"));
    }
}
