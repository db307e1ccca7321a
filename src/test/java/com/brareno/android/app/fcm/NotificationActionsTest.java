/*
 * Tests the action buttons on push notifications. Each test delivers a push through
 * PushTest.deliver, finds the resulting notification by title with notification(), and fires one
 * action with tap(). It then polls the stub server's Store, or the chat data through ChatData,
 * until the action's effect shows. The cases cover a yes to an event reminder, a chat reply typed
 * into the notification, and approving, deleting and commenting on gallery photos. The last case
 * is the undo notification that stands in for a photo's notification after a delete. Photo tests
 * seed new unapproved photos with newPhoto, and photoPush announces them.
 */
package com.brareno.android.app.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.brareno.android.app.R;

import com.brareno.android.app.messaging.ChatData;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.TestServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

public class NotificationActionsTest extends AppTest {

    static Notification notification(String title) {
        // Waits for the title first, so the scan below normally finds it. The AssertionError is
        // raised only if no posted notification carries that title.
        PushTest.awaitNotification(title);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // String.valueOf turns a missing title into the text "null" instead of throwing, so
            // untitled notifications are simply skipped.
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                return n;
            }
        }
        throw new AssertionError(title);
    }

    /** Taps the notification's action of that title, typing text when it asks for some. */
    static void tap(Notification n, String action, String text) throws PendingIntent.CanceledException {
        for (Notification.Action a : n.actions) {
            // contentEquals compares with the action's CharSequence title whatever its concrete
            // type.
            if (action.contentEquals(a.title)) {
                Intent fill = new Intent();
                // Only actions with remote inputs get the text. It is put under the first input's
                // result key and attached to the fill-in intent the way the system does when the
                // user types. Other actions are sent with an empty fill-in intent.
                if (a.getRemoteInputs() != null) {
                    Bundle typed = new Bundle();
                    typed.putCharSequence(a.getRemoteInputs()[0].getResultKey(), text);
                    RemoteInput.addResultsToIntent(a.getRemoteInputs(), fill, typed);
                }
                // Sending with the fill-in intent merges its extras, including any typed text,
                // into the action's pending intent.
                a.actionIntent.send(RuntimeEnvironment.getApplication(), 0, fill);
                // A short settle lets the action's receiver run before the caller starts checking
                // effects.
                Run.settle(Duration.ofMillis(200));
                return;
            }
        }
        throw new AssertionError("No action " + action);
    }

    @Test
    public void rsvpYesFromTheReminder() throws Exception {
        ChatData.mainTabs();
        PushTest.online();
        // Copies the event "ev-g1" under a new unique id with an empty attendee list, so the yes
        // below is the only response it can gain.
        JsonObject event = TestServer.get().data().find("events", "id", "ev-g1");
        String id = "ev-push-" + System.nanoTime();
        event.addProperty("id", id);
        event.addProperty("originator_id", id);
        event.add("event_attendees", new JsonArray());
        TestServer.get().data().add("events", event, false);
        String title = "Coming to the game? " + id;
        PushTest.deliver("msg_type", "event_attendee", "team_id", "tm-tigers", "resource_id", id,
                "title", title, "body", "Tap to answer");
        tap(notification(title), "Yes", null);
        Run.until(() -> {
            for (JsonElement a : TestServer.get().data().find("events", "id", id).getAsJsonArray("event_attendees")) {
                // Passes once the attendee with persona_id "11" answers "yes". A missing attendee
                // returns false and keeps the poll going.
                if ("11".equals(a.getAsJsonObject().get("persona_id").getAsString())) {
                    return "yes".equals(a.getAsJsonObject().get("response").getAsString());
                }
            }
            return false;
        }, Duration.ofSeconds(10), "alex's yes on the server");
    }

    @Test
    public void replyToAChatFromItsNotification() throws Exception {
        ChatData.mainTabs();
        String name = "Tigers reply " + System.nanoTime();
        // A fresh channel with a unique name, so the reply read below is the first message stored
        // under it.
        String channelId = ChatData.tigersChannel(name, true);
        String title = "Jamie in " + name;
        PushTest.deliver("msg_type", "messages_create", "team_id", "tm-tigers", "channel_id", channelId,
                "message_id", "m-" + System.nanoTime(), "channel_name", name,
                "message_json", "{\"userId\":\"6f1c2a10-0002-4a5b-9c3d-000000000002\",\"text\":\"Who brings the balls?\"}",
                "title", title, "body", "Who brings the balls?");
        tap(notification(title), "Reply", "I will");
        Run.until(() -> ChatData.read("/channel-messages-v2/" + channelId) != null, Duration.ofSeconds(10), "the reply");
        // Takes the first value of the channel's message map, which is the reply because nothing
        // else was written to this new channel.
        Map<?, ?> reply = (Map<?, ?>) ((Map<?, ?>) ChatData.read("/channel-messages-v2/" + channelId)).values().iterator().next();
        assertEquals("I will", reply.get("text"));
        assertEquals(ChatData.ALEX_UUID, reply.get("userId"));
    }

    /** A new photo of the Tigers' gallery, waiting for approval; returns its id. */
    private static int newPhoto() {
        // Starts from photo 1's JSON and drops its id and comment element, so add with true
        // returns a new row whose assigned id is returned.
        JsonObject photo = TestServer.get().data().find("gallery_photos", "id", 1);
        photo.remove("id");
        photo.addProperty("is_approved", false);
        photo.addProperty("description", "Push photo " + System.nanoTime());
        photo.remove("comment_element");
        return TestServer.get().data().add("gallery_photos", photo, true).get("id").getAsInt();
    }

    private static void photoPush(int id, String title, boolean approved) {
        PushTest.deliver("msg_type", "photos", "team_id", "101", "gallery_id", "1", "gallery_name", "Tigers Photos",
                "resource_id", String.valueOf(id), "is_approved", String.valueOf(approved), "comment_element_id", String.valueOf(700000 + id),
                "creator_id", "2", "title", title, "body", "A photo waits for approval");
    }

    @Test
    public void approveDeleteOrCommentOnPhotosFromTheirNotifications() throws Exception {
        ChatData.mainTabs();
        PushTest.online();
        int approved = newPhoto();
        photoPush(approved, "Approve me " + approved, false);
        tap(notification("Approve me " + approved), "Approve", null);
        // Settles four seconds before polling, so work the action schedules has time to reach the
        // server.
        Run.settle(Duration.ofSeconds(4));
        Run.until(() -> TestServer.get().data().find("gallery_photos", "id", approved).get("is_approved").getAsBoolean(),
                Duration.ofSeconds(10), "the approved photo");

        int deleted = newPhoto();
        photoPush(deleted, "Delete me too " + deleted, false);
        tap(notification("Delete me too " + deleted), "Delete", null);
        Run.settle(Duration.ofSeconds(4));
        Run.until(() -> TestServer.get().data().find("gallery_photos", "id", deleted) == null, Duration.ofSeconds(10), "the deleted photo");

        // A comment on an approved photo.
        String comment = "Great shot " + System.nanoTime();
        // Pushes the already approved photo again with is_approved true, under a new title, for
        // its Comment action.
        photoPush(approved, "Comment me " + approved, true);
        tap(notification("Comment me " + approved), "Comment", comment);
        Run.until(() -> TestServer.get().data().find("comments", "comment_text", comment) != null, Duration.ofSeconds(10), "the comment");
    }

    @Test
    public void theUndoNotificationIsPostedOnThePhotoNotificationsChannel() throws Exception {
        ChatData.mainTabs();
        PushTest.online();
        int id = newPhoto();
        photoPush(id, "Approve soon " + id, false);
        Notification photo = notification("Approve soon " + id);
        tap(photo, "Approve", null);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // The undo notification is recognised by its custom content view layout, not by its
            // title.
            if (n.contentView != null && n.contentView.getLayoutId() == R.layout.notification_undo) {
                assertEquals(photo.getChannelId(), n.getChannelId());
                return;
            }
        }
        throw new AssertionError("No undo notification");
    }

    @Test
    public void undoKeepsAPhotoThatWasToBeDeleted() throws Exception {
        ChatData.mainTabs();
        PushTest.online();
        int kept = newPhoto();
        String title = "Keep me " + kept;
        photoPush(kept, title, false);
        tap(notification(title), "Delete", null);
        // The notification now offers to undo; its button is tapped within the delay.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification undo = null;
        // The loop does not break, so if several undo notifications are posted, the last one in
        // the list is used.
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (n.contentView != null && n.contentView.getLayoutId() == R.layout.notification_undo) {
                undo = n;
            }
        }
        // The photo's own notification must be gone while the undo notification is showing.
        assertTrue(PushTest.notificationTitles().toString(), undo != null && !PushTest.notificationTitles().contains(title));
        // Inflates the RemoteViews into a real view, so its undo button can be clicked as on a
        // device.
        View shown = undo.contentView.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
        shown.findViewById(R.id.btn_undo).performClick();
        Run.settle(Duration.ofSeconds(4));
        // The photo's notification is back, and the photo stays.
        PushTest.awaitNotification(title);
        // Waits past the settle before checking the store, so a delete that was still pending
        // would have run and the photo's presence proves the undo stopped it.
        Thread.sleep(2000);
        Run.settle(Duration.ofSeconds(1));
        assertTrue(TestServer.get().data().find("gallery_photos", "id", kept) != null);
    }
}
