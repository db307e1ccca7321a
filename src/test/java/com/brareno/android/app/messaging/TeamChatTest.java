package com.brareno.android.app.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.brareno.android.app.R;
import com.brareno.android.app.messaging.chat.MainChatActivity;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

public class TeamChatTest extends AppTest {

    @Test
    public void sendsATextAndLikesCopiesHidesAndDeletesIt() {
        Activity main = ChatData.mainTabs();
        String name = "Tigers talk " + System.nanoTime();
        String channelId = ChatData.tigersChannel(name, false);
        Activity chat = ChatData.openFromChatsTab(main, name);
        assertEquals(MainChatActivity.class, chat.getClass());

        // Blank text can't be sent.
        EditText input = chat.findViewById(R.id.et_chat_message);
        input.setText("   ");
        assertFalse(chat.findViewById(R.id.btn_send).isEnabled());

        String text = "See you at practice " + System.nanoTime();
        input.setText("  " + text + "  ");
        chat.findViewById(R.id.btn_send).performClick();
        RecyclerView messages = chat.findViewById(R.id.rv_chat);
        Run.until(() -> ChatData.rowWith(messages, text) != null, Duration.ofSeconds(10), "the sent message:\n" + Screen.text(chat));
        Map<?, ?> stored = (Map<?, ?>) ChatData.read("/channel-messages-v2/" + channelId);
        assertEquals(1, stored.size());
        String messageId = (String) stored.keySet().iterator().next();
        String messagePath = "/channel-messages-v2/" + channelId + "/" + messageId;
        assertEquals(text, ((Map<?, ?>) stored.get(messageId)).get("text"));
        assertEquals(ChatData.ALEX_UUID, ((Map<?, ?>) stored.get(messageId)).get("userId"));

        ContextMenuBuilder menu = ChatData.contextMenu(ChatData.rowWith(messages, text));
        ChatData.choose(chat, menu, "Like");
        Run.until(() -> ChatData.read(messagePath + "/reactions/" + ChatData.ALEX_UUID) != null, Duration.ofSeconds(5), "the like");

        ChatData.choose(chat, ChatData.contextMenu(ChatData.rowWith(messages, text)), "Copy text");
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ChatData.choose(chat, ChatData.contextMenu(ChatData.rowWith(messages, text)), "Hide");
        Run.until(() -> ChatData.rowWith(messages, text) == null, Duration.ofSeconds(5), "the hidden message to go");
        assertEquals(true, ChatData.read(messagePath + "/hide/" + ChatData.ALEX_UUID));
    }

    @Test
    public void adminDeletesAMessageAfterConfirming() {
        Activity main = ChatData.mainTabs();
        String name = "Tigers delete " + System.nanoTime();
        String channelId = ChatData.tigersChannel(name, false);
        Activity chat = ChatData.openFromChatsTab(main, name);
        String text = "Wrong field " + System.nanoTime();
        ((EditText) chat.findViewById(R.id.et_chat_message)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
        RecyclerView messages = chat.findViewById(R.id.rv_chat);
        Run.until(() -> ChatData.rowWith(messages, text) != null, Duration.ofSeconds(10), "the sent message");

        ChatData.choose(chat, ChatData.contextMenu(ChatData.rowWith(messages, text)), "Delete");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Run.until(() -> ChatData.rowWith(messages, text) == null, Duration.ofSeconds(5), "the deleted message to go");
        assertNull(ChatData.read("/channel-messages-v2/" + channelId));
    }
}
