/*
 * Contract for a source that streams lists of plays.
 */
package com.brareno.android.app.team.events.gameplays

import com.brareno.android.core.api.realm.models.v2.Play
import io.reactivex.Flowable

interface GamePlaysRepository {
    fun getPlays(): Flowable<List<Play>>
}
