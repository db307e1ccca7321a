/*
 * Checks the Chats tab against channel data that ChatData writes straight into the Realtime
 * Database. A new channel's row shows with its unread dot. A long press mutes the channel only
 * after confirming, setting the chat flag in the device's Firestore subscription to false. A
 * channel leaves the list when its active-channel entry is removed. Each channel name ends in a
 * nanosecond suffix, so rows left from other tests never match.
 */
package com.brareno.android.app.messaging;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.content.DialogInterface;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.brareno.android.app.R;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;

import com.brareno.android.core.utils.managers.DeviceManager;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class ChatChannelsTest extends AppTest {

    @Test
    public void chatsTabListsMyChannelsWithUnreadDot() {
        Activity main = ChatData.mainTabs();
        String name = "Tigers chat " + System.nanoTime();
        ChatData.tigersChannel(name, true);
        // Clicking the tab's item view switches to the Chats screen.
        main.findViewById(R.id.chatPageFragment).performClick();
        Run.until(() -> Screen.text(main).contains(name), Duration.ofSeconds(20), "the channel row:\n" + Screen.text(main));
        View dot = main.findViewById(R.id.iv_new_content);
        // The row's dot comes from the unread mark written along with the channel.
        assertEquals(View.VISIBLE, dot.getVisibility());
        // The unread dot on the Chats tab: a third child of its item view.
        Run.until(() -> ((ViewGroup) main.findViewById(R.id.chatPageFragment)).getChildCount() == 3,
                Duration.ofSeconds(10), "the unread dot on the Chats tab");
    }

    @Test
    public void longPressMutesAChannelAfterConfirming() {
        Activity main = ChatData.mainTabs();
        String name = "Tigers quiet " + System.nanoTime();
        String channelId = ChatData.tigersChannel(name, false);
        // Seeds the device's subscription document with chat set to true, so muting can be seen to
        // turn it false.
        String topic = ChatData.subscription(channelId);
        main.findViewById(R.id.chatPageFragment).performClick();
        Run.until(() -> ChatData.rowWith(main.findViewById(R.id.rvChannels), name) != null, Duration.ofSeconds(20), "the channel row");
        // The row is found again after each change, because the list can rebind and replace its
        // views.
        View row = ChatData.rowWith(main.findViewById(R.id.rvChannels), name);
        // A newly written channel starts unmuted.
        assertEquals(View.GONE, row.findViewById(R.id.iv_channel_mute).getVisibility());

        // Cancelling leaves the channel as it was.
        row.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A short settle gives any change time to show before checking that nothing changed.
        Run.settle(Duration.ofMillis(500));
        assertEquals(View.GONE, ChatData.rowWith(main.findViewById(R.id.rvChannels), name).findViewById(R.id.iv_channel_mute).getVisibility());

        // A fresh lookup, since the list may have replaced the row after the dialog closed.
        ChatData.rowWith(main.findViewById(R.id.rvChannels), name).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The mute mark shows on the row once the mute is applied.
        Run.until(() -> ChatData.rowWith(main.findViewById(R.id.rvChannels), name).findViewById(R.id.iv_channel_mute)
                .getVisibility() == View.VISIBLE, Duration.ofSeconds(10), "the mute mark");
        // Muting writes false to the chat field of the device's subscription document.
        assertEquals(false, ChatData.firestore(topic, "chat"));
    }

    @Test
    public void channelLeavesTheListWhenAlexIsTakenOffIt() {
        Activity main = ChatData.mainTabs();
        String name = "Tigers gone " + System.nanoTime();
        String channelId = ChatData.tigersChannel(name, false);
        main.findViewById(R.id.chatPageFragment).performClick();
        Run.until(() -> ChatData.rowWith(main.findViewById(R.id.rvChannels), name) != null, Duration.ofSeconds(20), "the channel row");

        // The chat backend takes alex off the channel.
        FirebaseDatabase.getInstance().getReference("/users/" + ChatData.ALEX_UUID + "/active_channels/" + channelId).removeValue();
        // The only change is the removed active-channel entry, so the row going away shows the
        // list follows that database path live.
        Run.until(() -> ChatData.rowWith(main.findViewById(R.id.rvChannels), name) == null, Duration.ofSeconds(10),
                "the channel row to go:\n" + Screen.text(main));
    }
}
