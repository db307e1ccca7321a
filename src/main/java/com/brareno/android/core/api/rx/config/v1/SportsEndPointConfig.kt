/*
 * Endpoint config for Sport objects at path sports; its init block sets method 0 and v1 API and
 * sports versions.
 */
package com.brareno.android.core.api.rx.config.v1

import com.brareno.android.core.api.realm.models.v1.Sport
import com.brareno.android.core.api.rx.config.EndPointConfig

class SportsEndPointConfig : EndPointConfig<Sport>(Sport::class.java) {

    init {
        setMethod(0)
        setApiVersionV1()
        setSportsVersionV1()
    }

    override fun getPath() = "sports"

}
