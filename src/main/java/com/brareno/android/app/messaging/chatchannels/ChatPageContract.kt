/*
 * Declares the view and presenter interfaces of a chat channel list screen, plus the row model
 * passed to the view. Muting is two-step: userRequestMuteChange leads to a confirmation prompt,
 * and muteChannelChangeConfirmed takes no arguments, so it must act on state kept from that
 * request.
 */
package com.brareno.android.app.messaging.chatchannels

import androidx.annotation.StringRes
import com.brareno.android.core.api.realm.models.v3.MyTeam
import com.brareno.android.core.base.BasePresenterContract
import com.brareno.android.core.base.BaseViewContract
import java.util.ArrayList

interface ChatPageContract {

    interface View : BaseViewContract {
        fun initChannels(channels : ArrayList<ChatChannelUI>)
        fun updateChannelsList(channels: ArrayList<ChatChannelUI>)
        fun showZeroState()
        /**
         * Both arguments are string resource IDs, which the view resolves to text.
         */
        fun showMuteChangeConfirmation(@StringRes muteConfirmationTitle: Int, @StringRes muteConfirmationMessage: Int)
    }

    interface Presenter : BasePresenterContract {
        fun userRequestMuteChange(position : Int, isMuted : Boolean)
        fun muteChannelChangeConfirmed()
        fun openChannel(position : Int)
    }

    /**
     * Every field has a default, so ChatChannelUI() is valid; the visibility flags are nullable
     * Booleans, so readers must also handle null.
     */
    data class ChatChannelUI(val channelId : String? = null, val name : String? = null,
                             val seasonName : String? = null, val team : MyTeam? = null,
                             val lastMsgDate : String? = null, val redDotVisible : Boolean? = false,
                             val muteVisible : Boolean? = false)
}
