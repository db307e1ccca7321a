/*
 * Drives search through the app's UI in Robolectric: openSearch signs in as admin and opens search
 * from the main menu, then a query is typed into the search field and result rows are matched by
 * their described text. One test opens a found team and waits for a relevancy report on the test
 * server; the other checks the zero states for a short query and for an unmatched one.
 */
package com.brareno.android.app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brareno.android.app.R;
import com.brareno.android.app.team.TeamActivity;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.TestServer;

import org.junit.Test;

import java.time.Duration;

public class SearchTest extends AppTest {

    static Activity openSearch() {
        Activity main = Accounts.signInAsAdmin();
        shadowOf(main).clickMenuItem(R.id.action_search);
        // The class check fails at once if the menu tap started anything other than
        // SearchActivity.
        Activity search = Run.awaitNext(main, Duration.ofSeconds(10));
        assertEquals(SearchActivity.class, search.getClass());
        return search;
    }

    static View rowNamed(Activity search, String name) {
        RecyclerView results = search.findViewById(R.id.rvSearchResult);
        // Only rows the RecyclerView currently has attached are checked, so a result out of view
        // gives null and the caller's performClick throws.
        for (int i = 0; i < results.getChildCount(); i++) {
            View row = results.getChildAt(i);
            if (Screen.describe(row).contains(name)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void findsATeamAndOpensIt() {
        // Counted before searching, so a later rise shows that this test caused a report, whatever
        // earlier tests left on the server.
        int relevancy = TestServer.get().data().list("search_relevancy").size();
        Activity search = openSearch();
        ((EditText) search.findViewById(R.id.etSearch)).setText("Tigers");
        Run.untilShown(search, "Tigers U12", Duration.ofSeconds(20));
        assertFalse(Screen.text(search).contains("Eagles U12"));
        rowNamed(search, "Tigers U12").performClick();
        Activity team = Run.awaitNext(search, Duration.ofSeconds(10));
        assertEquals(TeamActivity.class, team.getClass());
        assertEquals("tm-tigers", team.getIntent().getStringExtra("team_id"));
        Run.until(() -> TestServer.get().data().list("search_relevancy").size() > relevancy, Duration.ofSeconds(10),
                "the search relevancy report");
    }

    @Test
    public void shortAndUnmatchedSearchesShowZeroStates() {
        Activity search = openSearch();
        String empty = search.getString(R.string.search_empty_state_title);
        String none = search.getString(R.string.search_no_result_state_title);
        ((EditText) search.findViewById(R.id.etSearch)).setText("Tig");
        Run.settle(Duration.ofSeconds(2));
        assertTrue(Screen.text(search), Screen.text(search).contains(empty));
        ((EditText) search.findViewById(R.id.etSearch)).setText("Nosuchteam " + System.nanoTime());
        Run.untilShown(search, none, Duration.ofSeconds(20));
    }
}
