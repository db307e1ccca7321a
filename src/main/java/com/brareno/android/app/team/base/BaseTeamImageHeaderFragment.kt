/*
 * Base for team fragments with an image header, storing the team data that a BaseTeamContract
 * presenter pushes in through setTeamAttributes and setNginTeamAttributes. Name and colour are
 * kept in protected fields for subclasses. The ngin ids live in private backing fields that the
 * public properties read and write. createTeamIntent turns the current teamId into a TeamIntent.
 */
package com.brareno.android.app.team.base

import com.brareno.android.core.base.BaseAppCompatActivity
import com.brareno.android.core.base.ImageHeaderBaseFragment
import com.brareno.android.core.intent.TeamIntent

abstract class BaseTeamImageHeaderFragment : ImageHeaderBaseFragment(), BaseTeamContract.View {

    protected var teamName = ""
    protected var teamColor = 0
    override var teamId: String
        get() = internalTeamId
        set(value) {
            internalTeamId = value
        }
    override var nginTeamId: Int
        get() = internalNginTeamId
        set(value) {
            internalNginTeamId = value
        }
    override var nginTeamInstanceId: Int
        get() = internalTeamInstanceId
        set(value) {
            internalTeamInstanceId = value
        }

    private var internalTeamId: String = ""
    private var internalNginTeamId: Int = 0
    /**
     * Defaults until a setter runs are an empty team id, ngin id 0 and instance id -1.
     */
    private var internalTeamInstanceId: Int = -1

    override fun setTeamAttributes(teamName: String, teamColor: Int) {
        this.teamName = teamName
        this.teamColor = teamColor
    }

    override fun setNginTeamAttributes(nginTeamId: Int, nginTeamInstanceId: Int) {
        this.internalNginTeamId = nginTeamId
        this.internalTeamInstanceId = nginTeamInstanceId
    }

    override fun createTeamIntent(clazz: Class<out BaseAppCompatActivity>): TeamIntent {
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // this only while the fragment is attached.
        return TeamIntent.Builder()
                .setClass(clazz)
                .setTeamId(teamId)
                .build(requireActivity().applicationContext)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
