/*
 * Shows a profile's date of birth, gender, phone numbers and non-empty email addresses in a
 * read-only vertical layout. setProfileData may be called again for new data: the email section is
 * first cut back to its first TextView and then filled one TextView per non-empty address, and the
 * second phone row is shown or hidden anew each time. A missing date of birth, gender or first
 * phone number shows the default string from resources.
 */
package com.brareno.android.app.account.accountpage.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.brareno.android.app.R
import com.brareno.android.app.account.accountpage.ProfileData
import com.brareno.android.utils.strings.StringUtils

class ProfileDetailView : LinearLayout {

    private lateinit var defaultValue: String

    constructor(ctx: Context) : super(ctx) {
        init(ctx)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx)
    }

    fun init(ctx: Context) {
        val inflater: LayoutInflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_profile_detail, this, true)
        orientation = VERTICAL
        // Set here because both constructors call init, so the lateinit value exists before
        // setProfileData reads it.
        defaultValue = ctx.getString(R.string.default_value_string)
    }

    fun setProfileData(data: ProfileData) {
        findViewById<TextView>(R.id.tvDob).text = StringUtils.orDefault(data.dateOfBirth, defaultValue)
        findViewById<TextView>(R.id.tvGender).text = StringUtils.orDefault(data.gender, defaultValue)

        setPhoneView(data)
        setEmailView(data)
    }

    /**
     * Example: addresses ["a", "", "b"] put "a" into child 0 and move slot to 1, skip "", and for
     * "b" childCount 1 equals slot 1, so a row is inflated and child 1 shows "b".
     */
    private fun setEmailView(data: ProfileData) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val llEmails = findViewById<LinearLayout>(R.id.llEmails)
        if (llEmails.childCount > 1) {
            llEmails.removeViews(1, llEmails.childCount - 1)
        }
        var emailTxtViewElement: TextView = llEmails.getChildAt(0) as TextView
        // Cleared so a profile without any non-empty address leaves no text from an earlier call.
        emailTxtViewElement.text = ""
        val emailCount = data.emailAddress.size
        var slot = 0
        for (i in 0 until emailCount) {
            val email = data.emailAddress[i]
            if (email.isNotEmpty()) {
                // A row is inflated only when child index slot does not exist yet; empty addresses
                // are skipped.
                if (llEmails.childCount == slot) llEmails.addView(inflater.inflate(R.layout.view_profile_detail_email_row, null, false))
                emailTxtViewElement = llEmails.getChildAt(slot) as TextView
                emailTxtViewElement.text = email
                slot++
            }
        }
    }

    private fun setPhoneView(data: ProfileData) {
        // At most the first two numbers are shown; the second row and its title are hidden when
        // that number is absent or empty.
        findViewById<TextView>(R.id.tvPhoneNumber).text = if (data.phoneNumber.isEmpty()) defaultValue else data.phoneNumber[0]
        val phoneNumber2 = if (data.phoneNumber.size > 1) data.phoneNumber[1] else ""
        if (phoneNumber2.isEmpty()) {
            findViewById<TextView>(R.id.tvPhoneNumber2Title).visibility = View.GONE
            findViewById<TextView>(R.id.tvPhoneNumber2).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvPhoneNumber2Title).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvPhoneNumber2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvPhoneNumber2).text = phoneNumber2
        }
    }
}
