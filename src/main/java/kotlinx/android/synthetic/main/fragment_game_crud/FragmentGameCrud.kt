/*
 * Typed lookups into the game create and edit fragment's views. Each property is a Fragment
 * extension that calls requireView().findViewById with its own id on every read, so nothing is
 * stored. A loop that reads the same property searches the tree each time. The lookups throw while
 * the fragment has no view.
 */
package kotlinx.android.synthetic.main.fragment_game_crud

import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.brareno.android.app.R
import com.brareno.android.app.team.events.crud.game.views.TeamBagView
import com.brareno.android.views.bezelimageview.BezelImageView
import com.brareno.android.views.textview.HintTextView
import com.google.android.material.button.MaterialButton
import info.hoang8f.android.segmented.SegmentedGroup

// Generated: the accessors that kotlin-android-extensions would write for layout/fragment_game_crud.xml,
// for the ids its importing files use.
val Fragment.affiliatedGameDetailsLayout: ConstraintLayout get() = requireView().findViewById(R.id.affiliatedGameDetailsLayout)
/**
 * The cast to BezelImageView comes from the declared type through findViewById's type parameter.
 * If the layout holds another class under this id, the read throws ClassCastException.
 */
val Fragment.bivOrgLogo: BezelImageView get() = requireView().findViewById(R.id.bivOrgLogo)
val Fragment.btnDelete: MaterialButton get() = requireView().findViewById(R.id.btnDelete)
val Fragment.clMainGameFields: ConstraintLayout get() = requireView().findViewById(R.id.clMainGameFields)
val Fragment.htvDurationTime: HintTextView get() = requireView().findViewById(R.id.htvDurationTime)
val Fragment.htvGameSelectOpponent: HintTextView get() = requireView().findViewById(R.id.htvGameSelectOpponent)
val Fragment.ivLockIcon: ImageView get() = requireView().findViewById(R.id.ivLockIcon)
val Fragment.llGameDetailsHeader: LinearLayoutCompat get() = requireView().findViewById(R.id.llGameDetailsHeader)
/**
 * A property with this same name and id is declared in the fragment_locked_game package. Which one
 * a caller gets depends only on its import, and either one searches the calling fragment's view.
 */
val Fragment.sgHomeAway: SegmentedGroup get() = requireView().findViewById(R.id.sgHomeAway)
val Fragment.spGameStatus: Spinner get() = requireView().findViewById(R.id.spGameStatus)
val Fragment.swEventTbd: SwitchCompat get() = requireView().findViewById(R.id.swEventTbd)
/**
 * The seven tvAGD properties each look up a separate id, so filling them in turn means seven
 * separate searches of the view tree.
 */
val Fragment.tvAGDDate: TextView get() = requireView().findViewById(R.id.tvAGDDate)
val Fragment.tvAGDEventLocation: TextView get() = requireView().findViewById(R.id.tvAGDEventLocation)
val Fragment.tvAGDEventTitle: TextView get() = requireView().findViewById(R.id.tvAGDEventTitle)
val Fragment.tvAGDLocationAddress: TextView get() = requireView().findViewById(R.id.tvAGDLocationAddress)
val Fragment.tvAGDLocationDetails: TextView get() = requireView().findViewById(R.id.tvAGDLocationDetails)
val Fragment.tvAGDLocationTBD: TextView get() = requireView().findViewById(R.id.tvAGDLocationTBD)
val Fragment.tvAGDTime: TextView get() = requireView().findViewById(R.id.tvAGDTime)
val Fragment.tvEventStartDate: TextView get() = requireView().findViewById(R.id.tvEventStartDate)
val Fragment.tvEventStartTime: TextView get() = requireView().findViewById(R.id.tvEventStartTime)
val Fragment.tvEventTimezone: TextView get() = requireView().findViewById(R.id.tvEventTimezone)
val Fragment.tvNotifyTeamHelp: TextView get() = requireView().findViewById(R.id.tvNotifyTeamHelp)
val Fragment.tvScheduledBy: TextView get() = requireView().findViewById(R.id.tvScheduledBy)
val Fragment.tvStatusHint: TextView get() = requireView().findViewById(R.id.tvStatusHint)
/**
 * Typed as plain View, so only View members are reachable without a cast. The lookup is the same
 * as for the typed properties.
 */
val Fragment.vAffGameDetailsDivider: View get() = requireView().findViewById(R.id.vAffGameDetailsDivider)
val Fragment.vDurationTimeDivider: View get() = requireView().findViewById(R.id.vDurationTimeDivider)
val Fragment.vGameStatusDivider: View get() = requireView().findViewById(R.id.vGameStatusDivider)
/**
 * viewTeamBag is also declared under the same name and id for fragment_locked_game. The import
 * picks the declaration, and the view found is whatever the calling fragment's tree holds under
 * this id.
 */
val Fragment.viewTeamBag: TeamBagView get() = requireView().findViewById(R.id.viewTeamBag)
