package com.brareno.android.app.testing;

import com.google.gson.JsonObject;

/** Teams a test makes for itself in the stand-in server's data, with unique names. */
public final class Teams {

    public static final int ADMIN_USER_ID = 1;
    /** The admin's own persona. */
    public static final int ADMIN_PERSONA_ID = 11;

    private Teams() {
    }

    /** A public self-managed team with a unique name and the usual tools, followed by the user (none for 0); returns its id. */
    public static String addFollowedTeam(String name, int userId) {
        String id = "tm-" + System.nanoTime();
        JsonObject team = new JsonObject();
        team.addProperty("id", id);
        team.addProperty("name", name);
        team.addProperty("sport", "soccer");
        team.addProperty("originator_system", "TeamService");
        team.addProperty("originator_type", "independent_team");
        team.addProperty("originator_id", id);
        team.addProperty("status", "active");
        team.addProperty("display_status", "public");
        TestServer.get().data().add("teams", team, false);
        // The tools a new team gets (as the server's team creation gives them).
        for (String tool : new String[]{"Schedule", "Roster", "Chat"}) {
            JsonObject item = new JsonObject();
            item.addProperty("team_id", id);
            item.addProperty("display_name", tool);
            TestServer.get().data().add("menu_items", item, true);
        }
        if (userId > 0) {
            JsonObject favorite = new JsonObject();
            favorite.addProperty("user_id", userId);
            favorite.addProperty("team_id", id);
            favorite.addProperty("originator_system", "TeamService");
            favorite.addProperty("originator_type", "independent_team");
            favorite.addProperty("originator_id", id);
            TestServer.get().data().add("favorites", favorite, true);
        }
        return id;
    }

    public static boolean isFollowed(String teamId, int userId) {
        for (JsonObject f : TestServer.get().data().list("favorites")) {
            if (teamId.equals(f.get("team_id").getAsString()) && f.get("user_id").getAsInt() == userId) {
                return true;
            }
        }
        return false;
    }

    /** A self-managed team with a unique name that the persona (a user's own) runs; returns its id. */
    public static String addTeamRunBy(String name, int personaId) {
        String id = addFollowedTeam(name, 0);
        JsonObject role = new JsonObject();
        role.addProperty("principal_id", personaId);
        role.addProperty("principal_type", "Persona");
        role.addProperty("resource_id", id);
        role.addProperty("resource_type", "Team");
        role.addProperty("resource_system", "TeamService");
        role.addProperty("role", "admin");
        TestServer.get().data().add("role_assignments", role, true);
        return id;
    }
}
