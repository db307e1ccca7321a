/*
 * Loads a channel's image messages and passes them to the gallery view. The constructor shows a
 * progress indicator, which stays until images arrive. The callback reverses the list, hides the
 * indicator and hands the list to the view.
 */
package com.brareno.android.app.messaging.chat.gallery

import com.brareno.android.app.R
import com.brareno.android.app.messaging.utils.ChannelMessageUtils
import com.brareno.android.app.team.base.BaseTeamContract
import com.brareno.android.app.team.base.BaseTeamPresenter
import com.brareno.android.utils.logging.SNLog

class ChatGalleryPresenter(chatView: ChatGalleryContract.View?) : BaseTeamPresenter(chatView as BaseTeamContract.View), ChatGalleryContract.Presenter {

    companion object {
        private val TAG = ChatGalleryPresenter::class.java.simpleName
    }

    private var chatView: ChatGalleryContract.View? = chatView
    private lateinit var channelId : String

    init {
        chatView?.showProgressIndicator(R.string.chat_gallery_progress_title)
    }

    override fun setChannelId(channelId: String?) {
        // A null id throws here, at once, and not later in loadChannelImages.
        this.channelId = channelId!!
    }

    override fun setSeasonName(s: String?) {
        // For season "Fall" the subtitle is "Fall" followed by a space and the gallery title
        // string.
        chatView?.setPageSubtitle("$s ${chatView?.getString(R.string.chat_gallery_title)}")
    }

    override fun getChannelId(): String = this.channelId

    override fun loadChannelImages() {
        ChannelMessageUtils.loadChannelImages(channelId) { value ->
            SNLog.v(TAG, "size = ${value?.size}")
            // The list is reversed in place before the view gets it. A null value skips this, and
            // the view then shows its zero state.
            value?.reverse()
            chatView?.let {view ->
                view.hideProgressIndicator()
                view.setGalleryImages(value)
            }
        }
    }

}
