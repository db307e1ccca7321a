/*
 * Hosts the user profile navigation graph and passes the profile id from the launching intent to
 * the graph as arguments.
 */
package com.brareno.android.app.account.accountpage.profile

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.navigation.findNavController

import com.brareno.android.app.R
import com.brareno.android.app.team.base.IntentMVVMActivity

import org.koin.core.KoinComponent

class UserProfileActivity : IntentMVVMActivity(), KoinComponent {

    companion object {
        const val PROFILE_ID = "profile_id"
    }

    private val navHostId: Int = R.id.navHostFragment
    override fun getNavHostId(): Int = navHostId

    var profileId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile)

        // If the extra is missing, the id is 0.
        profileId = intent.getIntExtra(PROFILE_ID, 0)

        val args = bundleOf(PROFILE_ID to profileId)

        // setContentView above has to run first, because the nav host is found by this id. Passing
        // args here makes PROFILE_ID available to the graph's start destination.
        findNavController(R.id.navHostFragment).setGraph(R.navigation.user_profile, args)
    }

}
