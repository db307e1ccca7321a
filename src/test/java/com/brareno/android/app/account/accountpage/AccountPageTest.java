/*
 * Account tab tests run against TestServer. accountTab signs in through Accounts and opens the
 * tab. The tests then drive the UI through Run and Screen and check the outcome either on screen
 * or in TestServer's stored data, where tokensOf and userIdOf read tokens and users.
 */
package com.brareno.android.app.account.accountpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.brareno.android.app.R;
import com.brareno.android.app.account.accountpage.settings.AccountSettingsActivity;
import com.brareno.android.app.account.signin.SignInActivity;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.TestServer;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;

public class AccountPageTest extends AppTest {

    /** Signs the user in and opens the Account tab of the main screen. */
    public static Activity accountTab(String email, String password) {
        // The returned activity is the main screen on which the tab was clicked, so callers look
        // up the account page's views from it.
        Activity main = Accounts.signIn(email, password);
        main.findViewById(R.id.accountPageFragment).performClick();
        Run.settle(Duration.ofSeconds(2));
        return main;
    }

    private static java.util.Set<String> tokensOf(long userId) {
        java.util.Set<String> out = new java.util.HashSet<>();
        for (JsonObject token : TestServer.get().data().list("tokens")) {
            // A token counts as revoked only by having a "revoked" key, whatever that key's value.
            if (token.get("user_id").getAsLong() == userId && !token.has("revoked")) {
                out.add(token.get("access_token").getAsString());
            }
        }
        return out;
    }

    @Test
    public void showsMeAndMyProfilesAndSignsOut() {
        // The snapshot taken before sign-in is removed from the later set, so only tokens made
        // during this test are checked. For example, earlier {a}, later {a, b}: live is {b} unless
        // b was revoked, in which case live is empty.
        java.util.Set<String> earlier = tokensOf(2);
        Activity main = accountTab("jamie@example.com", "Secret123!");
        Run.until(() -> Screen.text(main).contains("Jamie Parent") && Screen.text(main).contains("Riley Parent"),
                Duration.ofSeconds(20), "me and my child's profile on the account page");

        // The settings menu item opens AccountSettingsActivity, and awaitNext waits up to 10
        // seconds for the activity started from main.
        shadowOf(main).clickMenuItem(R.id.item_settings);
        Activity settings = Run.awaitNext(main, Duration.ofSeconds(10));
        assertEquals(AccountSettingsActivity.class, settings.getClass());
        settings.findViewById(R.id.tvSignOut).performClick();
        Activity signIn = Run.awaitNext(settings, Duration.ofSeconds(20));
        assertEquals(SignInActivity.class, signIn.getClass());
        // The set is read after SignInActivity appears, so any new token still lacking "revoked"
        // fails the assertion.
        java.util.Set<String> live = tokensOf(2);
        live.removeAll(earlier);
        assertTrue("the session's tokens are revoked: " + live, live.isEmpty());
    }

    @Test
    public void changesMyProfilePhoto() throws java.io.IOException {
        String email = com.brareno.android.app.account.accountpage.profile.UserProfileTest.family("Pia");
        Activity main = accountTab(email, "Family123!");
        // CAMERA is granted before the tap, and the test then expects an activity started for
        // result. A null chooser fails the assertion.
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        main.findViewById(R.id.ivTakePhoto).performClick();
        Run.settle(Duration.ofSeconds(1));
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        assertTrue(String.valueOf(chooser), chooser != null);

        // The gallery answers with a picked PNG.
        java.io.File picked = new java.io.File(main.getCacheDir(), "picked.png");
        // An 8 by 8 ARGB bitmap is written as PNG. PNG is lossless, so the quality of 100 has no
        // effect. The result then carries this file's URI.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(picked)));
        long userId = userIdOf(email);
        // The wait passes once the user's "self" persona on the server has at least one profile
        // image. userIdOf is resolved first so the lambda compares numbers only.
        Run.until(() -> TestServer.get().data().list("personas").stream().anyMatch(p ->
                        p.has("user_id") && p.get("user_id").getAsLong() == userId && "self".equals(p.get("type").getAsString())
                                && p.getAsJsonArray("profile_images").size() > 0),
                Duration.ofSeconds(20), "the new photo on my profile");
    }

    @Test
    public void showsMyStoredPhotoAgainWhenAnUploadFails() {
        // The admin account is signed in, and the wait for hidden initials shows that its stored
        // photo loaded first.
        Activity main = accountTab(Accounts.ADMIN_EMAIL, Accounts.ADMIN_PASSWORD);
        android.view.View initials = main.findViewById(R.id.ivUserProfileImage).findViewById(com.brareno.android.views.R.id.tv_name);
        Run.until(() -> initials.getVisibility() != android.view.View.VISIBLE, Duration.ofSeconds(20), "my stored photo");
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        main.findViewById(R.id.ivTakePhoto).performClick();
        Run.settle(Duration.ofSeconds(1));
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();

        // The picked photo can no longer be read, so it is not uploaded.
        java.io.File gone = new java.io.File(main.getCacheDir(), "gone.png");
        // gone.png is never written, so the returned URI points at a missing file.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(gone)));
        // Passing here means the initials are still hidden after the failed pick, that is, the
        // stored photo is shown again.
        Run.until(() -> initials.getVisibility() != android.view.View.VISIBLE, Duration.ofSeconds(20), "my stored photo again");
    }

    @Test
    public void opensMyChildsProfileAgainAfterComingBack() {
        // nanoTime % 100000 gives 0 to 99999. For example, a nanoTime ending in ...1234567 gives
        // "Remy34567", which keeps child names apart between runs.
        String child = "Remy" + System.nanoTime() % 100000;
        Activity main = accountTab(com.brareno.android.app.account.accountpage.profile.UserProfileTest.family(child), "Family123!");
        Run.until(() -> Screen.text(main).contains(child + " Family"), Duration.ofSeconds(20), "the child's row");
        androidx.recyclerview.widget.RecyclerView rows = main.findViewById(R.id.rvSubProfiles);
        // The second visit checks that the row still opens the profile after coming back once.
        for (int visit = 0; visit < 2; visit++) {
            // getChildAt(0) is the first row currently attached to the RecyclerView, so this
            // relies on the child's row being laid out first.
            rows.getChildAt(0).performClick();
            Activity profile = Run.awaitNext(main, Duration.ofSeconds(10));
            assertEquals(com.brareno.android.app.account.accountpage.profile.UserProfileActivity.class, profile.getClass());
            profile.onBackPressed();
            Run.settle(Duration.ofSeconds(1));
        }
    }

    /**
     * Takes the first user whose whole JSON text contains the email. get() throws
     * NoSuchElementException when none matches.
     */
    private static long userIdOf(String email) {
        return TestServer.get().data().list("users").stream()
                .filter(u -> u.toString().contains(email)).findFirst().get().get("id").getAsLong();
    }
}
