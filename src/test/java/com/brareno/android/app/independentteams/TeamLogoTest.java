/*
 * Checks that picking an image for a team's logo reaches the server. The test seeds a team run by
 * the admin persona and writes a small PNG to a temporary file. It then opens the team screen and
 * answers the photo chooser with that file's URI. Finally it waits until the server's team record
 * gains a logo field.
 */
package com.brareno.android.app.independentteams;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.brareno.android.app.R;
import com.brareno.android.app.team.TeamActivity;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Teams;
import com.brareno.android.app.testing.TestServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

public class TeamLogoTest extends AppTest {

    @Test
    public void setsTheLogoFromThePickedImage() throws Exception {
        String name = "Logo " + System.nanoTime();
        String id = Teams.addTeamRunBy(name, Teams.ADMIN_PERSONA_ID);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric's MIME map does not know png by default, so the mapping is added for the
        // picked file's type to resolve.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        File image = File.createTempFile("logo", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 4 by 4 bitmap keeps the file tiny while still being a real PNG the app can decode.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Accounts.signInAsAdmin();
        Activity team = Run.start(new Intent(RuntimeEnvironment.getApplication(), TeamActivity.class).putExtra("team_id", id));
        Run.untilShown(team, name, Duration.ofSeconds(20));

        team.findViewById(R.id.ivTakePhoto).performClick();
        Run.settle(Duration.ofSeconds(1));
        ShadowActivity.IntentForResult chooser = shadowOf(team).getNextStartedActivityForResult();
        // The result's data is the file URI, as an image picked from the chooser would be.
        shadowOf(team).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The upload finishes in the background, so the server record is polled for up to 30
        // seconds.
        Run.until(() -> TestServer.get().data().find("teams", "id", id).has("logo"), Duration.ofSeconds(30), "the team's logo");
    }
}
