/*
 * Loads a channel's members once per view model and publishes them through LiveData. When the base
 * class calls onTeamLoaded, it asks the repository for the current roster's member list. The
 * subscriber then posts the list and turns the progress indicator off.
 */
package com.brareno.android.app.messaging.chat.members

import androidx.lifecycle.MutableLiveData
import com.brareno.android.app.messaging.chat.members.adapter.MembersListItem
import com.brareno.android.app.team.base.BaseTeamViewModel
import com.brareno.android.app.team.roster.list.RosterChannelRepository
import io.reactivex.functions.Consumer
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class ChatMembersViewModel(
    teamId: String,
    val channelId: String
) : BaseTeamViewModel(teamId, false, useTS = true) {

    private val rosterChannelRepository: RosterChannelRepository =
        KoinJavaComponent.get(RosterChannelRepository::class.java) { parametersOf(channelId) }
    val membersListLiveData = MutableLiveData<List<MembersListItem>>()
    private var gotChannelMembers = false

    override fun onTeamLoaded() {
        super.onTeamLoaded()

        // The flag is set even when roster or its id is null. In that case no request is made, and
        // later calls return early.
        if (gotChannelMembers) return  // Already have members, no need to re-fetch.
        roster?.id?.let {
            rosterChannelRepository.getMembersList(it, teamId, listSubscriber, onClearedDisposable)
        }
        gotChannelMembers = true
    }

    /**
     * This uses setValue, so it has to be invoked on the main thread. Pair(false, null) hides the
     * progress indicator.
     */
    private val listSubscriber = Consumer<MutableList<MembersListItem>> { membersListItems ->
        membersListLiveData.value = membersListItems
        progressIndicatorLiveData.value = Pair(false, null)
    }
}
