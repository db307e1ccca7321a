/*
 * Declares a repository over a list of UserProfile that adds removing a persona listenee and
 * resending an invite, each returned as an RxJava Single.
 */
package com.brareno.android.core.repositories.meta

import com.brareno.android.core.api.realm.models.v2.PersonaListener
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.base.BaseRepositoryContract
import io.reactivex.Single

interface MyProfilesRepository : BaseRepositoryContract<List<UserProfile>> {
    // remove the persona listenee
    fun removePersonaListenee(personaListeneeId: Int): Single<Unit>
    fun resendInvite(personaId: Int): Single<PersonaListener>
}
