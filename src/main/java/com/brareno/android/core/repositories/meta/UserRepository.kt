/*
 * Contract for reading the stored user's uuid and user record.
 */
package com.brareno.android.core.repositories.meta

import com.brareno.android.core.api.realm.models.v2.User

interface UserRepository {
    fun getUUID(): String?

    fun getCurrentUser() : User?
}
