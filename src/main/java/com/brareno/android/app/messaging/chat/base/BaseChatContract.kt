/*
 * MVP contract for chat screens. View adds fullscreen images and link opening to the team view,
 * and Presenter adds channel id and season name.
 */
package com.brareno.android.app.messaging.chat.base

import com.brareno.android.app.team.base.BaseTeamContract

interface BaseChatContract {

    interface View : BaseTeamContract.View {

        fun getViewPresenter(): Presenter

        fun showFullscreenImage(view: android.view.View)

        fun openLink(url: String)

    }

    interface Presenter : BaseTeamContract.Presenter {

        fun getChannelId(): String

        fun setChannelId(channelId: String?)

        fun setSeasonName(seasonName: String?)

    }

}
