/*
 * Posts chat analytics events, with each public method sending one fixed combination of action,
 * category and label through createAndPostEvent inherited from AnalyticsUtils. Methods are grouped
 * by screen. Message actions, sends, settings and the admin roster prompt go under Chat, the
 * full-screen image menu under ChatImage, the chat list under ChatList and entry points under Chat
 * Entry. The like methods are the only ones that read state, taking their label from the message
 * and the current user's uuid. settingsMuteEvent takes its label from its argument.
 */
package com.brareno.android.app.messaging.utils

import com.brareno.android.core.api.firebasedb.models.Message
import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.core.utils.analytics.AnalyticsUtils

/**
 * Every event goes through createAndPostEvent, and the category and label arguments are the
 * strings held by the enums below. Those strings, not the constant names, are what gets posted.
 */
object ChatAnalyticsUtils : AnalyticsUtils() {

        /* Messaging message events */
        @JvmStatic
        fun copyTextEvent () {
            // Covers the long-press menu on a chat message; these four methods differ only in
            // their label.
            createAndPostEvent(GenericEventAction.LONG_PRESS, EventCategory.CHAT.category, EventLabel.COPY_TEXT.label)
        }
        @JvmStatic
        fun saveImageEvent () {
            createAndPostEvent(GenericEventAction.LONG_PRESS, EventCategory.CHAT.category, EventLabel.SAVE_IMAGE.label)
        }
        @JvmStatic
        fun hideMessageEvent () {
            createAndPostEvent(GenericEventAction.LONG_PRESS, EventCategory.CHAT.category, EventLabel.HIDE.label)
        }
        @JvmStatic
        fun deleteMessageEvent () {
            createAndPostEvent(GenericEventAction.LONG_PRESS, EventCategory.CHAT.category, EventLabel.DELETE.label)
        }

        @JvmStatic
        fun sendTextMessageEvent () {
            // Send events share the SEND action and differ only by content label.
            createAndPostEvent(GenericEventAction.SEND, EventCategory.CHAT.category, EventLabel.TEXT.label)
        }
        @JvmStatic
        fun sendPhotoMessageEvent () {
            createAndPostEvent(GenericEventAction.SEND, EventCategory.CHAT.category, EventLabel.PHOTO.label)
        }
        @JvmStatic
        fun sendGifMessageEvent () {
            createAndPostEvent(GenericEventAction.SEND, EventCategory.CHAT.category, EventLabel.GIF.label)
        }
        @JvmStatic
        fun longPressLikeEvent (message: Message) {
            createAndPostEvent(GenericEventAction.LONG_PRESS, EventCategory.CHAT.category, getLikeEventLabel(message).label)
        }
        @JvmStatic
        fun pressLikeEvent (message: Message) {
            createAndPostEvent(GenericEventAction.PRESS, EventCategory.CHAT.category, getLikeEventLabel(message).label)
        }
        @JvmStatic
        fun settingsMuteEvent (isMuted: Boolean) {
            // A true isMuted posts Mute, and false posts Un-Mute.
            createAndPostEvent(GenericEventAction.SETTINGS, EventCategory.CHAT.category, if (isMuted) EventLabel.MUTE.label else EventLabel.UN_MUTE.label)
        }
        @JvmStatic
        fun settingsMembersEvent () {
            createAndPostEvent(GenericEventAction.SETTINGS, EventCategory.CHAT.category, EventLabel.MEMBERS.label)
        }
        @JvmStatic
        fun settingsGalleryEvent () {
            createAndPostEvent(GenericEventAction.SETTINGS, EventCategory.CHAT.category, EventLabel.GALLERY.label)
        }

        /* Full screen chat image events */
        @JvmStatic
        fun menuImageSaveEvent () {
            // Full-screen image menu events reuse the message labels under the ChatImage category,
            // so the same label can be told apart by its category.
            createAndPostEvent(GenericEventAction.MENU, EventCategory.CHAT_IMAGE.category, EventLabel.SAVE_IMAGE.label)
        }
        @JvmStatic
        fun menuImageHideEvent () {
            createAndPostEvent(GenericEventAction.MENU, EventCategory.CHAT_IMAGE.category,EventLabel.HIDE.label)
        }
        @JvmStatic
        fun menuImageDeleteEvent () {
            createAndPostEvent(GenericEventAction.MENU, EventCategory.CHAT_IMAGE.category, EventLabel.DELETE.label)
        }
        @JvmStatic
        fun menuImageLikeEvent (message: Message) {
            createAndPostEvent(GenericEventAction.MENU, EventCategory.CHAT_IMAGE.category, getLikeEventLabel(message).label)
        }
        @JvmStatic
        fun imageChangedEvent() {
            // Posted without a label, using the two-argument form of createAndPostEvent.
            createAndPostEvent(GenericEventAction.IMAGE_CHANGED, EventCategory.CHAT_IMAGE.category)
        }

