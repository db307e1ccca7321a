package com.brareno.android.app.account.accountpage.logs;

import android.app.Activity;
import android.content.Intent;

import com.brareno.android.app.R;
import com.brareno.android.app.account.accountpage.settings.AccountSettingsActivity;
import com.brareno.android.app.fcm.FcmListenerService;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class LogsTest extends AppTest {
    @org.junit.Before public void debugLog() { org.robolectric.shadows.ShadowLog.stream = System.out; }

    @Test
    public void showsTheSubscribedTopicsAndTheReceivedPushes() {
        Activity main = Accounts.signInAsAdmin();
        // A push as Firebase Messaging delivers it to the app's service.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "/topics/logs-test")
                .putExtra("topic", "logs-test-topic")
                .putExtra("message", "Practice moved");
        Robolectric.buildService(FcmListenerService.class, push).create().startCommand(0, 1);
        Run.settle(Duration.ofSeconds(1));

        // The intent that a long press on the toolbar logo sends in non-release builds (this build
        // is a release one: AppConfigImpl.isRelease, so the press itself is not wired).
        Activity logs = Run.start(new Intent(main, AccountSettingsActivity.class).putExtra("ForLogs", true));
        Run.until(() -> FirebaseMessaging.getInstance().getSubscribedTopics().stream().allMatch(Screen.text(logs)::contains),
                Duration.ofSeconds(10), "the topics subscribed with Firebase Messaging");

        logs.findViewById(R.id.chipPushLogs).performClick();
        Run.until(() -> Screen.text(logs).contains("logs-test-topic"), Duration.ofSeconds(10), "the received push");
    }
}
