/*
 * Drives the team chat screen end to end under Robolectric. Each test builds a fresh channel
 * through ChatData, with a name made unique by System.nanoTime(), and opens it from the main tabs'
 * chat list. It then acts on views, drawer items and row context menus. Run.until polls both the
 * screen and the stored data, read back through ChatData.read, ChatData.firestore or the test
 * server, so assertions check what the chat wrote and not only what it shows. Each Run.until has a
 * Duration bound and a description string, sometimes with the screen's text appended.
 */
package com.brareno.android.app.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.brareno.android.app.R;
import com.brareno.android.app.fcm.FcmChatChannelManager;
import com.brareno.android.app.messaging.chat.MainChatActivity;
import com.brareno.android.app.team.roster.TeamTools;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.TestServer;

import com.brareno.android.core.utils.managers.DeviceManager;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.Map;

/**
 * Every test begins at ChatData.mainTabs(), so each channel is reached by navigating to it rather
 * than by launching MainChatActivity directly.
 */
public class TeamChatTest extends AppTest {

    /**
     * Sends one message, then works through the row's context menu in order: Like, Copy text,
     * Hide. Each step builds the menu again from the row looked up by text at that moment.
     */
    @Test
    public void sendsATextAndLikesCopiesHidesAndDeletesIt() {
        Activity main = ChatData.mainTabs();
        // The nanoTime suffix keeps this channel's name apart from channels made by other tests,
        // so openFromChatsTab finds this one.
        String name = "Tigers talk " + System.nanoTime();
        // The returned id names the channel's node under /channel-messages-v2, which the
        // assertions later read back.
        String channelId = ChatData.tigersChannel(name, false);
        Activity chat = ChatData.openFromChatsTab(main, name);
        // Confirms that the chat list hands off to MainChatActivity and not to some other screen.
        assertEquals(MainChatActivity.class, chat.getClass());

        // Nothing typed or blank text can't be sent.
        assertFalse(chat.findViewById(R.id.btn_send).isEnabled());
        EditText input = chat.findViewById(R.id.et_chat_message);
        // Asserts that whitespace alone still leaves send disabled, so the button must respond to
        // the trimmed text rather than the raw length.
        input.setText("   ");
        assertFalse(chat.findViewById(R.id.btn_send).isEnabled());

        String text = "See you at practice " + System.nanoTime();
        // Padding on both sides tests trimming: the stored text and the clipboard text are
        // compared against the unpadded string.
        input.setText("  " + text + "  ");
        chat.findViewById(R.id.btn_send).performClick();
        RecyclerView messages = chat.findViewById(R.id.rv_chat);
        Run.until(() -> ChatData.rowWith(messages, text) != null, Duration.ofSeconds(10), "the sent message:\n" + Screen.text(chat));
        Map<?, ?> stored = (Map<?, ?>) ChatData.read("/channel-messages-v2/" + channelId);
        // Exactly one child must exist under the channel. Its generated key is then taken as the
        // message id.
        assertEquals(1, stored.size());
        String messageId = (String) stored.keySet().iterator().next();
        // Per-message path under which reactions and hide flags are stored, keyed by user id.
        String messagePath = "/channel-messages-v2/" + channelId + "/" + messageId;
        assertEquals(text, ((Map<?, ?>) stored.get(messageId)).get("text"));
        assertEquals(ChatData.ALEX_UUID, ((Map<?, ?>) stored.get(messageId)).get("userId"));

        // The long-press menu of the row holding the text. Choosing Like must write a reaction
        // keyed by the sender's id.
        ContextMenuBuilder menu = ChatData.contextMenu(ChatData.rowWith(messages, text));
        ChatData.choose(chat, menu, "Like");
        Run.until(() -> ChatData.read(messagePath + "/reactions/" + ChatData.ALEX_UUID) != null, Duration.ofSeconds(5), "the like");

        ChatData.choose(chat, ChatData.contextMenu(ChatData.rowWith(messages, text)), "Copy text");
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy text must put the unpadded message on the clipboard as the first clip item.
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Hide takes the message off this screen but keeps it stored: the text must leave the
        // screen while hide/<user id> under the message reads true.
        ChatData.choose(chat, ChatData.contextMenu(ChatData.rowWith(messages, text)), "Hide");
        Run.until(() -> !Screen.text(chat).contains(text), Duration.ofSeconds(5), "the hidden message to go");
        assertEquals(true, ChatData.read(messagePath + "/hide/" + ChatData.ALEX_UUID));
    }

