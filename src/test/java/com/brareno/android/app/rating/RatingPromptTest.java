/*
 * Checks the in-app rating prompt through PlayStoreRatingManager. The test stores rating
 * information whose session count equals DATE_SESSIONS_THRESHOLD, then sends CHAT_MSG_SEND_COUNT
 * messages in a fresh channel. No activity may start before the last send, and
 * PlayStoreRatingActivity must start after it. Tapping the no frame in that activity finishes it,
 * records that feedback was given and resets the sent message count to 0.
 */
package com.brareno.android.app.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.brareno.android.app.R;
import com.brareno.android.app.messaging.ChatData;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class RatingPromptTest extends AppTest {

    @Test
    public void promptFollowsTheThirdChatMessageAfterFiveDaysOfUseAndTakesFeedback() {
        Activity main = ChatData.mainTabs();
        // This same instance is read again at the end to see what the rating screen stored.
        PlayStoreRatingManager manager = PlayStoreRatingManager.getInstance();
        // Starting the main tabs counted today's session.
        assertTrue(manager.getGooglePlayInformation().mDateSessionCount >= 1);
        // As after five days of use.
        GooglePlayRatingInformation used = new GooglePlayRatingInformation();
        // Replaces the stored information with one whose session count is at the threshold, so
        // only the message count remains to be reached.
        used.mDateSessionCount = GooglePlayRatingInformation.DATE_SESSIONS_THRESHOLD;
        manager.saveGooglePlayInformation(used);

        String name = "Tigers rating " + System.nanoTime();
        ChatData.tigersChannel(name, false);
        Activity chat = ChatData.openFromChatsTab(main, name);
        // Before every send except the last, no activity may have started. getNextStartedActivity
        // removes what it returns, so each check sees only starts since the previous one.
        for (int i = 1; i <= GooglePlayRatingInformation.CHAT_MSG_SEND_COUNT; i++) {
            if (i < GooglePlayRatingInformation.CHAT_MSG_SEND_COUNT) {
                Run.settle(Duration.ofMillis(100));
                assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            }
            ((EditText) chat.findViewById(R.id.et_chat_message)).setText("Message " + i);
            chat.findViewById(R.id.btn_send).performClick();
        }
        Run.settle(Duration.ofMillis(100));
        Intent prompt = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayStoreRatingActivity.class.getName(), prompt.getComponent().getClassName());

        // Starts the captured intent as an activity so its buttons can be tapped.
        Activity rating = Run.start(prompt);
        rating.findViewById(R.id.frame_no).performClick();
        assertTrue(rating.isFinishing());
        GooglePlayRatingInformation after = manager.getGooglePlayInformation();
        assertTrue(after.mHaveProvidedFeedback);
        assertEquals(0, after.mSentChatMsgCount);
    }
}
