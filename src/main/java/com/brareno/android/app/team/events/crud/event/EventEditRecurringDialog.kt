/*
 * Asks whether an edit to a recurring event applies to this occurrence only or to it and the
 * following ones, and reports the choice through Listener. show builds the dialog with a custom
 * title from formattedTitle, which bolds and enlarges the heading and, when eventIdChanges is
 * true, appends a note about responding again. The selected index is stored on the object, so it
 * carries over between dialogs and is passed to both buttons.
 */
package com.brareno.android.app.team.events.crud.event

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.brareno.android.app.R

object EventEditRecurringDialog {
    // Last chosen option, kept across dialog instances
    private var sSelectedItem: Int = 0

    fun show(eventIdChanges: Boolean, context: Context, listener: Listener?) {
        val items = arrayOf<CharSequence>(context.getString(R.string.edit_event_recur_this_only),
                context.getString(R.string.edit_event_recur_this_and_following))

        AlertDialog.Builder(context).apply {
            setCustomTitle(formattedTitle(eventIdChanges, context))
            // Index 0 means this event only and 1 means this and following; each tap updates the
            // shared field at once, so the button callbacks see the latest pick.
            setSingleChoiceItems(items, sSelectedItem) { _, which -> sSelectedItem = which }
            // The negative button is chained onto the builder returned here, so both buttons land
            // on the same dialog and both report the current index.
            setPositiveButton(R.string.done) { _, _ -> listener?.onEventEditRecurringDialogYes(sSelectedItem) }
                    .setNegativeButton(R.string.cancel) { _, _ ->
                        listener?.onEventEditRecurringDialogNo(sSelectedItem)
                    }
        }.create().show()
    }

    private fun formattedTitle(eventIdChanges: Boolean, context: Context): TextView {
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            // Margins and padding are raw pixel values, not dp.
            setMargins(140, 160, 80, 20)
        }

        val tv = TextView(context).apply {
            setLayoutParams(layoutParams)
            setPadding(60, 40, 40, 10)
            textSize = 18f
            setTextColor(Color.BLACK)
        }

        val builder = SpannableStringBuilder()
        val boldStyle = StyleSpan(Typeface.BOLD)
        val start = builder.length
        val sizeSpan = RelativeSizeSpan(1.2f)
        val sizeStart = builder.length
        builder.append(context.getString(R.string.edit_event_recur_title))
        // Both spans cover only the title just appended, starting at 0 because the builder was
        // empty; their exclusive end keeps the later RSVP note outside the bold and size styling.
        builder.setSpan(sizeSpan, sizeStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(boldStyle, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        if (eventIdChanges) {
            builder.append("\n\n" + context.getString(R.string.edit_event_recur_rsvp_again))
        }

        tv.text = builder

        return tv
    }

    interface Listener {
        fun onEventEditRecurringDialogYes(selected: Int)
        fun onEventEditRecurringDialogNo(selected: Int)
    }
}