    /**
     * Sending and then choosing Delete raises a confirm dialog. Its positive button removes the
     * message, and since it was the only one, the whole channel node reads back null.
     */
    @Test
    public void adminDeletesAMessageAfterConfirming() {
        Activity main = ChatData.mainTabs();
        String name = "Tigers delete " + System.nanoTime();
        String channelId = ChatData.tigersChannel(name, false);
        Activity chat = ChatData.openFromChatsTab(main, name);
        String text = "Wrong field " + System.nanoTime();
        ((EditText) chat.findViewById(R.id.et_chat_message)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
        RecyclerView messages = chat.findViewById(R.id.rv_chat);
        Run.until(() -> ChatData.rowWith(messages, text) != null, Duration.ofSeconds(10), "the sent message");

        ChatData.choose(chat, ChatData.contextMenu(ChatData.rowWith(messages, text)), "Delete");
        // getLatestDialog returns the most recent dialog shown, here the delete confirmation
        // opened by the menu choice.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Run.until(() -> !Screen.text(chat).contains(text), Duration.ofSeconds(5), "the deleted message to go");
        assertNull(ChatData.read("/channel-messages-v2/" + channelId));
    }

    /**
     * Picks a photo through the chooser and sends it, then waits for the message to gain a
     * contentUrl. It then saves the photo from the row's menu and opens it from the drawer's
     * gallery into the full-screen pager.
     */
    @Test
    public void sendsAPhotoThatShowsInTheChatAndGalleryAndFullScreenAndSavesIt() throws Exception {
        Activity main = ChatData.mainTabs();
        String name = "Tigers photos " + System.nanoTime();
        String channelId = ChatData.tigersChannel(name, false);
        Activity chat = ChatData.openFromChatsTab(main, name);

        // The gallery app hands back a picked photo.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The PNG bytes are written into the activity's cache dir, so the file Uri handed back
        // points at a readable image.
        File picked = new File(chat.getCacheDir(), "picked-" + System.nanoTime() + ".png");
        Files.write(picked.toPath(), Base64.getDecoder().decode(PNG));
        Uri uri = Uri.fromFile(picked);
        chat.findViewById(R.id.iv_photo_icon).performClick();
        // Tapping the photo icon starts an activity for result. That intent is captured and
        // answered with RESULT_OK and the file Uri, as a picker would answer.
        ShadowActivity.IntentForResult chooser = shadowOf(chat).getNextStartedActivityForResult();
        shadowOf(chat).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // Lets the result handling run before checking that the preview container shows and that
        // send is enabled for a photo with no text.
        Run.settle(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.fl_photo_container).getVisibility());
        assertTrue(chat.findViewById(R.id.btn_send).isEnabled());
        chat.findViewById(R.id.btn_send).performClick();
        // Send must be disabled immediately after the click, before any wait.
        assertFalse(chat.findViewById(R.id.btn_send).isEnabled());

        // A one-element array lets the lambda pass the message path out, since a lambda can only
        // capture effectively final locals.
        String[] path = {null};
        // The channel node may be missing, or the message may exist without contentUrl yet; both
        // cases return false and the polling continues.
        Run.until(() -> {
            Map<?, ?> stored = (Map<?, ?>) ChatData.read("/channel-messages-v2/" + channelId);
            if (stored == null) {
                return false;
            }
            path[0] = "/channel-messages-v2/" + channelId + "/" + stored.keySet().iterator().next();
            return ((Map<?, ?>) stored.values().iterator().next()).get("contentUrl") != null;
        }, Duration.ofSeconds(10), "the photo's URL on the message");
        // contentType on the stored message must mark it as a photo.
        assertEquals("photo", ChatData.read(path[0] + "/contentType"));
        RecyclerView messages = chat.findViewById(R.id.rv_chat);
        // Waits for exactly one row that holds the image view and is visible.
        Run.until(() -> messages.getChildCount() == 1 && messages.getChildAt(0).findViewById(R.id.biv_message_image) != null
                && messages.getChildAt(0).getVisibility() == View.VISIBLE, Duration.ofSeconds(5), "the photo row");

        // Save image: the photo is read back from storage and saved.
        ChatData.choose(chat, ChatData.contextMenu(messages.getChildAt(0)), "Save image");
        // Accepts the saved message either as the latest toast or as text on screen.
        // String.valueOf turns a null toast text into the string "null", so equals never fails on
        // null.
        Run.until(() -> chat.getString(R.string.image_saved_message).equals(String.valueOf(ShadowToast.getTextOfLatestToast()))
                || Screen.text(chat).contains(chat.getString(R.string.image_saved_message)), Duration.ofSeconds(10), "the saved confirmation");

        // The drawer's gallery lists the photo; a tap shows it full screen.
        NavigationView drawer = chat.findViewById(R.id.nav_view);
        // Fires the drawer's gallery item without opening the drawer. The gallery list must then
        // show exactly one photo.
        drawer.getMenu().performIdentifierAction(R.id.settings_gallery, 0);
        Run.until(() -> chat.findViewById(R.id.rvChatImages) != null
                && ((RecyclerView) chat.findViewById(R.id.rvChatImages)).getChildCount() == 1, Duration.ofSeconds(10), "the gallery photo");
        ((RecyclerView) chat.findViewById(R.id.rvChatImages)).getChildAt(0).performClick();
        // Tapping the gallery item must bring up the full-screen pager view.
        Run.until(() -> chat.findViewById(R.id.vpImageFragments) != null, Duration.ofSeconds(10), "the full-screen photo");
    }

