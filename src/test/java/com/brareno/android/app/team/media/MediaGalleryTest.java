/*
 * Browses the Tigers' photo and video galleries as admin, starting from the media gallery screen
 * opened the way the team page opens it. The photo test opens the first photo, moves the ViewPager
 * to a neighbouring page and checks that the caption changes while both captions belong to gallery
 * 1 on the server. The video test seeds a video with three links, opens it, and checks that
 * tapping the preview starts a view intent for video content on the 720 link.
 */
package com.brareno.android.app.team.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import android.app.Activity;

import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamActivity;
import com.brareno.android.app.team.media.gallery.MediaGalleryActivity;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.Taps;
import com.brareno.android.app.testing.TestServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;

public class MediaGalleryTest extends AppTest {

    /** The team page's Photos tool, as TeamViewModel sends it. */
    static Activity galleries(Activity from, int mediaType) {
        // Builds the gallery screen's intent from a Tigers team page intent plus the media type,
        // so one helper serves photos and videos.
        return Run.start(new MediaIntent.Builder()
                .setTeamIntent(BaseTeamActivity.createTeamPageIntent(from, MediaGalleryActivity.class, "tm-tigers"))
                .setMediaType(mediaType).build());
    }

    @Test
    public void browsesGalleryAndSwipesPhotos() {
        Activity galleries = galleries(Accounts.signInAsAdmin(), MediaItem.TYPE_PHOTO);
        Taps.text(galleries, "Tigers Photos");
        Activity list = Run.awaitNext(galleries, Duration.ofSeconds(20));
        // Taps the first row of the media list.
        Taps.row(list, R.id.rvMediaList, 0);
        Activity detail = Run.awaitNext(list, Duration.ofSeconds(20));
        TextView caption = detail.findViewById(R.id.tv_media_description);
        // The caption loads later, so the test waits for it to be non-empty.
        Run.until(() -> caption.length() > 0, Duration.ofSeconds(20), "a caption");
        String first = caption.getText().toString();
        // Finds the shown caption on the server to prove the photo is from gallery 1.
        assertEquals(1, TestServer.get().data().find("gallery_photos", "description", first).get("photo_gallery_id").getAsInt());
        ViewPager pager = detail.findViewById(R.id.vp_media);
        // Picks a neighbouring page: 1 from the first page, else the page before; current 0 gives
        // 1, current 3 gives 2.
        int other = pager.getCurrentItem() == 0 ? 1 : pager.getCurrentItem() - 1;
        pager.setCurrentItem(other);
        Run.settle(Duration.ofMillis(500));
        assertNotEquals(first, caption.getText().toString());
        assertEquals(1, TestServer.get().data().find("gallery_photos", "description", caption.getText().toString()).get("photo_gallery_id").getAsInt());
        assertTrue(caption.length() > 0);
    }

    @Test
    public void browsesVideosAndPlaysOne() {
        String caption = "Penalty save " + System.nanoTime();
        JsonObject video = new JsonObject();
        video.addProperty("video_gallery_id", 1);
        video.addProperty("is_approved", true);
        video.addProperty("description", caption);
        video.addProperty("user_name", "Jamie Parent");
        video.addProperty("created_at", "2026-01-01T10:00:00Z");
        video.addProperty("$user_id", 2);
        // One image link and two mp4 links named for 360 and 720; the final assertion expects the
        // 720 one to be played.
        JsonArray links = new JsonArray();
        links.add("{base}/uploads/seed/alex.png");
        links.add("{base}/uploads/save_360.mp4");
        links.add("{base}/uploads/save_720.mp4");
        video.add("links", links);
        // Seeds the video in gallery 1 before the gallery screen opens.
        TestServer.get().data().add("uploaded_videos", video, true);

        Activity galleries = galleries(Accounts.signInAsAdmin(), MediaItem.TYPE_VIDEO);
        Taps.text(galleries, "Tigers Videos");
        Activity list = Run.awaitNext(galleries, Duration.ofSeconds(20));
        Taps.row(list, R.id.rvMediaList, 0);
        Activity detail = Run.awaitNext(list, Duration.ofSeconds(20));
        Taps.await(detail, caption);
        Run.until(() -> detail.findViewById(R.id.iv_play_btn) != null && detail.findViewById(R.id.iv_play_btn).isShown(),
                Duration.ofSeconds(10), "the play button");
        detail.findViewById(R.id.view_preview).performClick();
        // The shadow records the view intent instead of starting a player, so its action, type and
        // data can be read.
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        assertTrue(play.getDataString().endsWith("/uploads/save_720.mp4"));
    }
}
