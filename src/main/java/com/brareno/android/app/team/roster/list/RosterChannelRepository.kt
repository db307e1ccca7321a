package com.brareno.android.app.team.roster.list

import com.brareno.android.app.messaging.chat.members.adapter.MembersListItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/**
 * getMembersList adds its roster stream subscription and the removal of its channel users listener
 * to the given disposable, so the caller must dispose it.
 */
interface RosterChannelRepository {
    fun getActiveMembersCount(rosterId: String,
                              teamId: String,
                              consumerCount: Consumer<Int>)

    fun getMembersList(rosterId: String,
                       teamId: String,
                       consumerMemeberList: Consumer<MutableList<MembersListItem>>,
                       disposable: CompositeDisposable)
}
