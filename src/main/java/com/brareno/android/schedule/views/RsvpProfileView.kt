/*
 * Shows a person's profile image with a small RSVP badge over it. The constructors inflate the
 * layout into this frame and bind both child views. setViewData then fills in the image and the
 * name and picks the badge. The three badge drawables are loaded lazily, only when a matching
 * status is first shown.
 */
package com.brareno.android.schedule.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.brareno.android.core.api.realm.utils.PersonUtils
import com.brareno.android.schedule.R
import com.brareno.android.views.bezelimageview.BezelImageView
import com.brareno.android.views.userprofileview.UserProfileImage

import androidx.appcompat.content.res.AppCompatResources

class RsvpProfileView : FrameLayout {

    private lateinit var mProfileImage: UserProfileImage
    private lateinit var mRsvpImage: BezelImageView

    /**
     * Holds the full name from the last setViewData call, and stays null before the first one.
     */
    var name: String? = null
        private set

    private val mIconYes: Drawable? by lazy {
        AppCompatResources.getDrawable(context, R.drawable.ic_check_circle)
    }
    private val mIconNo: Drawable? by lazy {
        AppCompatResources.getDrawable(context, R.drawable.ic_times_circle)
    }
    private val mIconMaybe: Drawable? by lazy {
        AppCompatResources.getDrawable(context, R.drawable.ic_question_circle)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    /**
     * Inflating with attachToRoot true makes the layout a child of this view, so the lookups find
     * both children. This must run before setViewData, whose fields are lateinit.
     */
    private fun init(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.view_rsvp_profile_head, this, true)

        mProfileImage = view.findViewById(R.id.upiUserMember)
        mRsvpImage = view.findViewById(R.id.biv_rsvp_icon)
    }

    fun setViewData(iconUrl: String?, firstName: String?, lastName: String?, rsvpStatus: Int) {
        name = PersonUtils.getFullName(firstName, lastName)

        mProfileImage.setProfileData(iconUrl, firstName, lastName)

        // The badge is made visible first because an earlier call may have hidden it. Status 1
        // shows yes, 2 shows no and 3 shows maybe; any other value, such as 0, hides the badge.
        mRsvpImage.visibility = View.VISIBLE

        if (rsvpStatus == 1) {
            mRsvpImage.setImageDrawable(mIconYes)
        } else if (rsvpStatus == 2) {
            mRsvpImage.setImageDrawable(mIconNo)
        } else if (rsvpStatus == 3) {
            mRsvpImage.setImageDrawable(mIconMaybe)
        } else {
            mRsvpImage.visibility = View.GONE
        }
    }
}
