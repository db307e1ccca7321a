/*
 * Delivers simulated Firebase pushes straight into FcmListenerService and checks what they
 * produce. The checks are the notification for each message type, where tapping it leads, which
 * types post nothing, and that a new FCM token is written to Firestore. The static helpers online,
 * deliver, notificationTitles and awaitNotification are shared with NotificationActionsTest. Tests
 * call online after ChatData.mainTabs and before delivering pushes. awaitNotification polls
 * because notifications appear asynchronously after delivery. Where a push refers to data the app
 * fetches, the test first seeds it in the stub server's Store.
 */
package com.brareno.android.app.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.brareno.android.app.messaging.ChatData;
import com.brareno.android.app.messaging.chat.MainChatActivity;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.team.events.EventDetailActivity;
import com.brareno.android.app.team.media.MediaIntent;
import com.brareno.android.app.team.media.list.MediaListActivity;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.TestServer;
import com.brareno.android.core.utils.managers.DeviceManager;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class PushTest extends AppTest {

    /**
     * The device is online: its network is validated, which the push workers' network constraint
     * asks for (Robolectric's network has no capabilities until given some).
     */
    static void online() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Attaches the capabilities to the active network, so any check of the active network sees
        // it as connected and validated.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** Delivers a push as FCM does: the service started with the message data as extras. */
    static void deliver(String... keyValues) {
        Intent push = new Intent();
        // Arguments are read as key, value pairs. An odd count would index past the end on the
        // last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            push.putExtra(keyValues[i], keyValues[i + 1]);
        }
        // Builds a fresh service for each push and runs its start command with flags 0 and start
        // id 1, so no service instance is reused between deliveries.
        Robolectric.buildService(FcmListenerService.class, push).create().startCommand(0, 1);
    }

    static List<String> notificationTitles() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> titles = new ArrayList<>();
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // String.valueOf records a missing title as "null", so every posted notification adds
            // one entry.
            titles.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        }
        return titles;
    }

    static void awaitNotification(String title) {
        // The failure message is built when this is called, so its list of shown titles reflects
        // the moment the wait began.
        Run.until(() -> notificationTitles().contains(title), Duration.ofSeconds(20),
                "the notification " + title + "; shown: " + notificationTitles());
    }

    @Test
    public void eachPushTypeShowsItsNotification() {
        ChatData.mainTabs();
        online();
        deliver("msg_type", "events", "team_id", "tm-tigers", "resource_id", "ev-p1",
                "title", "Game moved", "body", "The game starts at 6pm");
        deliver("msg_type", "event_attendee", "team_id", "tm-tigers", "resource_id", "ev-g1",
                "title", "Are you going?", "body", "RSVP for the game");
        // A weekly practice series of the Tigers; the worker fetches it and shows its first event.
        String seriesId = TestServer.get().data().add("event_series", series(), false).get("id").getAsString();
        // Copies the practice "ev-p1" under a new id and links it to the series, so fetching the
        // series yields this event as its first one.
        JsonObject practice = TestServer.get().data().find("events", "id", "ev-p1");
        practice.addProperty("id", "ev-series-" + System.nanoTime());
        practice.addProperty("event_series_id", seriesId);
        TestServer.get().data().add("events", practice, false);
        // Carries the copied event's start time, the same value the event itself holds.
        deliver("msg_type", "event_series", "team_id", "tm-tigers", "resource_id", seriesId,
                "start_date_time", practice.get("start_date_time").getAsString(),
                "title", "Practices added", "body", "Weekly practice");
        deliver("msg_type", "games", "team_id", "tm-tigers", "resource_id", "ev-g0",
                "title", "Final score", "body", "Tigers 3 - 1 Eagles");
        deliver("msg_type", "photos", "team_id", "101", "gallery_id", "1", "gallery_name", "Tigers Photos",
                "resource_id", "1", "is_approved", "true", "title", "New photo", "body", "A photo was added");
        deliver("msg_type", "videos", "team_id", "101", "gallery_id", "1", "gallery_name", "Tigers Videos",
                "resource_id", "1", "is_approved", "true", "title", "New video", "body", "A video was added");
        deliver("msg_type", "news", "team_id", "101", "resource_id", "1",
                "title", "Tigers win", "body", "A 3-1 win");
        deliver("msg_type", "users", "team_id", "tm-tigers", "title", "Roster changed", "body", "Sam joined");
        deliver("msg_type", "user_favorite_team", "team_id", "tm-tigers", "title", "Favourite", "body", "Followed");
        // This push has no msg_type and uses the _sid, _m, alert and _od keys instead, yet it is
        // still expected to post "Season sale".
        deliver("_sid", "SFMC", "_m", "m-1", "title", "Season sale", "alert", "Boots half price", "_od", "https://shop.example.org/sale");
        deliver("msg_type", "no_such_type", "team_id", "tm-tigers", "title", "Unknown", "body", "?");
        // The order of the titles does not matter, because each wait checks the full list of
        // posted notifications.
        for (String title : new String[] {"Game moved", "Are you going?", "Practices added", "Final score", "New photo", "New video",
                "Tigers win", "Season sale"}) {
            awaitNotification(title);
        }
        // A tap on the series' notification opens its first event.
        Intent[] tapped = shadowOf(NotificationActionsTest.notification("Practices added").contentIntent).getSavedIntents();
        assertEquals(EventDetailActivity.class.getName(), tapped[tapped.length - 1].getComponent().getClassName());
        assertEquals(practice.get("id").getAsString(), tapped[tapped.length - 1].getStringExtra("event_id"));
        Activity event = Run.start(tapped[tapped.length - 1]);
        // "Bring water" comes from the copied practice's data, so seeing it proves the screen
        // loaded that event.
        Run.until(() -> Screen.text(event).contains("Bring water"), Duration.ofSeconds(10),
                "the practice:\n" + Screen.text(event));
        // Roster, favourite and unknown pushes refresh data or do nothing; they show no notification.
        assertTrue(notificationTitles().toString(), !notificationTitles().contains("Roster changed")
                && !notificationTitles().contains("Favourite") && !notificationTitles().contains("Unknown"));
    }

    @Test
    public void aGamePushAndANewsPushOpenTheirScreensWhenTapped() {
        ChatData.mainTabs();
        online();
        deliver("msg_type", "events", "team_id", "tm-tigers", "resource_id", "ev-g1",
                "title", "Game on", "body", "Tigers U12 vs Eagles U12");
        deliver("msg_type", "news", "team_id", "101", "resource_id", "1", "title", "Tigers win", "body", "A 3-1 win");
        Intent[] game = shadowOf(NotificationActionsTest.notification("Game on").contentIntent).getSavedIntents();
        // Starting the last saved intent must show the game's opponent text within twenty seconds.
        Run.untilShown(Run.start(game[game.length - 1]), "Eagles U12", Duration.ofSeconds(20));
        // The news tap opens the team page, which opens the article.
        Intent[] news = shadowOf(NotificationActionsTest.notification("Tigers win").contentIntent).getSavedIntents();
        // The news intent opens one screen that starts the next, so the article is the activity
        // after the one started here.
        Activity article = Run.awaitNext(Run.start(news[news.length - 1]), Duration.ofSeconds(10));
        Run.untilShown(article, "Sam Player scored twice.", Duration.ofSeconds(10));
    }

    @Test
    public void aPushForAWholeGalleryOpensItsListForTheTeamInstance() {
        ChatData.mainTabs();
        online();
        // The resource_id of "-1" names no single photo.
        deliver("msg_type", "photos", "team_id", "tm-tigers", "gallery_id", "1", "gallery_name", "Tigers Photos",
                "resource_id", "-1", "is_approved", "true", "title", "New photos", "body", "Photos were added");
        Intent[] tapped = shadowOf(NotificationActionsTest.notification("New photos").contentIntent).getSavedIntents();
        Activity list = Run.awaitNext(Run.start(tapped[tapped.length - 1]), Duration.ofSeconds(10));
        assertEquals(MediaListActivity.class, list.getClass());
        // The list must open with object id 2001, while the push named the team by "tm-tigers".
        assertEquals(2001, MediaIntent.getObjectId(list.getIntent()));
    }

    private static JsonObject series() {
        // Weekly with an interval of 1 means one practice every week.
        JsonObject recur = new JsonObject();
        recur.addProperty("frequency", "weekly");
        recur.addProperty("interval", 1);
        JsonObject series = new JsonObject();
        series.addProperty("team_id", "tm-tigers");
        series.add("recur_info", recur);
        return series;
    }

    @Test
    public void aNewTokenIsRegistered() throws Exception {
        ChatData.mainTabs();
        // A new-token intent goes through the same service as a push, with the token in its
        // "token" extra.
        Intent token = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "token-" + System.nanoTime());
        Robolectric.buildService(FcmListenerService.class, token).create().startCommand(0, 1);
        String uuid = "6f1c2a10-0001-4a5b-9c3d-000000000001";
        String device = KoinJavaComponent.get(DeviceManager.class).getDeviceUUID();
        DocumentSnapshot[] doc = {null};
        // Each poll starts a new Firestore read whose listener stores the snapshot later, so a
        // later poll sees the result. The wait ends only when the stored token equals the one
        // delivered.
        Run.until(() -> {
            FirebaseFirestore.getInstance().document("users/" + uuid + "/" + device + "/deviceMetaData").get()
                    .addOnSuccessListener(d -> doc[0] = d);
            return doc[0] != null && token.getStringExtra("token").equals(doc[0].get("token"));
        }, Duration.ofSeconds(10), "the token in Firestore");
        assertEquals("android", doc[0].get("platform"));
    }

    @Test
    public void aChatPushFromAnotherMemberOpensTheChatWhenTapped() {
        ChatData.mainTabs();
        String name = "Tigers push " + System.nanoTime();
        String channelId = ChatData.tigersChannel(name, true);
        // The user's own message shows nothing.
        deliver("msg_type", "messages_create", "team_id", "tm-tigers", "channel_id", channelId,
                "message_id", "m-own-" + System.nanoTime(), "channel_name", name,
                "message_json", "{\"userId\":\"" + ChatData.ALEX_UUID + "\",\"text\":\"Mine\"}",
                "title", "Own " + name, "body", "Mine");
        String title = "Jamie in " + name;
        deliver("msg_type", "messages_create", "team_id", "tm-tigers", "channel_id", channelId,
                "message_id", "m-" + System.nanoTime(), "channel_name", name,
                "message_json", "{\"userId\":\"6f1c2a10-0002-4a5b-9c3d-000000000002\",\"text\":\"Kick-off moved\"}",
                "title", title, "body", "Kick-off moved");
        Notification shown = NotificationActionsTest.notification(title);
        // Checked after the other member's notification appeared, so the own message, delivered
        // first, had time to post one.
        assertTrue(!notificationTitles().contains("Own " + name));

        Intent[] tapped = shadowOf(shown.contentIntent).getSavedIntents();
        // The tap starts the main activity, which then opens the chat, so the chat is awaited as
        // the next activity and must carry the channel id.
        Activity main = Run.start(tapped[tapped.length - 1]);
        Activity chat = Run.awaitNext(main, Duration.ofSeconds(10));
        assertEquals(MainChatActivity.class, chat.getClass());
        assertEquals(channelId, chat.getIntent().getStringExtra("extra_channel_id"));
    }
}
