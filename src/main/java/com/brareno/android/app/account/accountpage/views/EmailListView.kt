/*
 * Edits a list of email addresses as one row per address, placed between a fixed first child and a
 * fixed last child of a vertical layout, so address i always sits at child index i + 1. The emails
 * list and the rows must stay in step: setEmails rebuilds both, a tap on the add row appends a
 * blank row only after every current address passes validation, and removeEmail deletes a row and
 * renumbers the rows after it. Typing flows through a per-field text watcher into
 * emailChangeHandler, which writes the text back into emails, hides that row's error and tells the
 * listener.
 */
package com.brareno.android.app.account.accountpage.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.brareno.android.app.R
import com.brareno.android.core.utils.analytics.AnalyticsUtils
import com.brareno.android.utils.views.ViewUtils

class EmailListView : LinearLayout, View.OnClickListener {
    private val drawablePlus: Drawable = ViewUtils.getColoredDrawable(context,
            R.drawable.ic_add_circle_black_24dp,
            ContextCompat.getColor(context, R.color.color_success))
    private val drawableMinus: Drawable = ViewUtils.getColoredDrawable(context,
            R.drawable.ic_remove_circle_black_24dp,
            ContextCompat.getColor(context, R.color.color_alert))
    private var emails = arrayListOf<String>()

    private val inflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    private val analyticsUtils = AnalyticsUtils()

    /**
     * Shared by every row's watcher; position is the index captured when that watcher was
     * registered, so it must equal the row's current index in emails or the wrong entry is
     * overwritten.
     */
    private val emailChangeHandler: (Int, String) -> (Unit) = { position: Int, email: String ->
        emails[position] = email
        listener?.onChangeEmail(position, email)
        showError(position, false)
    }

    var listener: OnListener? = null

    constructor(ctx: Context) : super(ctx) {
        init(ctx)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx)
    }

    fun init(ctx: Context) {
        val inflater: LayoutInflater = ctx.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_email_list, this, true)
        orientation = VERTICAL

        findViewById<FrameLayout>(R.id.llAddEmail).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivAddEmail).setImageDrawable(drawablePlus)
    }

    /**
     * With 5 children (header, three rows, add row), removeViews(1, 3) drops indices 1 to 3 and
     * leaves the two fixed children; the given list is then kept by reference, so later edits and
     * removals change the caller's list object.
     */
    fun setEmails(emails: ArrayList<String>) {
        // Keep the first child (header) and the last child (add row)
        if (childCount > 2) {
            removeViews(1, childCount - 2)
        }

        this.emails = emails

        for ((i, email) in emails.withIndex()) {
            addEmail(i, email)
        }
    }

    /**
     * When isNeedCheckEmail is true no row is added unless all current entries are valid, and
     * validate marks the invalid ones; the caller adds the matching entry to emails itself.
     */
    private fun addEmail(position: Int, email: String, isNeedCheckEmail: Boolean = false): Boolean {
        if (isNeedCheckEmail && !validate()) {
            return false
        }

        val emailItemLayout = inflater.inflate(R.layout.view_email_list_item, this, false) as FrameLayout
        val ivRemoveEmail = emailItemLayout.findViewById<View>(R.id.ivRemoveEmail) as ImageView
        val etEmail = emailItemLayout.findViewById<View>(R.id.etEmail) as EditText

        // The remove click reads the tag at click time rather than the captured position, so it
        // follows the renumbering done in removeEmail.
        ivRemoveEmail.tag = position
        etEmail.tag = position

        ivRemoveEmail.setImageDrawable(drawableMinus)
        etEmail.setText(email)
        // The position is fixed when the watcher is registered; removeEmail replaces it after
        // renumbering.
        etEmail.afterTextChanged(position, emailChangeHandler)
        ivRemoveEmail.setOnClickListener { v ->
            analyticsUtils.sendActionEvent("Press", "Profile Edit", "Delete Email")
            val i = v.tag as Int
            val email = emails[i]
            // A valid address is handed to the listener for confirmation, while an invalid or
            // blank one is removed at once.
            if (isValidEmail(email)) {
                listener?.askToRemoveEmail(i, email)
            } else {
                removeEmail(i)
            }
        }
        addView(emailItemLayout, position + 1)
        return true
    }

    fun removeEmail(position: Int) {
        // Example: removing index 1 of three addresses removes child 2; the row for old index 2
        // moves to child 2 and the loop gives it tag 1 and a new watcher for position 1.
        removeViewAt(position + 1)
        emails.removeAt(position)
        for (i in position until emails.size) {
            val view = getChildAt(i + 1)
            val removeView = view.findViewById<View>(R.id.ivRemoveEmail) as ImageView
            removeView.tag = i
            val etEmail = view.findViewById<View>(R.id.etEmail) as EditText
            etEmail.tag = i
            etEmail.afterTextChanged(i, emailChangeHandler)
        }
        listener?.onRemoveEmail(position)
    }

    override fun onClick(v: View?) {
        analyticsUtils.sendActionEvent("Press", "Profile Edit", "Add Email")
        if (v != null) {
            // The add row is disabled for 100 ms so that a quick second tap cannot add two rows.
            v.isEnabled = false
        }
        // Besides email rows only the header and add row exist, so childCount - 2 equals
        // emails.size; with header, two rows and add row that is 4 - 2 = 2, the next index, and
        // after insertion the new row is the child at childCount - 2.
        if (addEmail(childCount - 2, "", isNeedCheckEmail = true)) {
            emails.add("")
            showKeyboard(getChildAt(childCount - 2).findViewById<View>(R.id.etEmail) as EditText)
        }
        if (v != null) {
            v.postDelayed({ v.isEnabled = true }, 100L)
        }
    }

    /**
     * Checks every entry instead of stopping at the first failure, so all invalid rows show their
     * error; an empty list returns true, and errors are hidden only by emailChangeHandler.
     */
    fun validate(): Boolean {
        var result = true
        for (i in emails.indices) {
            if (!isValidEmail(emails[i])) {
                result = false
                showError(i, true)
            }
        }
        return result
    }

    fun showError(position: Int, visibility: Boolean) {
        getChildAt(position + 1).findViewById<TextView>(R.id.tvError).visibility = if (visibility) View.VISIBLE else View.GONE
    }

    private fun isValidEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    interface OnListener {
        fun onChangeEmail(position: Int, email: String)

        fun onRemoveEmail(position: Int)

        fun askToRemoveEmail(position: Int, email: String)
    }

    /**
     * The watcher is stored as a tag on the field under the R.id.etEmail key so a later call can
     * find and remove it; on the first call that tag is null.
     */
    fun EditText.afterTextChanged(position: Int, function: (Int, String) -> Unit) {
        // A watcher added earlier for this field, with its old position, is removed first.
        removeTextChangedListener(getTag(R.id.etEmail) as TextWatcher?)
        addTextChangedListener(object : TextWatcher {
            // Taken at registration, after addEmail has already set the text, so the initial text
            // does not count as a change.
            var previousText = text.toString()

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val currentText = editable.toString()
                // Only a real change of content calls function.
                if (currentText != previousText) {
                    function(position, currentText)
                }
                previousText = currentText
            }
        }.also { setTag(R.id.etEmail, it) })
    }

    private fun showKeyboard(v: View?) {
        if (v != null) {
            v.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(v, 0)
        }
    }
}
