/*
 * Checks where starting the welcome screen leads. A signed-out user goes to sign-in and a
 * signed-in user goes to the main tabs. When the popup and sponsor ads are on but none loads, the
 * start passes through the popup screen or the splash and then on to the main tabs.
 */
package com.brareno.android.app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.brareno.android.app.R;
import com.brareno.android.app.account.signin.SignInActivity;
import com.brareno.android.app.mainnav.MainActivity;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.core.featureflag.FeatureFlag;
import com.brareno.android.core.utils.managers.UserPreferences;
import com.brareno.android.utils.datetime.DateUtils;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void launcherSendsASignedOutUserToSignIn() {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        Activity screen = Run.follow(launch, 3);
        assertEquals(SignInActivity.class, screen.getClass());
    }

    @Test
    public void launcherSendsASignedInUserToTheMainTabs() {
        Accounts.signInAsAdmin();
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        Activity screen = Run.follow(launch, 3);
        assertEquals(MainActivity.class, screen.getClass());
    }

    @Test
    public void theSplashRoutesOnWhenItsPopupAndSponsorAdsFailToLoad() {
        Accounts.signInAsAdmin();
        // The sponsor ad as the feature flags screen turns it on; the popup ad is on by Remote Config's default.
        RuntimeEnvironment.getApplication().getSharedPreferences("runtime.featureflags", Context.MODE_PRIVATE)
                .edit().putBoolean(FeatureFlag.ENABLE_WELCOME_SPONSOR.getKey(), true).commit();
        // The same launch intent is started twice; each run reads the stored preferences as they
        // stand at that moment.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class);

        // No popup was shown yet: the popup screen runs its countdown with no ad (no impression recorded).
        Activity popup = Run.start(launch);
        // An empty container means no ad view was added.
        assertEquals(0, ((ViewGroup) popup.findViewById(R.id.flPopupAdContainer)).getChildCount());
        // An empty timestamp means the popup counts as never shown, which is what sent this launch
        // to the popup screen.
        assertTrue(TextUtils.isEmpty(UserPreferences.getInstance().getPopupAdTimestamp()));
        // Even with no ad, the popup screen moves on by starting the main tabs.
        assertEquals(MainActivity.class.getName(), shadowOf(popup).getNextStartedActivity().getComponent().getClassName());

        // A popup shown within the interval: the splash with no sponsor ad.
        UserPreferences.getInstance().setPopupAdTimestamp(DateUtils.now().toString());
        // With a timestamp of now stored, this second launch shows the splash rather than the
        // popup.
        Activity splash = Run.start(launch);
        // The sponsor container stays empty because no sponsor ad loaded.
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.flSponsorContainer)).getChildCount());
        // The splash still starts the main tabs once its ad has failed.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
