/*
 * Team search at "teams/search" with optional public search fields. All of them are null by
 * default except primary, which defaults to true.
 */
package com.brareno.android.core.api.rx.config.v3

import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.rx.config.EndPointConfigV3

class TeamSearchEndPointConfig : EndPointConfigV3<Team>(Team::class.java) {

    override fun getPath(): String = "teams/search"

    /**
     * The *_w fields, originator_systems and q are public JVM fields left null until a caller sets
     * them.
     */
    @JvmField
    var team_name_w: String? = null
    @JvmField
    var org_name_w: String? = null
    @JvmField
    var prog_prim_w: String? = null
    @JvmField
    var prog_sec_w: String? = null
    @JvmField
    var my_team_w: String? = null
    @JvmField
    var my_org_w: String? = null
    @JvmField
    var and_w: String? = null
    @JvmField
    var primary = true
    @JvmField
    var originator_systems: String? = null
    @JvmField
    var q: String? = null
}
