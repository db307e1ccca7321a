package com.brareno.android.app.messaging;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.brareno.android.app.R;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;

import org.junit.Test;

import java.time.Duration;

public class ChatChannelsTest extends AppTest {

    @Test
    public void chatsTabListsMyChannelsWithUnreadDot() {
        Activity main = ChatData.mainTabs();
        String name = "Tigers chat " + System.nanoTime();
        ChatData.tigersChannel(name, true);
        main.findViewById(R.id.chatPageFragment).performClick();
        Run.until(() -> Screen.text(main).contains(name), Duration.ofSeconds(20), "the channel row:\n" + Screen.text(main));
        View dot = main.findViewById(R.id.iv_new_content);
        assertEquals(View.VISIBLE, dot.getVisibility());
        // The unread dot on the Chats tab: a third child of its item view.
        Run.until(() -> ((ViewGroup) main.findViewById(R.id.chatPageFragment)).getChildCount() == 3,
                Duration.ofSeconds(10), "the unread dot on the Chats tab");
    }
}
