/*
 * Exercises the My Teams list after signing in as the admin. Followed teams are added through
 * Teams with unique names. Removal is driven through the adapter's onItemDismiss, the path the
 * list's swipe takes, and then the confirm dialog is answered. The swipeAway and rowOf helpers
 * locate a row by its shown team name and turn it into an adapter position. Outcomes are checked
 * on the server with Teams.isFollowed and on screen by whether the row comes back; two more tests
 * check the search tooltip's position and the help link's span.
 */
package com.brareno.android.app.myteams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brareno.android.app.R;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.Teams;
import com.brareno.android.app.testing.Views;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class MyTeamsTest extends AppTest {


    /** Swipes away the row of the named team, as the list's swipe does, and returns the dialog asking to confirm. */
    static AlertDialog swipeAway(Activity main, String teamName) {
        RecyclerView list = main.findViewById(R.id.rvTeams);
        Run.untilShown(main, teamName, Duration.ofSeconds(20));
        ((MyTeamsAdapter) list.getAdapter()).onItemDismiss(rowOf(list, teamName));
        // The settle lets the dismiss run and its dialog show before getLatestDialog reads it.
        Run.settle(Duration.ofSeconds(1));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Scans only attached child views, so a row scrolled out of view gives -1.
     * getChildAdapterPosition maps the match to its adapter position: if the first attached child
     * is item 4, a match in the second child returns 5.
     */
    static int rowOf(RecyclerView list, String teamName) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvTeamName);
            if (name != null && teamName.equals(name.getText().toString())) {
                return list.getChildAdapterPosition(list.getChildAt(i));
            }
        }
        return -1;
    }

    /**
     * The dismissed row leaves the screen before the dialog is answered, while the admin's own
     * team stays. Confirming must then remove the favourite on the server.
     */
    @Test
    public void showsMyTeamsAndRemovesAFollowedTeam() {
        String name = "Followed " + System.nanoTime();
        String id = Teams.addFollowedTeam(name, Teams.ADMIN_USER_ID);
        Activity main = Accounts.signInAsAdmin();
        AlertDialog confirm = swipeAway(main, name);
        assertTrue(Screen.text(main).contains("Tigers U12"));
        assertFalse(Screen.text(main).contains(name));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Run.until(() -> !Teams.isFollowed(id, Teams.ADMIN_USER_ID), Duration.ofSeconds(20), "the favourite to be removed");
    }

    /**
     * Cancelling the dialog must bring the row back. Confirming removal of the admin's own team is
     * refused by the server, and that row also returns.
     */
    @Test
    public void aTeamThatCannotBeRemovedComesBack() {
        String name = "Kept " + System.nanoTime();
        String id = Teams.addFollowedTeam(name, Teams.ADMIN_USER_ID);
        Activity main = Accounts.signInAsAdmin();
        RecyclerView list = main.findViewById(R.id.rvTeams);

        swipeAway(main, name).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Run.until(() -> rowOf(list, name) >= 0, Duration.ofSeconds(10), "the cancelled row to come back");

        // Tigers U12 is the admin's own team, not a favourite: the server refuses to remove it.
        swipeAway(main, "Tigers U12").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Run.until(() -> rowOf(list, "Tigers U12") >= 0, Duration.ofSeconds(20), "the refused row to come back");
        // Cancel never removed the favourite, so it must still be followed.
        assertTrue(Teams.isFollowed(id, Teams.ADMIN_USER_ID));
    }

    /**
     * The tooltip's top must equal the icon's top plus half its height, for example icon top 100
     * and height 48 give 124. The icon's horizontal centre must also fall between the tooltip's
     * left and right edges.
     */
    @Test
    public void aTooltipPointsAtTheSearchIcon() {
        Activity main = Accounts.signInAsAdmin();
        TextView tip = Views.await(main, main.getString(R.string.search_tooltip), Duration.ofSeconds(10));
        // Lets layout finish before window positions are measured.
        Run.settle(Duration.ofSeconds(1));
        View search = main.findViewById(R.id.action_search);
        int[] icon = new int[2];
        int[] at = new int[2];
        search.getLocationInWindow(icon);
        tip.getLocationInWindow(at);
        // Just below the icon's centre, and across it.
        assertEquals(icon[1] + search.getHeight() / 2, at[1]);
        int centre = icon[0] + search.getWidth() / 2;
        // The failure message carries the left edge, width and centre for diagnosis.
        assertTrue(at[0] + " " + tip.getWidth() + " " + centre, at[0] <= centre && centre <= at[0] + tip.getWidth());
    }

    /** The help line under my teams links the whole of "Learn more", its last letter too. */
    @Test
    public void theHelpLinkCoversItsWholeText() {
        Activity main = Accounts.signInAsAdmin();
        Run.untilShown(main, "Tigers U12", Duration.ofSeconds(20));
        Spanned help = (Spanned) ((TextView) main.findViewById(R.id.tvMoreInfoInHelpArticle)).getText();
        // Exactly one ClickableSpan must exist, and the text from its start to its end must equal
        // the link string; an end one short would drop the last letter.
        ClickableSpan[] links = help.getSpans(0, help.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals(main.getString(R.string.favorites_help_article_link),
                help.subSequence(help.getSpanStart(links[0]), help.getSpanEnd(links[0])).toString());
    }
}
