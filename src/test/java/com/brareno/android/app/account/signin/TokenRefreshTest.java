package com.brareno.android.app.account.signin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.brareno.android.app.R;
import com.brareno.android.app.account.accountpage.AccountPageTest;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.TestServer;
import com.brareno.android.core.api.Api;

import org.junit.Test;

import java.time.Duration;

/** An expired access token is renewed with the refresh token; a refused refresh ends the session. */
public class TokenRefreshTest extends AppTest {

    private static long refreshGrants(long userId) {
        return TestServer.get().data().list("tokens").stream().filter(t -> t.get("user_id").getAsLong() == userId
                && "refresh_token".equals(t.get("grant_type").getAsString())).count();
    }

    @Test
    public void renewsAnExpiredTokenAndSignsOutWhenTheRefreshIsRefused() {
        Activity main = AccountPageTest.accountTab("sam@example.com", "Player123!");
        long before = refreshGrants(3);

        // The access token runs out (as the clock would have it); the next call renews it first.
        Api.getInstance().expireToken();
        shadowOf(main).clickMenuItem(R.id.item_settings);
        Run.awaitNext(main, Duration.ofSeconds(10));
        Run.until(() -> refreshGrants(3) == before + 1, Duration.ofSeconds(20), "the token renewed with the refresh token");
        assertTrue(Api.getInstance().isAuthenticated());

        // A refresh token the server no longer knows: the refresh is refused and the session ends.
        Api.getInstance().setUserTokenCredentials(Api.getInstance().getToken(), 0, "unknown-refresh-token");
        shadowOf(main).clickMenuItem(R.id.item_settings);
        Run.awaitNext(main, Duration.ofSeconds(10));
        Run.until(() -> !Api.getInstance().isAuthenticated(), Duration.ofSeconds(20), "the session ended");
        assertFalse(Api.getInstance().isAuthenticated());
    }
}
