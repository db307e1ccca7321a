/*
 * Typed lookups into a guardian list item. Each property extends LayoutContainer and searches from
 * its containerView on every read, so a holder reads from its own row view only. The `!!` throws
 * NullPointerException when containerView is null. A lookup does no caching, so each read repeats
 * the search inside the row.
 */
package kotlinx.android.synthetic.main.layout_guardian_item

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.brareno.android.app.R
import com.brareno.android.views.userprofileview.UserProfileImage
import kotlinx.android.extensions.LayoutContainer

// Generated: the accessors that kotlin-android-extensions would write for layout/layout_guardian_item.xml,
// for the ids its importing files use.
val LayoutContainer.cbCheck: CheckBox get() = containerView!!.findViewById(R.id.cbCheck)
/**
 * A ConstraintLayout Group: its visibility applies to the views it references. Toggling it shows
 * or hides them together without touching each view.
 */
val LayoutContainer.groupPhoneEmail: Group get() = containerView!!.findViewById(R.id.groupPhoneEmail)
val LayoutContainer.ivEmailIcon: ImageView get() = containerView!!.findViewById(R.id.ivEmailIcon)
val LayoutContainer.ivPhoneIcon: ImageView get() = containerView!!.findViewById(R.id.ivPhoneIcon)
val LayoutContainer.leftSpacer: View get() = containerView!!.findViewById(R.id.leftSpacer)
/**
 * The ProgressBar and tvResend are separate ids in the same row. Switching which one is shown is
 * left to the caller, not to these lookups.
 */
val LayoutContainer.pbResendProgress: ProgressBar get() = containerView!!.findViewById(R.id.pbResendProgress)
val LayoutContainer.tvEmailAddress: TextView get() = containerView!!.findViewById(R.id.tvEmailAddress)
val LayoutContainer.tvFullName: TextView get() = containerView!!.findViewById(R.id.tvFullName)
val LayoutContainer.tvPhoneNumber: TextView get() = containerView!!.findViewById(R.id.tvPhoneNumber)
val LayoutContainer.tvResend: TextView get() = containerView!!.findViewById(R.id.tvResend)
val LayoutContainer.tvStatus: TextView get() = containerView!!.findViewById(R.id.tvStatus)
val LayoutContainer.upiGuardian: UserProfileImage get() = containerView!!.findViewById(R.id.upiGuardian)
