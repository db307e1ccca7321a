/*
 * Posts one analytics event per user action in a team chat screen. Each public method calls the
 * inherited createAndPostEvent with a GenericEventAction, a ChatEventCategory and a
 * ChatEventLabel, and the constructor passes teamId and screenName to TeamAnalyticsUtils. The like
 * events pick their label from the message's current like state for the signed-in user.
 */
package com.brareno.android.app.messaging.chat

import com.brareno.android.app.team.TeamAnalyticsUtils
import com.brareno.android.core.api.firebasedb.models.Message
import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.core.utils.analytics.AnalyticsUtils.GenericEventAction

class ChatAnalytics(teamId: String, screenName: String) : TeamAnalyticsUtils(teamId, screenName) {

    /**
     * The long-press actions on a message (copy, save, hide, delete) share the LONG_PRESS action
     * and the CHAT category and differ only in label.
     */
    fun copyTextEvent() {
        createAndPostEvent(GenericEventAction.LONG_PRESS, ChatEventCategory.CHAT, ChatEventLabel.COPY_TEXT)
    }

    fun saveImageEvent() {
        createAndPostEvent(GenericEventAction.LONG_PRESS, ChatEventCategory.CHAT, ChatEventLabel.SAVE_IMAGE)
    }

    fun hideMessageEvent() {
        createAndPostEvent(GenericEventAction.LONG_PRESS, ChatEventCategory.CHAT, ChatEventLabel.HIDE)
    }

    fun deleteMessageEvent() {
        createAndPostEvent(GenericEventAction.LONG_PRESS, ChatEventCategory.CHAT, ChatEventLabel.DELETE)
    }

    /**
     * The send events use the SEND action, with one label per message kind: text, photo or GIF.
     */
    fun sendTextMessageEvent() {
        createAndPostEvent(GenericEventAction.SEND, ChatEventCategory.CHAT, ChatEventLabel.TEXT)
    }

    fun sendPhotoMessageEvent() {
        createAndPostEvent(GenericEventAction.SEND, ChatEventCategory.CHAT, ChatEventLabel.PHOTO)
    }

    fun sendGifMessageEvent() {
        createAndPostEvent(GenericEventAction.SEND, ChatEventCategory.CHAT, ChatEventLabel.GIF)
    }

    /**
     * The label is computed when this method runs, so the call must come before the like is
     * toggled to record the action being taken.
     */
    fun longPressLikeEvent(message: Message) {
        createAndPostEvent(GenericEventAction.LONG_PRESS, ChatEventCategory.CHAT, getLikeEventLabel(message))
    }

    fun pressLikeEvent(message: Message) {
        createAndPostEvent(GenericEventAction.PRESS, ChatEventCategory.CHAT, getLikeEventLabel(message))
    }

    /**
     * true maps to MUTE and false to UN_MUTE, both under the SETTINGS action.
     */
    fun settingsMuteEvent(mute: Boolean) {
        createAndPostEvent(GenericEventAction.SETTINGS, ChatEventCategory.CHAT, if (mute) ChatEventLabel.MUTE else ChatEventLabel.UN_MUTE)
    }

    fun settingsMembersEvent() {
        createAndPostEvent(GenericEventAction.SETTINGS, ChatEventCategory.CHAT, ChatEventLabel.MEMBERS)
    }

    fun settingsGalleryEvent() {
        createAndPostEvent(GenericEventAction.SETTINGS, ChatEventCategory.CHAT, ChatEventLabel.GALLERY)
    }

    /**
     * The image-viewer menu reuses the message labels but files them under CHAT_IMAGE, so they are
     * counted apart from the long-press versions under CHAT.
     */
    fun menuImageSaveEvent() {
        createAndPostEvent(GenericEventAction.MENU, ChatEventCategory.CHAT_IMAGE, ChatEventLabel.SAVE_IMAGE)
    }

    fun menuImageHideEvent() {
        createAndPostEvent(GenericEventAction.MENU, ChatEventCategory.CHAT_IMAGE, ChatEventLabel.HIDE)
    }

    fun menuImageDeleteEvent() {
        createAndPostEvent(GenericEventAction.MENU, ChatEventCategory.CHAT_IMAGE, ChatEventLabel.DELETE)
    }

    fun menuImageLikeEvent(message: Message) {
        createAndPostEvent(GenericEventAction.MENU, ChatEventCategory.CHAT_IMAGE, getLikeEventLabel(message))
    }

    /**
     * This event has no specific label, so it uses NONE.
     */
    fun imageChangedEvent() {
        createAndPostEvent(GenericEventAction.IMAGE_CHANGED, ChatEventCategory.CHAT_IMAGE, ChatEventLabel.NONE)
    }

    /**
     * The entry events record where the chat was opened from. All three use PRESS and the
     * CHAT_ENTRY category.
     */
    fun entryFromUccpEvent() {
        createAndPostEvent(GenericEventAction.PRESS, ChatEventCategory.CHAT_ENTRY, ChatEventLabel.ENTRY_FROM_UCCP)
    }

    fun entryFromTeamPageEvent() {
        createAndPostEvent(GenericEventAction.PRESS, ChatEventCategory.CHAT_ENTRY, ChatEventLabel.ENTRY_FROM_TEAM_PAGE)
    }

    fun entryFromPushEvent() {
        createAndPostEvent(GenericEventAction.PRESS, ChatEventCategory.CHAT_ENTRY, ChatEventLabel.ENTRY_FROM_PUSH)
    }

    /**
     * The prompt's impression and its acceptance use the same category with VIEW and PRESS
     * actions, so the two can be compared.
     */
    fun adminRosterPromptViewEvent() {
        createAndPostEvent(GenericEventAction.VIEW, ChatEventCategory.CHAT, ChatEventLabel.ADMIN_ROSTER_PROMPT)
    }

    fun adminRosterPromptPressEvent() {
        createAndPostEvent(GenericEventAction.PRESS, ChatEventCategory.CHAT, ChatEventLabel.ADMIN_ROSTER_PROMPT_YES)
    }

    /**
     * Checks the like state against User.userUuId. A message the user has not liked yields LIKE,
     * and one they already liked yields REMOVE_LIKE.
     */
    private fun getLikeEventLabel(message: Message): ChatEventLabel {
        return if (!message.isLikedByUser(User.userUuId)) ChatEventLabel.LIKE else ChatEventLabel.REMOVE_LIKE
    }
}
