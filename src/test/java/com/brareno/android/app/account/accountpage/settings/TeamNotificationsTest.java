/*
 * Seeds a team's push-topic document in Firestore under the given user id and this device's UUID,
 * then opens team notifications in settings as the admin. The test turns off the all-pushes switch
 * and reads the document back until geNotifications is false.
 */
package com.brareno.android.app.account.accountpage.settings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.CompoundButton;

import com.brareno.android.app.R;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.core.utils.managers.DeviceManager;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class TeamNotificationsTest extends AppTest {

    @Test
    public void turnsOffThePushesOfMyTeams() {
        // The fixed user id the Firestore path is built from; the test expects the screen to read
        // this user's document for the admin account.
        String user = "6f1c2a10-0001-4a5b-9c3d-000000000001";
        Activity settings = AccountSettingsTest.settings(Accounts.ADMIN_EMAIL, Accounts.ADMIN_PASSWORD);

        // The team's push settings of this device, as the push backend keeps them in Firestore.
        String device = KoinJavaComponent.get(DeviceManager.class).getDeviceUUID();
        // Path shape users/<user>/<device>/settings/topics/<topic>; tm-tigers is the topic whose
        // team row is expected to read Tigers U12.
        String path = "users/" + user + "/" + device + "/settings/topics/tm-tigers";
        Map<String, Object> subscription = new HashMap<>();
        subscription.put("chat", true);
        subscription.put("geNotifications", true);
        subscription.put("geReminders", true);
        subscription.put("media", true);
        subscription.put("member", true);
        // Every flag starts true, so the all-pushes switch should begin checked.
        FirebaseFirestore.getInstance().document(path).set(subscription);

        settings.findViewById(R.id.tvTeamNotifications).performClick();
        Run.until(() -> Screen.text(settings).contains("Tigers U12"), Duration.ofSeconds(10), "my team's push settings");
        CompoundButton all = settings.findViewById(R.id.swPushNotifications);
        assertEquals(true, all.isChecked());
        all.performClick();
        AtomicReference<DocumentSnapshot> stored = new AtomicReference<>();
        // get() is asynchronous, so each poll starts a new read and checks the snapshot from an
        // earlier one.
        Run.until(() -> {
            FirebaseFirestore.getInstance().document(path).get().addOnSuccessListener(stored::set);
            return stored.get() != null && Boolean.FALSE.equals(stored.get().get("geNotifications"));
        }, Duration.ofSeconds(10), "the team's pushes turned off in Firestore");
    }
}