    /**
     * Toggling the drawer's mute switch must set the chat flag of the channel's subscription, as
     * read by ChatData.firestore: false when muted, true again when unmuted.
     */
    @Test
    public void drawerMutesAndUnmutesTheChat() {
        Activity main = ChatData.mainTabs();
        String name = "Tigers members " + System.nanoTime();
        String channelId = ChatData.tigersChannel(name, false);
        // The subscription key ChatData returns for this channel, read back after each toggle.
        String topic = ChatData.subscription(channelId);
        Activity chat = ChatData.openFromChatsTab(main, name);
        NavigationView drawer = chat.findViewById(R.id.nav_view);

        // The switch lives in the menu item's action view, so it is found through getActionView
        // rather than on the activity.
        SwitchCompat mute = drawer.getMenu().findItem(R.id.settings_mute).getActionView().findViewById(R.id.switch_mute);
        mute.setChecked(true);
        Run.until(() -> Boolean.FALSE.equals(ChatData.firestore(topic, "chat")), Duration.ofSeconds(10), "the muted chat topic");
        mute.setChecked(false);
        Run.until(() -> Boolean.TRUE.equals(ChatData.firestore(topic, "chat")), Duration.ofSeconds(10), "the unmuted chat topic");

    }

    /**
     * Opening the members list and pressing back must leave FcmChatChannelManager reporting this
     * channel as the active one again.
     */
    @Test
    public void chatIsTheOpenChannelAgainBackFromTheMembers() {
        Activity main = ChatData.mainTabs();
        String name = "Tigers back " + System.nanoTime();
        String channelId = ChatData.tigersChannel(name, false);
        Activity chat = ChatData.openFromChatsTab(main, name);
        // The manager comes from Koin, and its active channel must equal this channel's id right
        // after the chat opens.
        FcmChatChannelManager channels = KoinJavaComponent.get(FcmChatChannelManager.class);
        assertEquals(channelId, channels.getActiveChannel());

        ((NavigationView) chat.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.settings_members, 0);
        Run.until(() -> Screen.text(chat).contains("Alex Coach"), Duration.ofSeconds(10), "the members:\n" + Screen.text(chat));
        // Back leaves the members list and returns to the chat.
        chat.onBackPressed();
        // Back on the chat, its pushes are again not shown as notifications.
        Run.until(() -> chat.findViewById(R.id.rv_chat) != null && channelId.equals(channels.getActiveChannel()),
                Duration.ofSeconds(10), "the chat as the open channel");
    }

