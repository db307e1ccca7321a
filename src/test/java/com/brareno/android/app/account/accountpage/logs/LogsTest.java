package com.brareno.android.app.account.accountpage.logs;

import android.app.Activity;
import android.content.Intent;

import com.brareno.android.app.account.accountpage.settings.AccountSettingsActivity;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;

import java.time.Duration;

public class LogsTest extends AppTest {

    @Test
    public void showsTheTopicsSubscribedWithFirebaseMessaging() {
        Activity main = Accounts.signInAsAdmin();
        // The intent that a long press on the toolbar logo sends in non-release builds (this build
        // is a release one: AppConfigImpl.isRelease, so the press itself is not wired).
        Activity logs = Run.start(new Intent(main, AccountSettingsActivity.class).putExtra("ForLogs", true));
        Run.until(() -> FirebaseMessaging.getInstance().getSubscribedTopics().stream().allMatch(Screen.text(logs)::contains),
                Duration.ofSeconds(10), "the topics subscribed with Firebase Messaging");
        // Pushes are logged only in non-release builds (FcmListenerService.logPush), so the push
        // log of this build stays empty.
    }
}
