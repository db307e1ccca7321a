/*
 * Lists the chat analytics labels, each exposing its string through EventLabel. Only the string is
 * reported, so renaming a constant leaves the recorded data unchanged, while editing a string
 * changes it. Entry labels pair with the CHAT_ENTRY category.
 */
package com.brareno.android.app.messaging.chat

import com.brareno.android.core.utils.analytics.EventLabel

enum class ChatEventLabel constructor(override val label: String) : EventLabel {
    NONE(""),

    COPY_TEXT("Copy Text"),
    SAVE_IMAGE("Save Image"),
    HIDE("Hide"),
    DELETE("Delete"),

    TEXT("Text"),
    PHOTO("Photo"),
    GIF("Gif"),
    VIDEO("Video"),

    LIKE("Like"),
    REMOVE_LIKE("Un-Like"),

    MUTE("Mute"),
    UN_MUTE("Un-Mute"),

    MEMBERS("Members"),
    GALLERY("Gallery"),

    CANCEL("Cancel"),

    MUTE_CONFIRM_YES("Mute Yes"),
    MUTE_CONFIRM_CANCEL("Mute Cancel"),

    OPEN_CHANNEL("Open Channel"),

    ENTRY_FROM_UCCP("UserCentric Page"),
    ENTRY_FROM_TEAM_PAGE("Team Page"),
    ENTRY_FROM_PUSH("Push Notification"),

    ADMIN_ROSTER_PROMPT("AdminRosterPrompt"),
    ADMIN_ROSTER_PROMPT_YES("AdminRosterPromptYes");
}
