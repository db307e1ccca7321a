package com.brareno.android.app.messaging;

import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * What the chat backend writes into the Realtime Database for a team chat (the app only reads it):
 * the channel's metadata with its members, the user's active channel and unread mark.
 */
final class ChatData {

    static final String ALEX_UUID = "6f1c2a10-0001-4a5b-9c3d-000000000001";
    static final String TIGERS = "tm-tigers";

    private ChatData() {
    }

    /** A new channel of the Tigers with a unique name and alex as a rostered member; returns its id. */
    static String tigersChannel(String name, boolean unread) {
        String id = "ch-" + UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> alex = new HashMap<>();
        alex.put("firstName", "Alex");
        alex.put("lastName", "Coach");
        alex.put("rosterPersonaIds", Map.of("rp-1", true));
        Map<String, Object> channel = new HashMap<>();
        channel.put("name", name);
        channel.put("tsTeamId", TIGERS);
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
}
