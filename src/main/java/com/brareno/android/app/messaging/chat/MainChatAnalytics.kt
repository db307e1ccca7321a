/*
 * Posts analytics events for the chat list, all under the CHAT_LIST category. Long-press menu
 * choices (mute, unmute, cancel) use LONG_PRESS, while the answers to the mute confirmation and
 * opening a channel use PRESS. Unlike ChatAnalytics, it takes no team id or screen name.
 */
package com.brareno.android.app.messaging.chat

import com.brareno.android.core.utils.analytics.AnalyticsUtils

class MainChatAnalytics : AnalyticsUtils() {

    fun uccpMuteEvent() {
        createAndPostEvent(GenericEventAction.LONG_PRESS, ChatEventCategory.CHAT_LIST, ChatEventLabel.MUTE)
    }

    fun uccpUnMuteEvent() {
        createAndPostEvent(GenericEventAction.LONG_PRESS, ChatEventCategory.CHAT_LIST, ChatEventLabel.UN_MUTE)
    }

    fun uccpCancelEvent() {
        createAndPostEvent(GenericEventAction.LONG_PRESS, ChatEventCategory.CHAT_LIST, ChatEventLabel.CANCEL)
    }

    fun uccpMuteConfirmYesEvent() {
        createAndPostEvent(GenericEventAction.PRESS, ChatEventCategory.CHAT_LIST, ChatEventLabel.MUTE_CONFIRM_YES)
    }

    fun uccpMuteConfirmCancelEvent() {
        createAndPostEvent(GenericEventAction.PRESS, ChatEventCategory.CHAT_LIST, ChatEventLabel.MUTE_CONFIRM_CANCEL)
    }

    fun uccpOpenChannelEvent() {
        createAndPostEvent(GenericEventAction.PRESS, ChatEventCategory.CHAT_LIST, ChatEventLabel.OPEN_CHANNEL)
    }

}
