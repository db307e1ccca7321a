/*
 * Declares a keyless store type whose single value is a MyTeam list.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.realm.models.v3.MyTeam
import com.brareno.android.core.repositories.base.NoKeySimpleStore

interface MyTeamsDataStore : NoKeySimpleStore<List<MyTeam>>
