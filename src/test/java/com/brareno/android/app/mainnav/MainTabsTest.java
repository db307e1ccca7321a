/*
 * Checks the main screen's navigation. Bottom tabs switch the nav host's destination, and tapping
 * the current tab again adds no back-stack entry. Deep links select their tab, a marketing extra
 * opens its URL, and release notes show after a version change. destination reads the current
 * destination id from the fragment container's nav controller, and releaseNotes finds the dialog
 * fragment whose dialog holds the notes text.
 */
package com.brareno.android.app.mainnav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.brareno.android.app.R;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.core.utils.managers.UserPreferences;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class MainTabsTest extends AppTest {

    private static int destination(Activity main) {
        // Tab item ids are compared with this id directly, so each tab's menu id must equal its
        // destination's id.
        return Navigation.findNavController(main, R.id.fragment_container).getCurrentDestination().getId();
    }

    @Test
    public void tabsSwitchScreens() {
        Activity main = Accounts.signInAsAdmin();
        // Signing in lands on My Teams.
        assertEquals(R.id.myTeamsFragment, destination(main));
        BottomNavigationView tabs = main.findViewById(R.id.bnv_navigation);
        // The list ends on My Teams, so the back-stack check below starts from there.
        for (int tab : new int[]{R.id.scheduleFragment, R.id.chatPageFragment, R.id.accountPageFragment, R.id.myTeamsFragment}) {
            tabs.setSelectedItemId(tab);
            Run.settle(Duration.ofSeconds(1));
            assertEquals(tab, destination(main));
        }
        // Tapping the tab that is shown keeps one copy of it: Back returns to My Teams.
        tabs.setSelectedItemId(R.id.scheduleFragment);
        Run.settle(Duration.ofSeconds(1));
        // A second tap on the shown tab; had it stacked another copy, Back would land on Schedule
        // instead of My Teams.
        tabs.setSelectedItemId(R.id.scheduleFragment);
        Run.settle(Duration.ofSeconds(1));
        main.onBackPressed();
        Run.settle(Duration.ofSeconds(1));
        assertEquals(R.id.myTeamsFragment, destination(main));
    }

    @Test
    public void deepLinksSelectTheirTabAndMarketingLinksOpen() {
        Accounts.signInAsAdmin();
        Intent account = new Intent(Intent.ACTION_VIEW, Uri.parse("cynelio://account"))
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        // Each deep link starts its own main screen, and its destination is read right after
        // start.
        assertEquals(R.id.accountPageFragment, destination(Run.start(account)));
        Intent schedule = new Intent(Intent.ACTION_VIEW, Uri.parse("cynelio://user_schedule"))
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        assertEquals(R.id.scheduleFragment, destination(Run.start(schedule)));

        Intent marketing = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("sfmc_url_extra", "https://example.com/offer");
        Activity main = Run.start(marketing);
        // The marketing URL is opened by starting another activity with the URL as its data.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.com/offer"), opened.getData());
    }

    @Test
    public void showsReleaseNotesOnceAfterAnUpdate() {
        // The seed's note for this version (R.string.version_name), which the app sends as current_version.
        String note = "Team chat, schedules and RSVPs in one place.";
        // A recorded earlier launch plus an older logged version make this sign-in look like the
        // first one after an update.
        UserPreferences.getInstance().setAppWasLaunched();
        UserPreferences.getInstance().setLoggedAppVersion("0.9");

        FragmentActivity main = (FragmentActivity) Accounts.signInAsAdmin();
        // The notes arrive from the server and show as a dialog, so the fragments are polled until
        // it appears.
        Run.until(() -> releaseNotes(main) != null, Duration.ofSeconds(20), "the release notes");
        String shown = ((TextView) releaseNotes(main).requireDialog().findViewById(R.id.tvReleaseNotes)).getText().toString();
        assertTrue(shown, shown.contains(note));
        // After the notes show, the logged version becomes the current one; with the two equal,
        // the notes do not show again.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.version_name),
                UserPreferences.getInstance().getLoggedAppVersion());
    }

    private static DialogFragment releaseNotes(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The dialog is recognised by the notes view inside it, and a dialog fragment whose
            // dialog is not yet created is skipped.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().findViewById(R.id.tvReleaseNotes) != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }
}
