/*
 * Opens the flag list as a signed-in admin and switches the ONE_TRUST flag on. It then reopens
 * settings from the Account tab, checks that the ad choices row is visible, and rejects in the
 * dialog opened by the privacy choices row. The rejection must be stored in the onetrust_consent
 * shared preferences.
 */
package com.brareno.android.app.account.accountpage.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brareno.android.app.R;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class FeatureFlagTest extends AppTest {

    @Test
    public void turningOneTrustOnFromTheFlagsScreenBringsItsPrivacyCenterToSettings() {
        Activity main = Accounts.signInAsAdmin();
        // The intent that a long press on the Account tab sends in non-release builds (this build
        // is a release one: AppConfigImpl.isRelease, so the press itself is not wired).
        Activity flags = Run.start(new android.content.Intent(main, AccountSettingsActivity.class).putExtra("ForFlags", true));
        // Waits until the flag list has rendered the ONE_TRUST row.
        Run.until(() -> Screen.text(flags).contains("ONE_TRUST"), Duration.ofSeconds(10), "the flag list");

        RecyclerView list = flags.findViewById(R.id.rvFeatureFlag);
        // Only rows the list has laid out are scanned, so the flag is expected among them; every
        // row titled ONE_TRUST gets its switch clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if ("ONE_TRUST".contentEquals(((TextView) row.findViewById(R.id.tvFeatureFlagTitle)).getText())) {
                View toggle = row.findViewById(R.id.swFeatureFlag);
                // The switch is marked pressed before the click, as a real touch would leave it.
                toggle.setPressed(true);
                toggle.performClick();
            }
        }

        // Settings, opened again from the Account tab, now offer OneTrust's preference center.
        main.findViewById(R.id.accountPageFragment).performClick();
        // The Account tab is selected on main before its settings item is clicked.
        Run.settle(Duration.ofSeconds(1));
        shadowOf(main).clickMenuItem(R.id.item_settings);
        Activity settings = Run.awaitNext(main, Duration.ofSeconds(10));
        Run.settle(Duration.ofSeconds(1));
        // tvAdChoices must be visible once the flag is on.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tvAdChoices).getVisibility());
        settings.findViewById(R.id.tvYourPrivacyChoices).performClick();
        Run.settle(Duration.ofSeconds(1));
        // The privacy choices row must open an AlertDialog; its negative button is used as the
        // reject choice.
        AlertDialog center = (AlertDialog) ShadowDialog.getLatestDialog();
        center.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Run.settle(Duration.ofSeconds(1));
        // After rejecting, C0004 must hold 0 and interactionCount must hold 1; the defaults of -1
        // and 0 make a missing write fail.
        assertEquals(0, settings.getSharedPreferences("onetrust_consent", Context.MODE_PRIVATE).getInt("C0004", -1));
        assertEquals(1, settings.getSharedPreferences("onetrust_consent", Context.MODE_PRIVATE).getInt("interactionCount", 0));
    }
}
