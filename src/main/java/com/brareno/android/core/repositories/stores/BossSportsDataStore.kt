/*
 * Declares a keyless store contract that holds the full list of boss sports.
 */
package com.brareno.android.core.repositories.stores

import com.brareno.android.core.api.realm.models.v3.BossSport
import com.brareno.android.core.repositories.base.NoKeySimpleStore

interface BossSportsDataStore : NoKeySimpleStore<List<BossSport>>