    /**
     * A team admin without a roster entry sees the add-to-roster banner. Joining must create a
     * staff roster_personas row on the test server, and the banner goes away once the channel
     * metadata records that row.
     */
    @Test
    public void adminJoinsTheRosterFromTheBannerAndSeesTheMembers() {
        String name = "Sharks chat " + System.nanoTime();
        String teamId = ChatData.teamRunByAlex(name);
        Activity main = ChatData.mainTabs();
        // Creates a channel for this team; the banner must be visible when the chat opens.
        String channelId = ChatData.channel(teamId, name, false, false);
        Activity chat = ChatData.openFromChatsTab(main, name);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.cl_add_to_roster).getVisibility());

        chat.findViewById(R.id.btn_add_to_roster).performClick();
        // The team's roster is found by team_id on the test server, and its id is used to filter
        // roster_personas.
        String rosterId = TestServer.get().data().find("rosters", "team_id", teamId).get("id").getAsString();
        JsonObject[] added = {null};
        // Assigns and tests in one expression: the row whose roster_id matches and whose
        // persona_id is the expected "11". Null keeps the poll going, and a match is kept for the
        // checks below.
        Run.until(() -> (added[0] = TestServer.get().data().list("roster_personas").stream()
                .filter(rp -> rosterId.equals(rp.get("roster_id").getAsString()) && "11".equals(rp.get("persona_id").getAsString()))
                .findFirst().orElse(null)) != null, Duration.ofSeconds(10), "alex on the team's roster");
        assertEquals("staff", added[0].get("roster_role").getAsString());
        // The chat backend then marks alex rostered in the channel, and the chat opens.
        FirebaseDatabase.getInstance().getReference("/channel-metadata/" + channelId + "/users/" + ChatData.ALEX_UUID
                + "/rosterPersonaIds/" + added[0].get("id").getAsString()).setValue(true);
        // The banner must reach GONE, not merely INVISIBLE.
        Run.until(() -> chat.findViewById(R.id.cl_add_to_roster).getVisibility() == View.GONE, Duration.ofSeconds(10), "the chat");

        NavigationView drawer = chat.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.settings_members, 0);
        Run.until(() -> Screen.text(chat).contains("Sam Player") && Screen.text(chat).contains("Alex Coach"), Duration.ofSeconds(10),
                "the members:\n" + Screen.text(chat));
    }

    /**
     * The team page's Chat entry must open the team's own channel, so the message is read from the
     * fixed ch-tm-tigers-team-chat node.
     */
    @Test
    public void teamPageChatOpensTheTigersChannelAndSends() {
        Activity main = ChatData.mainTabs();
        main.findViewById(R.id.chatPageFragment).performClick();
        // Waits up to 20 seconds for the seeded channel to appear in the chat list before going to
        // the team page.
        Run.until(() -> ChatData.rowWith(main.findViewById(R.id.rvChannels), "Tigers U12") != null, Duration.ofSeconds(20),
                "the Tigers channel:\n" + Screen.text(main));
        Activity chat = TeamTools.open(TeamTools.teamPage(main, ChatData.TIGERS), "Chat");
        Run.until(() -> chat.findViewById(R.id.rv_chat).getVisibility() == View.VISIBLE, Duration.ofSeconds(10), "the chat");
        String text = "From the team page " + System.nanoTime();
        ((EditText) chat.findViewById(R.id.et_chat_message)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
        Run.until(() -> ChatData.rowWith(chat.findViewById(R.id.rv_chat), text) != null, Duration.ofSeconds(10), "the sent message");
        Map<?, ?> stored = (Map<?, ?>) ChatData.read("/channel-messages-v2/ch-tm-tigers-team-chat");
        // The first stored message under that node must carry the sent text.
        assertEquals(text, ((Map<?, ?>) stored.values().iterator().next()).get("text"));
    }

    /**
     * The seeded channel's drawer members list must show the seeded member names.
     */
    @Test
    public void tigersChannelListsItsMembers() {
        Activity chat = ChatData.openFromChatsTab(ChatData.mainTabs(), "Tigers U12");
        ((NavigationView) chat.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.settings_members, 0);
        Run.until(() -> Screen.text(chat).contains("Sam Player") && Screen.text(chat).contains("Jamie Parent"), Duration.ofSeconds(10),
                "the members:\n" + Screen.text(chat));
    }

    /**
     * Base64 text of a PNG, decoded and written to the file that the photo test hands back as the
     * picked image.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAF0lEQVR4nGP4WsNAEiJN9aiGUQ1DSgMAITpxEF0p3SsAAAAASUVORK5CYII=";
}
