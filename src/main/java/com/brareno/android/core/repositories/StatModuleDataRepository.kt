/*
 * Loads the stat modules for one sport id, sending the id to the endpoint as a string and matching
 * stored records on ngin_sport_id with the integer value.
 */
package com.brareno.android.core.repositories

import com.brareno.android.core.api.realm.models.v1.StatModule
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v1.StatModulesEndPoint

import io.reactivex.Single
import io.realm.RealmQuery

class StatModuleDataRepository(val sportId: Int) : ListDataRepository<StatModule>(StatModule::class.java) {

    override fun loadFromApi(): Single<List<StatModule>> {
        return RxApi.createArraySingle(StatModulesEndPoint().apply {
            sport_id = sportId.toString()
        })
    }

    /**
     * Marked public so callers outside the class can use this filter.
     */
    public override fun query(): (RealmQuery<StatModule>) -> Unit {
        return {
            it.equalTo("ngin_sport_id", sportId)
        }
    }
}
