/*
 * Types the sports list repository as a BaseListDataRepository of Sport, with no members of its
 * own.
 */
package com.brareno.android.core.repositories

import com.brareno.android.core.api.realm.models.v1.Sport

interface SportsRepository: BaseListDataRepository<Sport>
