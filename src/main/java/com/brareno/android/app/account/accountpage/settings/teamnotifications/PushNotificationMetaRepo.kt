/*
 * Contract for loading push subscriptions together with teams, and for writing one or many
 * subscriptions. Each write returns a Play services Task.
 */
package com.brareno.android.app.account.accountpage.settings.teamnotifications

import com.google.android.gms.tasks.Task
import com.brareno.android.core.api.firestore.TeamPushSubscriptions
import com.brareno.android.core.api.realm.models.v3.V3Team

import io.reactivex.Flowable

interface PushNotificationMetaRepo {
    /**
     * Holds one combined snapshot, so subscriptions and teams arrive together.
     */
    data class Data(
        val teamPushSubscriptions: List<TeamPushSubscriptions>,
        val teams: List<V3Team>
    )

    fun load(): Flowable<Data>

    suspend fun writeSetting(
        pushSubscriptions: TeamPushSubscriptions
    ): Task<Void?>

    suspend fun writeSettings(
        pushSubscriptions: List<TeamPushSubscriptions>
    ): Task<Void?>
}
