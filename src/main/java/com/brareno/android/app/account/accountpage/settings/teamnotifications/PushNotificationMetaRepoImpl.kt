/*
 * Reads and writes push subscriptions through FirestoreManager and reads teams from
 * MyTeamsDataStore, with both resolved by Koin. load merges the two sources into Data snapshots.
 * Both write methods forward to FirestoreManager and return its Task to the caller.
 */
package com.brareno.android.app.account.accountpage.settings.teamnotifications

import com.google.android.gms.tasks.Task
import com.brareno.android.core.api.firestore.TeamPushSubscriptions
import com.brareno.android.core.repositories.firestore.FirestoreManager
import com.brareno.android.core.repositories.stores.MyTeamsDataStore

import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables

import org.koin.core.KoinComponent
import org.koin.core.inject

class PushNotificationMetaRepoImpl: PushNotificationMetaRepo, KoinComponent {

    /**
     * Injected lazily, so these resolve on first use, and Koin must have both bound by then.
     */
    private val firestoreManager: FirestoreManager by inject()
    private val myTeamsDataStore: MyTeamsDataStore by inject()

    // Combines the user's push subscriptions with the latest teams.
    override fun load(): Flowable<PushNotificationMetaRepo.Data> {
        val teamsStream = myTeamsDataStore.stream(false)
        // combineLatest emits nothing until both sources have emitted once. After that, it builds
        // a fresh Data whenever either source emits, and it unwraps the teams list from the
        // stream's value.
        return Flowables.combineLatest(
            firestoreManager.listenToPushSubscriptions(),
            teamsStream
        ) { first, second ->
            PushNotificationMetaRepo.Data(
                teamPushSubscriptions = first,
                teams = second.value
            )
        }
    }

    // Writes a single setting.
    override suspend fun writeSetting(
        pushSubscriptions: TeamPushSubscriptions
    ): Task<Void?> =
        firestoreManager.writePushSetting(
            pushSubscriptions
        )

    // Writes all the settings at once.
    override suspend fun writeSettings(
        pushSubscriptions: List<TeamPushSubscriptions>
    ): Task<Void?> =
        firestoreManager.writePushSettings(
            pushSubscriptions
        )
}
