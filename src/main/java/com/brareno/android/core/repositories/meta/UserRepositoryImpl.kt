/*
 * Reads the stored user from the default Realm instance.
 */
package com.brareno.android.core.repositories.meta

import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.utils.extensions.findFirst

import io.realm.Realm

class UserRepositoryImpl : UserRepository {

    override fun getUUID(): String? {
        val realm = Realm.getDefaultInstance()
        val user = realm.where(User::class.java).findFirst()
        // The uuid is copied out before close, since a Realm object can't be read once its
        // instance is closed.
        val value = user?.uuid
        realm.close()
        return value
    }

    override fun getCurrentUser(): User? = User().findFirst { }
}
