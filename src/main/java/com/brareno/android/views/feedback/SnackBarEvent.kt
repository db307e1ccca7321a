/*
 * Shows a colored snackbar on the given view for one of three event-series states: in progress,
 * complete or error. Each method reads a string resource, parses it as compact HTML so markup in
 * the text is rendered, and tints the bar with that state's color resource.
 */
package com.brareno.android.views.feedback

import android.text.Spanned
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.android.material.snackbar.Snackbar
import com.brareno.android.views.R

object SnackBarEvent {
    enum class SnackBarEventType {
        COMPLETE, ERROR, IN_PROGRESS
    }

    @JvmStatic
    fun showInProgress(rootView: View) {
        val inProgressMessage: Spanned = HtmlCompat.fromHtml(rootView.context.getString(
            R.string.event_series_updating_toast_text),
            HtmlCompat.FROM_HTML_MODE_COMPACT)

        Snackbar.make(rootView, inProgressMessage, Snackbar.LENGTH_SHORT)
            .setBackgroundTint(ContextCompat.getColor(
                rootView.context, R.color.snackbar_in_progress))
            .show()
    }

    @JvmStatic
    fun showComplete(rootView: View, yearString: CharSequence) {
        // yearString fills the string resource's format argument before the HTML is parsed.
        val completeMessage: Spanned = HtmlCompat.fromHtml(rootView.context.getString(
            R.string.event_series_complete_toast_text, yearString),
            HtmlCompat.FROM_HTML_MODE_COMPACT)

        Snackbar.make(rootView, completeMessage, Snackbar.LENGTH_SHORT)
            .setBackgroundTint(ContextCompat.getColor(
                rootView.context, R.color.snackbar_confirm))
            .show()
    }

    @JvmStatic
    fun showError(rootView: View, yearString: String) {
        val errorMessage: Spanned = HtmlCompat.fromHtml(
            rootView.context.getString(R.string.event_series_error_toast_text, yearString),
            HtmlCompat.FROM_HTML_MODE_COMPACT)

        // The bar is built indefinite, but setDuration then replaces that with ERROR_DURATION
        // milliseconds. It stays about ten seconds unless the user taps OK, whose empty handler
        // just closes the bar.
        Snackbar.make(rootView, errorMessage, Snackbar.LENGTH_INDEFINITE)
            .setBackgroundTint(ContextCompat.getColor(
                rootView.context,
                R.color.snackbar_error
            ))
            .setDuration(ERROR_DURATION)
            .setAction(R.string.ok) {}
            .show()
    }

    val ERROR_DURATION = 10_000
}
