/*
 * Checks that the app fetches teams and user profiles again after a package-replaced broadcast. It
 * waits for a first fetch into the default Realm, then deletes both model types in one transaction
 * and confirms no teams remain. It then broadcasts ACTION_MY_PACKAGE_REPLACED to the app and waits
 * until both counts are above zero again.
 */
package com.brareno.android.app.appupdate;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.brareno.android.app.messaging.ChatData;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.core.api.realm.models.v2.UserProfile;
import com.brareno.android.core.api.realm.models.v3.MyTeam;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import io.realm.Realm;

public class AppUpdateTest extends AppTest {

    /**
     * Opens and closes a Realm on each call, so every poll of Run.until releases the instance it
     * used.
     */
    private static long count(Class<? extends io.realm.RealmModel> type) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(type).count();
        }
    }

    @Test
    public void theUpdatedAppFetchesProfilesAndTeamsAgain() {
        ChatData.mainTabs();
        Run.until(() -> count(MyTeam.class) > 0 && count(UserProfile.class) > 0, Duration.ofSeconds(20), "the first fetch");
        // As when an update drops the local data (the Realm is deleted when its schema changes).
        try (Realm realm = Realm.getDefaultInstance()) {
            // Both deletions run in one transaction, so they commit together.
            realm.executeTransaction(r -> {
                r.where(MyTeam.class).findAll().deleteAllFromRealm();
                r.where(UserProfile.class).findAll().deleteAllFromRealm();
            });
        }
        assertEquals(0, count(MyTeam.class));

        // setPackage limits the broadcast to receivers in this app's own package.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        Run.until(() -> count(MyTeam.class) > 0 && count(UserProfile.class) > 0, Duration.ofSeconds(20),
                "the teams and profiles fetched again");
    }
}
