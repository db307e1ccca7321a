/*
 * Feeds Remote Config values through setRemoteValues before settings opens, so that the dark-theme
 * row and a marketing toggle built from the JSON preference list appear. The test flips the
 * toggle, polls the Marketing Cloud SDK for the stored attribute, goes back and picks the dark
 * theme from the popup menu. The @After method clears the values and resets night mode so that
 * later tests start from the defaults.
 */
package com.brareno.android.app.account.accountpage.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatDelegate;

import com.brareno.android.app.R;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.core.utils.managers.UserPreferences;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.salesforce.marketingcloud.MarketingCloudSdk;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** The settings rows that Remote Config turns on: the theme choice and the marketing preferences. */
public class RemoteConfiguredSettingsTest extends AppTest {

    @After
    public void resetRemoteConfig() {
        // Runs after each test, even a failing one, so these remote values and the night mode
        // don't carry into later tests.
        FirebaseRemoteConfig.setRemoteValues(new HashMap<>());
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void choosesTheDarkThemeAndAMarketingPreference() {
        Map<String, String> remote = new HashMap<>();
        remote.put("dark_mode_enabled", "true");
        // A single preference whose sfmcCustomAtt, product_news, names the Marketing Cloud
        // attribute the toggle writes, with a default of false.
        remote.put("marketing_notifications_preferences", "{\"preferences\":[{\"title\":\"Product news\","
                + "\"subtitle\":\"New features and offers\",\"sfmcCustomAtt\":\"product_news\",\"defaultValue\":\"false\"}]}");
        // Set before settings opens, so the screen is built with these values.
        FirebaseRemoteConfig.setRemoteValues(remote);

        Activity settings = AccountSettingsTest.settings("sam@example.com", "Player123!");
        // The general notifications row leads to the page where the marketing preference is
        // listed.
        settings.findViewById(R.id.tvGeneralNotifications).performClick();
        Run.until(() -> Screen.text(settings).contains("Product news"), Duration.ofSeconds(10), "the marketing preference");
        CompoundButton toggle = settings.findViewById(R.id.swToggle);
        // The click happens only when the toggle is unchecked, so it ends up checked either way.
        if (!toggle.isChecked()) {
            toggle.performClick();
        }
        Run.settle(Duration.ofSeconds(1));
        AtomicReference<String> stored = new AtomicReference<>();
        Run.until(() -> {
            // requestSdk answers through a callback, so each poll asks again and checks the value
            // left by an earlier answer; the attribute is stored as the string "True".
            MarketingCloudSdk.requestSdk(sdk -> stored.set(sdk.getRegistrationManager().getAttributes().get("product_news")));
            return "True".equals(stored.get());
        }, Duration.ofSeconds(5), "the attribute in Marketing Cloud");
        // Going back returns to the main settings list, where the theme row is.
        settings.onBackPressed();
        Run.settle(Duration.ofSeconds(1));

        View theme = settings.findViewById(R.id.tvEnableDarkTheme);
        assertEquals(View.VISIBLE, theme.getVisibility());
        theme.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's click listener is called directly with the dark item, as a tap on that item
        // would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.dark));
        // The choice must be saved in UserPreferences and also applied as AppCompat's default
        // night mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, UserPreferences.getInstance().getUserNightModePreference());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
