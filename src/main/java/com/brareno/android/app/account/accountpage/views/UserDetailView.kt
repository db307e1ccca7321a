/*
 * Shows the first phone number and up to two email addresses, with a toggle that lists further
 * addresses. setUserData keeps the data and wires the toggle only when there are more than two
 * addresses; onClick then flips showingMore and rebuilds the secondary email rows from that stored
 * data, so it needs setUserData to have run first.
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

class UserDetailView : LinearLayout, View.OnClickListener {
    private var userDetailData: ProfileData? = null
    private var showingMore = false

    constructor(ctx: Context) : super(ctx) {
        init(ctx)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx)
    }

    fun init(ctx: Context) {
        val inflater: LayoutInflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_user_detail, this, true)
        orientation = VERTICAL
    }

    fun setUserData(data: ProfileData) {
        userDetailData = data

        // Fields are left unchanged when a list is empty, so text from an earlier call stays.
        if (data.phoneNumber.isNotEmpty()) findViewById<TextView>(R.id.tvMobilePhone).text = data.phoneNumber[0]

        if (data.emailAddress.isNotEmpty()) {
            findViewById<TextView>(R.id.tvPrimaryEmail).text = data.emailAddress[0]
            if (data.emailAddress.size > 1) findViewById<TextView>(R.id.tvSecondaryEmail).text = data.emailAddress[1]
            // The show-more container is only ever made visible here, never hidden again.
            if (data.emailAddress.size > 2) {
                findViewById<LinearLayout>(R.id.llShowMoreContainer).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvShowMore).setOnClickListener(this)
            }
        }
    }

    override fun onClick(v: View?) {
        showingMore = !showingMore

        // The label switches to the show-less string while expanded and back to show-more when
        // collapsed.
        val displayString = if (showingMore) R.string.user_account_show_less else R.string.user_account_show_more
        findViewById<TextView>(R.id.tvShowMore).text = context.getString(displayString)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val llSecondaryEmails = findViewById<LinearLayout>(R.id.llSecondaryEmails)

        // Example with four addresses: expanding appends rows for indices 2 and 3 after whatever
        // rows already exist, while collapsing clears the container and adds back only the row for
        // index 1.
        if (showingMore) {
            for (i in 2 until userDetailData!!.emailAddress.size) {
                val row = inflater.inflate(R.layout.row_account_email, this, false) as TextView
                row.text = userDetailData!!.emailAddress[i]
                llSecondaryEmails.addView(row)
            }
        } else {
            llSecondaryEmails.removeAllViews()
            if (userDetailData!!.emailAddress.size > 1) {
                val row = inflater.inflate(R.layout.row_account_email, this, false) as TextView
                row.text = userDetailData!!.emailAddress[1]
                llSecondaryEmails.addView(row)
            }
        }
    }
}