        /* User Centric Channel Page events */
        @JvmStatic
        fun uccpMuteEvent() {
            // Long-press choices on the chat list use the ChatList category.
            createAndPostEvent(GenericEventAction.LONG_PRESS, EventCategory.CHAT_LIST.category, EventLabel.MUTE.label)
        }
        @JvmStatic
        fun uccpUnMuteEvent () {
            createAndPostEvent(GenericEventAction.LONG_PRESS, EventCategory.CHAT_LIST.category, EventLabel.UN_MUTE.label)
        }
        @JvmStatic
        fun uccpCancelEvent () {
            createAndPostEvent(GenericEventAction.LONG_PRESS, EventCategory.CHAT_LIST.category, EventLabel.CANCEL.label)
        }
        @JvmStatic
        fun uccpMuteConfirmYesEvent () {
            // The mute confirmation answers are posted as PRESS, while the list's mute, un-mute
            // and cancel choices above are LONG_PRESS.
            createAndPostEvent(GenericEventAction.PRESS, EventCategory.CHAT_LIST.category, EventLabel.MUTE_CONFIRM_YES.label)
        }
        @JvmStatic
        fun uccpMuteConfirmCancelEvent () {
            createAndPostEvent(GenericEventAction.PRESS, EventCategory.CHAT_LIST.category, EventLabel.MUTE_CONFIRM_CANCEL.label)
        }
        @JvmStatic
        fun uccpOpenChannelEvent () {
            createAndPostEvent(GenericEventAction.PRESS, EventCategory.CHAT_LIST.category, EventLabel.OPEN_CHANNEL.label)
        }

        /* How user got into chat events */
        @JvmStatic
        fun entryFromUccpEvent () {
            // Entry events record where the user came from, and all of them share the PRESS action
            // and the Chat Entry category.
            createAndPostEvent(GenericEventAction.PRESS, EventCategory.CHAT_ENTRY.category, EventLabel.ENTRY_FROM_UCCP.label)
        }
        @JvmStatic
        fun entryFromTeamPageEvent () {
            createAndPostEvent(GenericEventAction.PRESS, EventCategory.CHAT_ENTRY.category, EventLabel.ENTRY_FROM_TEAM_PAGE.label)
        }
        @JvmStatic
        fun entryFromPushEvent () {
            createAndPostEvent(GenericEventAction.PRESS, EventCategory.CHAT_ENTRY.category, EventLabel.ENTRY_FROM_PUSH.label)
        }

        /* Admin Roster Prompt events */
        @JvmStatic
        fun adminRosterPromptViewEvent () {
            // The prompt view and its yes press both sit in the Chat category, with distinct
            // labels.
            createAndPostEvent(GenericEventAction.VIEW, EventCategory.CHAT.category, EventLabel.ADMIN_ROSTER_PROMPT.label)
        }
        /**
         * Admin Roster Prompt yes button press
         */
        @JvmStatic
        fun adminRosterPromptPressEvent () {
            createAndPostEvent(GenericEventAction.PRESS, EventCategory.CHAT.category, EventLabel.ADMIN_ROSTER_PROMPT_YES.label)
        }

        private fun getLikeEventLabel(message: Message): EventLabel {
            // Uses the realm v2 User's userUuId, not the Firebase model User. A message not yet
            // liked by that uuid yields LIKE and a liked one yields UN_LIKE, so when the like is
            // already in place the event reads Un-Like.
            return if (!message.isLikedByUser(User.userUuId)) EventLabel.LIKE else EventLabel.UN_LIKE
        }

        /**
         * Category strings are sent exactly as written, and CHAT_ENTRY's value contains a space,
         * unlike the others.
         */
        enum class EventCategory(val category: String) {
            CHAT("Chat"),
            CHAT_IMAGE("ChatImage"),
            CHAT_MESSAGE("ChatMessage"),
            CHAT_MESSAGE_WITH_IMAGE("ChatMessageWithImage"),
            CHAT_LIST("ChatList"),
            CHAT_ENTRY("Chat Entry")
        }

        /**
         * Label strings are posted verbatim, so changing one changes the reported label while the
         * call sites stay the same.
         */
        enum class EventLabel(val label: String) {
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
            UN_LIKE("Un-Like"),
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
            ADMIN_ROSTER_PROMPT_YES("AdminRosterPromptYes")
        }
    }
