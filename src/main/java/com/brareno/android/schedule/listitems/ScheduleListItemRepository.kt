/*
 * Feeds schedule list items with known teams, the user's profiles and one event looked up by id.
 * Teams and profiles come from repositories built anew on each call. The event lookup opens the
 * default Realm, copies out the first match and closes the instance before returning.
 */
package com.brareno.android.schedule.listitems

import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.repositories.TeamV3DataRepository
import com.brareno.android.core.repositories.meta.MyProfilesRepositoryImpl
import io.realm.Realm

class ScheduleListItemRepository: ScheduleListItemContract.Repository {

    override fun getKnownTeams(): List<Team> {
        return TeamV3DataRepository().loadAllSync()
    }

    override fun getMyProfiles(): List<UserProfile> {
        return MyProfilesRepositoryImpl().getData()
    }

    override fun getEvent(eventId: String): Event? {
        val realm = Realm.getDefaultInstance()

        val event = realm.where(Event::class.java)
            .equalTo("id", eventId)
            .findFirst()

        // Detach the event from Realm before the instance is closed
        return event?.let {
            realm.copyFromRealm(it).also {
                realm.close()
            }
        } ?: run {
            // The not-found path must close the instance as well, or it would stay open.
            realm.close()
            null
        }
    }
}
