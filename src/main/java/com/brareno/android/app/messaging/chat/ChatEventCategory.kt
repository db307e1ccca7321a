/*
 * Lists the chat analytics categories. Each constant's string is the category value reported
 * through EventCategory.
 */
package com.brareno.android.app.messaging.chat

import com.brareno.android.core.utils.analytics.EventCategory

enum class ChatEventCategory constructor(override val category: String) : EventCategory {


    CHAT("Chat"),
    CHAT_IMAGE("ChatImage"),
    CHAT_MESSAGE("ChatMessage"),
    CHAT_MESSAGE_WITH_IMAGE("ChatMessageWithImage"),
    CHAT_LIST("ChatList"),
    CHAT_ENTRY("Chat Entry");
}
