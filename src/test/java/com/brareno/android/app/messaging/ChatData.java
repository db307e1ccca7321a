package com.brareno.android.app.messaging;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.brareno.android.app.R;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Teams;
import com.brareno.android.app.testing.TestServer;
import com.brareno.android.core.utils.managers.DeviceManager;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonObject;

import org.koin.java.KoinJavaComponent;

import java.time.Duration;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * What the chat backend writes into the Realtime Database for a team chat (the app only reads it):
 * the channel's metadata with its members, the user's active channel and unread mark.
 */
public final class ChatData {

    public static final String ALEX_UUID = "6f1c2a10-0001-4a5b-9c3d-000000000001";
    public static final String TIGERS = "tm-tigers";

    private ChatData() {
    }

    /** A new channel of the Tigers with a unique name and alex as a rostered member; returns its id. */
    public static String tigersChannel(String name, boolean unread) {
        return channel(TIGERS, name, unread, true);
    }

    /** A new channel of the team, with alex as a member (rostered in it or not); returns its id. */
    public static String channel(String teamId, String name, boolean unread, boolean rostered) {
        String id = "ch-" + UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> alex = new HashMap<>();
        alex.put("firstName", "Alex");
        alex.put("lastName", "Coach");
        alex.put("rosterPersonaIds", Map.of("rp-1", rostered));
        Map<String, Object> channel = new HashMap<>();
        channel.put("name", name);
        channel.put("tsTeamId", teamId);
        channel.put("lastMessageTimestamp", System.currentTimeMillis());
        channel.put("users", Map.of(ALEX_UUID, alex));
        FirebaseDatabase db = FirebaseDatabase.getInstance();
        db.getReference("/channel-metadata/" + id).setValue(channel);
        db.getReference("/users/" + ALEX_UUID + "/active_channels/" + id).setValue(Map.of("rp-1", true));
        if (unread) {
            db.getReference("/user-unread/" + ALEX_UUID + "/" + id).setValue(true);
        }
        return id;
    }

    /**
     * A team alex runs (chats belong to the team-service team) with its roster, as the server makes
     * a new team, and Sam on it; returns the team id.
     */
    public static String teamRunByAlex(String name) {
        String teamId = Teams.addTeamRunBy(name, Teams.ADMIN_PERSONA_ID);
        JsonObject roster = new JsonObject();
        roster.addProperty("name", "Official Roster");
        roster.addProperty("team_id", teamId);
        roster.addProperty("roster_type", "club");
        roster.addProperty("state", "active");
        String rosterId = TestServer.get().data().add("rosters", roster, false).get("id").getAsString();
        JsonObject sam = TestServer.get().data().find("roster_personas", "id", "rp-6");
        sam.remove("id");
        sam.addProperty("roster_id", rosterId);
        TestServer.get().data().add("roster_personas", sam, false);
        return teamId;
    }

    /** The main tabs for alex, signed in from the launcher. */
    public static Activity mainTabs() {
        return Accounts.signInAsAdmin();
    }

    /** What the database holds at path now (null when nothing). */
    public static Object read(String path) {
        Object[] value = {null};
        boolean[] read = {false};
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
                read[0] = true;
            }

            @Override
            public void onCancelled(DatabaseError error) {
                read[0] = true;
            }
        });
        Run.until(() -> read[0], Duration.ofSeconds(5), "a read of " + path);
        return value[0];
    }

    /** Opens the Chats tab and the channel of that name from it; returns the chat screen. */
    public static Activity openFromChatsTab(Activity main, String name) {
        main.findViewById(R.id.chatPageFragment).performClick();
        Run.until(() -> rowWith(main.findViewById(R.id.rvChannels), name) != null, Duration.ofSeconds(20),
                "the channel " + name);
        rowWith(main.findViewById(R.id.rvChannels), name).performClick();
        Activity chat = Run.awaitNext(main, Duration.ofSeconds(10));
        // Ready once it shows the chat, or the banner for an admin not on the roster.
        Run.until(() -> chat.findViewById(R.id.rv_chat).getVisibility() == View.VISIBLE
                || chat.findViewById(R.id.cl_add_to_roster).getVisibility() == View.VISIBLE, Duration.ofSeconds(10),
                "the chat to load");
        return chat;
    }

    public static View rowWith(RecyclerView list, String text) {
        if (list == null) {
            return null;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (contains(row, text)) {
                return row;
            }
        }
        return null;
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The context menu that a long press on the row shows, as the system builds it. */
    public static ContextMenuBuilder contextMenu(View row) {
        ContextMenuBuilder menu = new ContextMenuBuilder(row.getContext());
        row.createContextMenu(menu);
        return menu;
    }

    /** Picks the menu item with that title, as the system's context menu does. */
    public static void choose(Activity activity, ContextMenuBuilder menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (title.contentEquals(item.getTitle())) {
                activity.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, item);
                return;
            }
        }
        throw new AssertionError("No menu item " + title);
    }

    /** A field of a Firestore document as it is stored now (null when there is none). */
    public static Object firestore(String document, String field) {
        Object[] value = {null};
        boolean[] read = {false};
        FirebaseFirestore.getInstance().document(document).get().addOnCompleteListener(task -> {
            if (task.isSuccessful() && task.getResult() != null && task.getResult().exists()) {
                value[0] = task.getResult().get(field);
            }
            read[0] = true;
        });
        Run.until(() -> read[0], Duration.ofSeconds(5), "a read of " + document);
        return value[0];
    }

    /**
     * The device's push subscription document for the channel, which the push backend writes when
     * the device registers (the app only updates it); returns its path.
     */
    public static String subscription(String channelId) {
        String path = "users/" + ALEX_UUID + "/" + KoinJavaComponent.get(DeviceManager.class).getDeviceUUID()
                + "/settings/topics/" + channelId;
        FirebaseFirestore.getInstance().document(path).set(Map.of("chat", true));
        Run.settle(Duration.ofMillis(100));
        return path;
    }
}
