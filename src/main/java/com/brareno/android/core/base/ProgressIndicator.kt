package com.brareno.android.core.base

import androidx.annotation.StringRes

/**
 * Defines the interface for a wrapper around a view that's easy to show and dismiss
 */
interface ProgressIndicator {
    /**
     * Display the progress view. Optionally display a custom message if necessary.
     * @param message Custom message to display in the progress indicator
     */
    fun showProgressIndicator(message: String? = null, @StringRes messageRes: Int? = null)

    /**
     * Hide the progress view.
     */
    fun hideProgressIndicator()
}
