/*
 * Exercises the photo detail screen's actions as admin: approve, edit caption, delete, share and
 * report. Photos are seeded directly into the test server's gallery_photos store, then opened from
 * the Tigers' media list by finding the row whose item id matches. Each action is confirmed by
 * polling the stored photo or the content_reports list, or by reading the intent the screen
 * started. The static helpers are shared with the other media tests, which reach the detail screen
 * through detail.
 */
package com.brareno.android.app.team.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamActivity;
import com.brareno.android.app.team.media.list.MediaListActivity;
import com.brareno.android.app.team.media.list.fragment.MediaListAdapter;
import com.brareno.android.app.team.media.list.fragment.MediaListItem;
import com.brareno.android.core.list.ListItem;
import androidx.recyclerview.widget.RecyclerView;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.Taps;
import com.brareno.android.app.testing.TestServer;
import com.brareno.android.stub.server.Store;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;

public class MediaDetailActionsTest extends AppTest {

    /** A photo of its own in the Tigers' gallery, pending or approved. */
    static int addPhoto(String caption, boolean approved) {
        // Builds a gallery 1 photo with an approval flag, caption, uploader fields and four
        // thumbnail sizes that all point at one seed image.
        JsonObject photo = new JsonObject();
        photo.addProperty("photo_gallery_id", 1);
        photo.addProperty("is_approved", approved);
        photo.addProperty("description", caption);
        photo.addProperty("user_name", "Jamie Parent");
        photo.addProperty("created_on", "2026-01-01T10:00:00Z");
        photo.addProperty("$user_id", 2);
        JsonObject thumbs = new JsonObject();
        for (String size : new String[]{"thumb", "small", "medium", "large"}) {
            thumbs.addProperty(size, "{base}/uploads/seed/alex.png");
        }
        photo.add("thumbnails", thumbs);
        // Stores the photo and returns the id the server assigned to it, read as an int.
        return TestServer.get().data().add("gallery_photos", photo, true).get("id").getAsInt();
    }

    static JsonObject photo(int id) {
        // Returns null once the photo is gone, which the delete test waits on.
        return TestServer.get().data().find("gallery_photos", "id", id);
    }

    /** Opens the Tigers' photo gallery as the gallery screen does, and taps the photo there. */
    public static FragmentActivity detail(Activity from, int photoId) {
        // Opens the media list for team instance 2001, photo gallery 1, with a team page intent
        // for the Tigers.
        Activity list = Run.start(new MediaIntent.Builder()
                .setTeamIntent(BaseTeamActivity.createTeamPageIntent(from, MediaListActivity.class, "tm-tigers"))
                .setObjectTypeTeamInstance().setObjectId(2001).setMediaType(MediaItem.TYPE_PHOTO).setMediaId(1).build());
        RecyclerView rows = list.findViewById(R.id.rvMediaList);
        int[] at = {-1};
        // Polls until the adapter holds a MediaListItem with the wanted id and records its
        // position; other ListItem kinds are skipped, and a null adapter counts as not found yet.
        Run.until(() -> {
            for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
                ListItem item = ((MediaListAdapter) rows.getAdapter()).getItemAtPosition(i);
                if (item instanceof MediaListItem && ((MediaListItem) item).getId() == photoId) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        }, Duration.ofSeconds(20), "photo " + photoId + " in the gallery");
        // Scrolls first, because findViewHolderForAdapterPosition gives null for a position with
        // no bound view.
        rows.scrollToPosition(at[0]);
        Run.settle(Duration.ofMillis(500));
        rows.findViewHolderForAdapterPosition(at[0]).itemView.performClick();
        return (FragmentActivity) Run.awaitNext(list, Duration.ofSeconds(10));
    }

    static void more(FragmentActivity detail, String option) {
        // The three-dot item opens a bottom sheet, and the option is then tapped in it by its
        // text.
        shadowOf(detail).clickMenuItem(R.id.action_three_dot);
        Taps.inDialog(detail, "BottomSheetDialog", option);
    }

    @Test
    public void approvesEditsAndDeletesAPendingPhoto() {
        String caption = "Pending " + System.nanoTime();
        int id = addPhoto(caption, false);
        Activity main = Accounts.signInAsAdmin();
        // The team page's Photos tool keeps the galleries, so the detail lists the team's photos.
        Taps.await(MediaGalleryTest.galleries(main, MediaItem.TYPE_PHOTO), "Tigers Photos");
        FragmentActivity detail = detail(main, id);
        Taps.await(detail, caption);

        // The photo was seeded unapproved, so the flag turning true marks the approval reaching
        // the server.
        more(detail, "Approve");
        Run.until(() -> photo(id).get("is_approved").getAsBoolean(), Duration.ofSeconds(20), "approval");

        more(detail, "Edit");
        Activity edit = Run.awaitNext(detail, Duration.ofSeconds(10));
        EditText field = edit.findViewById(R.id.et_media_description);
        Taps.await(edit, caption);
        // An empty caption disables OK and a non-empty one enables it; each settle lets the menu
        // state update before it is read.
        field.setText("");
        Run.settle(Duration.ofMillis(200));
        assertFalse(shadowOf(edit).getOptionsMenu().findItem(R.id.action_ok).isEnabled());
        field.setText("Edited " + caption);
        Run.settle(Duration.ofMillis(200));
        assertTrue(shadowOf(edit).getOptionsMenu().findItem(R.id.action_ok).isEnabled());
        shadowOf(edit).clickMenuItem(R.id.action_ok);
        Run.until(() -> ("Edited " + caption).equals(photo(id).get("description").getAsString()),
                Duration.ofSeconds(20), "the new caption");
        // The detail screen shows the new caption once the edit returns to it.
        Run.untilShown(detail, "Edited " + caption, Duration.ofSeconds(10));

        more(detail, "Delete");
        Run.until(() -> photo(id) == null, Duration.ofSeconds(20), "the delete");
        // After the delete the detail screen finishes on its own.
        Run.until(detail::isFinishing, Duration.ofSeconds(10), "the detail screen to close");
    }

    @Test
    public void sharesAndReportsAPhoto() {
        String caption = "Shared " + System.nanoTime();
        int id = addPhoto(caption, true);
        FragmentActivity detail = detail(Accounts.signInAsAdmin(), id);
        Taps.await(detail, caption);

        // Share starts a chooser wrapping an ACTION_SEND intent; the shadow records it without
        // launching anything.
        shadowOf(detail).clickMenuItem(R.id.action_share);
        Run.settle(Duration.ofSeconds(1));
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        more(detail, "Report");
        Activity report = Run.awaitNext(detail, Duration.ofSeconds(10));
        // The report button stays disabled until a reason is typed.
        assertFalse(report.findViewById(R.id.sbtn_report_content).isEnabled());
        String reason = "Not our team " + System.nanoTime();
        ((EditText) report.findViewById(R.id.et_report_reason)).setText(reason);
        Run.settle(Duration.ofMillis(200));
        Taps.text(report, report.getString(R.string.report_content_button));
        // The unique reason lets the wait spot this report among any others in the list.
        Run.until(() -> TestServer.get().data().list("content_reports").toString().contains(reason), Duration.ofSeconds(20), "the report");
        Taps.await(report, report.getString(R.string.content_report_sent));
    }
}
