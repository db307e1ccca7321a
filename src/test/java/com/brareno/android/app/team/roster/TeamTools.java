package com.brareno.android.app.team.roster;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brareno.android.app.team.TeamActivity;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.Views;
import com.brareno.android.views.floatingactionbutton.SNFloatingActionButton;

import java.time.Duration;

/** Opens a team's page as the My Teams row does, and its team tools, after the admin signs in. */
public final class TeamTools {

    private TeamTools() {
    }

    /** Puts a new member (and its persona) on the Tigers' roster in the stand-in server; returns it. */
    public static com.google.gson.JsonObject newMember(String role, String first, String last, String jersey) {
        com.brareno.android.stub.server.Store store = com.brareno.android.app.testing.TestServer.get().data();
        com.google.gson.JsonObject p = new com.google.gson.JsonObject();
        p.addProperty("type", "roster_member");
        p.addProperty("first_name", first);
        p.addProperty("last_name", last);
        p.add("email_addresses", new com.google.gson.JsonArray());
        p = store.add("personas", p, true);
        com.google.gson.JsonObject persona = new com.google.gson.JsonObject();
        persona.addProperty("persona_id", p.get("id").getAsLong());
        com.google.gson.JsonObject rp = new com.google.gson.JsonObject();
        rp.addProperty("roster_id", "ro-tigers");
        rp.addProperty("name", first + " " + last);
        rp.addProperty("first_name", first);
        rp.addProperty("last_name", last);
        rp.addProperty("roster_role", role);
        rp.addProperty("roster_status", "approved");
        rp.addProperty("participation_status", "active");
        if (jersey != null) rp.addProperty("jersey_number", jersey);
        rp.addProperty("persona_id", p.get("id").getAsString());
        rp.add("persona", persona);
        rp.addProperty("originator_system", "Ngin");
        rp.addProperty("originator_type", "roster_player");
        rp.addProperty("originator_id", String.valueOf(90000 + System.nanoTime() % 10000L));
        rp.add("extended_attributes", new com.google.gson.JsonArray());
        com.google.gson.JsonObject invitation = new com.google.gson.JsonObject();
        invitation.addProperty("status", "uninvited");
        rp.add("invitation", invitation);
        return store.add("roster_personas", rp, false);
    }

    /**
     * A copy of the seed's upcoming Tigers game (event and NGIN game) under new ids and the given
     * title, for a test that changes it; returns the event id.
     */
    public static String newGame(String title) {
        com.brareno.android.stub.server.Store store = com.brareno.android.app.testing.TestServer.get().data();
        long gameId = 20000 + System.nanoTime() % 1000000L;
        com.google.gson.JsonObject game = store.find("games", "id", "9001");
        game.addProperty("id", gameId);
        game.addProperty("event_id", gameId);
        store.add("games", game, true);
        com.google.gson.JsonObject event = store.find("events", "id", "ev-g1");
        String id = "ev-" + gameId;
        event.addProperty("id", id);
        event.addProperty("originator_id", String.valueOf(gameId));
        event.addProperty("title", title);
        event.getAsJsonObject("game_details").addProperty("originator_id", String.valueOf(gameId));
        event.add("event_attendees", new com.google.gson.JsonArray());
        store.add("events", event, false);
        return id;
    }

    /** A name no other test uses. */
    public static String unique(String prefix) {
        return prefix + Long.toString(System.nanoTime() % 1000000L, 36);
    }

    /**
     * Waits until a shown FAB offers the option, opens that FAB's menu and presses the option with the given title. A
     * screen whose data arrives again rebuilds its FAB and closes an open menu, so the menu is opened again until the
     * option shows, as a person would tap again.
     */
    public static void fabOption(Activity activity, String title) {
        View root = activity.getWindow().getDecorView();
        Run.until(() -> {
            if (find(activity, title) != null) return true;
            if (option(root, title) == null) return false;
            Views.up(option(root, title), SNFloatingActionButton.class).findViewById(com.brareno.android.app.R.id.mainFab).performClick();
            Run.settle(Duration.ofSeconds(1));
            return find(activity, title) != null;
        }, Duration.ofSeconds(30), "an open FAB offering \"" + title + "\"");
        View option = find(activity, title);
        while (option.findViewById(com.brareno.android.app.R.id.fabMini) == null) option = (View) option.getParent();
        option.findViewById(com.brareno.android.app.R.id.fabMini).performClick();
        Run.settle(Duration.ofMillis(500));
    }

    /** Signs the admin in and opens the team page as a My Teams row press does. */
    public static Activity teamPage(String teamId) {
        return teamPage(Accounts.signInAsAdmin(), teamId);
    }

    /** Opens the team page from the signed-in main screen as a My Teams row press does. */
    public static Activity teamPage(Activity main, String teamId) {
        Intent intent = new Intent(main, TeamActivity.class).putExtra("team_id", teamId).putExtra("arrived_from_my_teams", true);
        main.startActivity(intent);
        Activity team = Run.awaitNext(main, Duration.ofSeconds(10));
        Run.until(() -> find(team, "Roster") != null, Duration.ofSeconds(30), "the team tools of " + teamId);
        return team;
    }

    /** Presses the team tool row with the given name and returns the screen it opens. */
    public static Activity open(Activity teamPage, String tool) {
        click(teamPage, tool);
        return Run.awaitNext(teamPage, Duration.ofSeconds(20));
    }

    /** The title of a closed or open menu option reading text, of a FAB whose main button shows, or null. */
    private static View option(View view, String text) {
        if (view.getId() == com.brareno.android.app.R.id.fabMiniTitle && text.contentEquals(((TextView) view).getText())) {
            View fab = Views.up(view, SNFloatingActionButton.class).findViewById(com.brareno.android.app.R.id.mainFab);
            return fab.isShown() ? view : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = option(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The visible view that shows exactly text, or null. */
    public static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Clicks the view showing text, or the nearest clickable parent of it. */
    public static void click(Activity activity, String text) {
        View v = find(activity, text);
        if (v == null) throw new AssertionError("No \"" + text + "\" on screen:\n" + Screen.text(activity));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        Run.settle(Duration.ofMillis(500));
    }

    public static void dump(View v, String indent) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight()
                + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    /** Clicks the row or button showing text in the dialog shown last. */
    public static void clickInDialog(String text) {
        View[] found = new View[1];
        Run.until(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && (found[0] = find(d.getWindow().getDecorView(), text)) != null;
        }, Duration.ofSeconds(10), "\"" + text + "\" in the dialog");
        View v = found[0];
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        Run.settle(Duration.ofMillis(500));
    }

    /** Waits until the screen holds a view with the id. */
    public static void awaitView(Activity activity, int id, String what) {
        Run.until(() -> activity.findViewById(id) != null && activity.findViewById(id).isShown(), Duration.ofSeconds(15),
                what + " on " + activity.getClass().getSimpleName() + ":\n" + Screen.text(activity));
    }

    /** Waits until the screen shows text. */
    public static void await(Activity activity, String text) {
        Run.until(() -> find(activity, text) != null, Duration.ofSeconds(20),
                "\"" + text + "\" on " + activity.getClass().getSimpleName() + ":\n" + Screen.text(activity));
    }
}
