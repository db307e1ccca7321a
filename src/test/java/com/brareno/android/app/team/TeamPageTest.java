/*
 * Exercises the team page: its tool list launching each tool screen, following and unfollowing
 * with the animated star and the remove-team confirmation, sharing the team as a link, the fan
 * prompt and the private-team access request, both ending in an email intent, and the one-time
 * guardians onboarding. Teams are seeded on the test server through Teams with nanoTime-suffixed
 * names, so each run gets fresh ones. The helpers row, fanDialog and onboarding find rows, dialogs
 * and fragments by text, id or tag and return null when none matches, which lets the tests use
 * them inside Run.until polls.
 */
package com.brareno.android.app.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brareno.android.app.R;
import com.brareno.android.app.account.accountpage.settings.AccountSettingsActivity;
import com.brareno.android.app.messaging.chat.MainChatActivity;
import com.brareno.android.app.team.media.gallery.MediaGalleryActivity;
import com.brareno.android.app.team.messages.list.MessagesListActivity;
import com.brareno.android.app.team.news.NewsActivity;
import com.brareno.android.app.team.roster.RosterActivity;
import com.brareno.android.app.team.schedule.TeamScheduleActivity;
import com.brareno.android.app.team.standings.StandingsActivity;
import com.brareno.android.app.team.stats.StatsActivity;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.Dialogs;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.Taps;
import com.brareno.android.app.testing.Teams;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class TeamPageTest extends AppTest {

    /** Opens a team page as My Teams and search do: TeamActivity with the team's id. */
    static Activity openTeam(String teamId) {
        // Starting TeamActivity directly with the "team_id" extra skips the list screens, so a
        // test can open any team, including ones it has just seeded.
        Activity team = Run.start(new Intent(RuntimeEnvironment.getApplication(), TeamActivity.class)
                .putExtra("team_id", teamId));
        return team;
    }

    static View row(RecyclerView list, String text) {
        // Returns the first attached child whose described text contains the given text; rows not
        // laid out are never seen, and matching is by substring.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screen.describe(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void showsTheTeamFromMyTeamsAndOpensEachTool() {
        Activity main = Accounts.signInAsAdmin();
        RecyclerView myTeams = main.findViewById(R.id.rvTeams);
        Run.untilShown(main, "Tigers U12", Duration.ofSeconds(20));
        row(myTeams, "Tigers U12").performClick();
        Activity team = Run.awaitNext(main, Duration.ofSeconds(10));
        assertEquals(TeamActivity.class, team.getClass());
        RecyclerView tools = team.findViewById(R.id.rvTeamTools);
        // "Roster" appearing is the sign that the tool list has loaded before the page text is
        // read.
        Run.untilShown(team, "Roster", Duration.ofSeconds(20));
        String page = Screen.text(team);
        assertTrue(page, page.contains("Tigers U12") && page.contains("Schedule") && page.contains("News"));
        // Each pair is a tool row's label and the activity it must start; Photos and Videos both
        // lead to MediaGalleryActivity.
        Object[][] each = {{"Schedule", TeamScheduleActivity.class}, {"Roster", RosterActivity.class},
                {"Chat", MainChatActivity.class}, {"Messages", MessagesListActivity.class},
                {"Standings", StandingsActivity.class}, {"Stats", StatsActivity.class},
                {"Photos", MediaGalleryActivity.class}, {"Videos", MediaGalleryActivity.class}, {"News", NewsActivity.class}};
        for (Object[] tool : each) {
            row(tools, (String) tool[0]).performClick();
            Run.settle(Duration.ofSeconds(1));
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity its own click started; the label is the assertion message so a failure
            // names the tool.
            assertEquals((String) tool[0], ((Class<?>) tool[1]).getName(), shadowOf(team).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void followsAndUnfollowsATeam() {
        String name = "Public " + System.nanoTime();
        // Follower 0 leaves the admin not following this team, unlike the second team added with
        // ADMIN_USER_ID, so only this page is expected to show the follow prompt.
        String id = Teams.addFollowedTeam(name, 0);
        String followedName = "Followed " + System.nanoTime();
        String followed = Teams.addFollowedTeam(followedName, Teams.ADMIN_USER_ID);
        Accounts.signInAsAdmin();

        // A team the user does not follow asks to be added to their teams.
        Activity team = openTeam(id);
        Run.until(() -> Dialogs.showing(name + " to your teams") != null, Duration.ofSeconds(20), "the follow prompt");
        // action_1 on the follow prompt accepts it; success is then checked on the server record,
        // not in the UI.
        Dialogs.showing(name + " to your teams").findViewById(R.id.action_1).performClick();
        Run.until(() -> Teams.isFollowed(id, Teams.ADMIN_USER_ID), Duration.ofSeconds(20), "the team to be followed");
        // Once the request is done (the spinner gives way to the star), the star on the same page removes it.
        Run.until(() -> team.findViewById(R.id.pb_favorite_spinner).getVisibility() != View.VISIBLE, Duration.ofSeconds(20), "the star");
        com.airbnb.lottie.LottieAnimationView star = team.findViewById(R.id.lav_favorite_icon);
        // The star is an animation: progress above 0.9 is read as followed and below 0.1 as not
        // followed, and its composition must be loaded before the progress means anything.
        Run.until(() -> star.getComposition() != null && star.getProgress() > 0.9f, Duration.ofSeconds(10), "the star shown as followed");
        shadowOf(team).clickMenuItem(R.id.action_teams);
        // Unfollowing goes through the action_teams menu item and a dialog found by the
        // remove_team string; only its positive button removes the team.
        Run.until(() -> Dialogs.showing(team.getString(R.string.remove_team)) != null, Duration.ofSeconds(10), "the confirmation");
        Dialogs.press(Dialogs.showing(team.getString(R.string.remove_team)), DialogInterface.BUTTON_POSITIVE);
        Run.until(() -> !Teams.isFollowed(id, Teams.ADMIN_USER_ID), Duration.ofSeconds(20), "the team to be unfollowed");
        awaitUnfollowedStar(team);

        // The star of a followed team removes it, once confirmed.
        Activity other = openTeam(followed);
        Run.untilShown(other, followedName, Duration.ofSeconds(20));
        Run.settle(Duration.ofSeconds(2));
        shadowOf(other).clickMenuItem(R.id.action_teams);
        Run.until(() -> Dialogs.showing(other.getString(R.string.remove_team)) != null, Duration.ofSeconds(10), "the confirmation");
        Dialogs.press(Dialogs.showing(other.getString(R.string.remove_team)), DialogInterface.BUTTON_POSITIVE);
        Run.until(() -> !Teams.isFollowed(followed, Teams.ADMIN_USER_ID), Duration.ofSeconds(20), "the team to be unfollowed");
        awaitUnfollowedStar(other);
    }

    /** The page's spinner gone and its star shown as not followed. */
    private static void awaitUnfollowedStar(Activity team) {
        com.airbnb.lottie.LottieAnimationView star = team.findViewById(R.id.lav_favorite_icon);
        // The spinner and the star are checked in one poll, so the wait ends only when both have
        // settled.
        Run.until(() -> team.findViewById(R.id.pb_favorite_spinner).getVisibility() != View.VISIBLE && star.getProgress() < 0.1f,
                Duration.ofSeconds(20), "the star shown as not followed");
    }

    @Test
    public void sharesTheTeamAsALink() {
        Accounts.signInAsAdmin();
        Activity team = openTeam("tm-tigers");
        Run.untilShown(team, "Tigers U12", Duration.ofSeconds(20));
        shadowOf(team).clickMenuItem(R.id.action_share);
        Run.until(() -> shadowOf(team).peekNextStartedActivity() != null, Duration.ofSeconds(20), "the share sheet");
        Intent chooser = shadowOf(team).getNextStartedActivity();
        // The share action may start a chooser that wraps the real share intent in EXTRA_INTENT;
        // when it is not wrapped, the started intent itself carries EXTRA_TEXT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = (share == null ? chooser : share).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text must contain the team id, so the link identifies the team.
        assertTrue(text, text != null && text.contains("tm-tigers"));
    }

    @Test
    public void aFanIsAskedOnceAndCanRequestAccess() {
        String name = "Fans " + System.nanoTime();
        // The team is seeded as followed by the admin, and its first open is expected to show the
        // fan prompt.
        String id = Teams.addFollowedTeam(name, Teams.ADMIN_USER_ID);
        Accounts.signInAsAdmin();
        Activity team = openTeam(id);
        Run.until(() -> fanDialog() != null, Duration.ofSeconds(20), "the fan prompt");
        // action_1 on the fan prompt requests access, which must start an email intent whose
        // subject holds the team name.
        fanDialog().findViewById(R.id.action_1).performClick();
        Run.settle(Duration.ofSeconds(1));
        Intent email = shadowOf(team).getNextStartedActivity();
        // Unwraps a chooser the same way as the share test, so the check holds whether or not the
        // email intent is wrapped.
        if (email != null && email.getParcelableExtra(Intent.EXTRA_INTENT) != null) {
            email = email.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertTrue(String.valueOf(email), email != null && String.valueOf(email.getStringExtra(Intent.EXTRA_SUBJECT)).contains(name));

        Activity again = openTeam(id);
        Run.untilShown(again, name, Duration.ofSeconds(20));
        Run.settle(Duration.ofSeconds(2));
        // ShadowDialog still reports the latest dialog from the first page, so the prompt only
        // counts as shown again if it is showing and owned by the second page.
        assertFalse("the prompt shows once", fanDialog() != null && fanDialog().isShowing()
                && fanDialog().getOwnerActivity() == again);

        // The fan callout asks again; continuing as a fan closes the prompt and stays on the page.
        again.findViewById(R.id.cvFan).performClick();
        Run.until(() -> fanDialog() != null, Duration.ofSeconds(10), "the fan prompt from the callout");
        // action_2 continues as a fan: the dialog must be gone, the page still open, and no
        // activity started.
        fanDialog().findViewById(R.id.action_2).performClick();
        Run.settle(Duration.ofSeconds(1));
        assertTrue(fanDialog() == null && !again.isFinishing() && shadowOf(again).getNextStartedActivity() == null);
    }

    @Test
    public void requestsAccessToAPrivateTeam() {
        Accounts.signInAsAdmin();
        Activity team = openTeam("tm-sharks");
        Run.untilShown(team, "Sharks", Duration.ofSeconds(20));
        // tm-sharks is expected to be private: its zero state is visible and the button found by
        // the private_team_cta text starts an email whose subject names the team.
        View zeroState = team.findViewById(R.id.zsPrivateTeam);
        assertEquals(View.VISIBLE, zeroState.getVisibility());
        Screen.click(team, team.getString(R.string.private_team_cta));
        Run.settle(Duration.ofSeconds(1));
        Intent email = shadowOf(team).getNextStartedActivity();
        if (email != null && email.getParcelableExtra(Intent.EXTRA_INTENT) != null) {
            email = email.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertTrue(String.valueOf(email), email != null && String.valueOf(email.getStringExtra(Intent.EXTRA_SUBJECT)).contains("Sharks"));
    }

    @Test
    public void aMemberSeesTheGuardiansOnboardingOnce() {
        Accounts.signInAsAdmin();
        FragmentActivity team = (FragmentActivity) openTeam("tm-tigers");
        Run.until(() -> onboarding(team) != null, Duration.ofSeconds(20), "the guardians onboarding");
        // Taps the "Add guardians" button inside the dialog fragment tagged new_feature_guardians,
        // which must open AccountSettingsActivity.
        Taps.inDialog(team, "new_feature_guardians", "Add guardians");
        Run.settle(Duration.ofSeconds(1));
        assertEquals(AccountSettingsActivity.class.getName(), shadowOf(team).getNextStartedActivity().getComponent().getClassName());

        FragmentActivity again = (FragmentActivity) openTeam("tm-tigers");
        Run.untilShown(again, "Roster", Duration.ofSeconds(20));
        // The fixed settle gives the onboarding time to appear if it were going to, before
        // asserting that it does not.
        Run.settle(Duration.ofSeconds(2));
        assertTrue("the onboarding shows once", onboarding(again) == null);
    }

    private static DialogFragment onboarding(FragmentActivity activity) {
        DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("new_feature_guardians");
        // A fragment whose dialog is missing or dismissed counts as absent, so callers can poll
        // for a visible onboarding.
        return f != null && f.getDialog() != null && f.getDialog().isShowing() ? f : null;
    }

    private static Dialog fanDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the most recent dialog is examined; a showing one with an action_1 view is taken as
        // the fan prompt.
        return d != null && d.isShowing() && d.findViewById(R.id.action_1) != null ? d : null;
    }
}
