/*
 * Forwards show and hide calls from a fragment to its host activity, but only when that activity
 * is a BaseAppCompatActivity.
 */
package com.brareno.android.core.base

import androidx.fragment.app.Fragment

class ActivityProgressIndicator(val fragment: Fragment): ProgressIndicator {

    /**
     * Looked up on each access, so calls do nothing while the fragment has no such activity.
     */
    private val baseActivity get() = fragment.activity as? BaseAppCompatActivity

    override fun showProgressIndicator(message: String?, messageId: Int?) {
        baseActivity?.apply {
            // A message string wins over messageId; with neither, the default indicator shows.
            when {
                message != null -> showProgressIndicator(message)
                messageId != null -> showProgressIndicator(messageId)
                else -> showProgressIndicator()
            }
        }
    }

    override fun hideProgressIndicator() {
        baseActivity?.hideProgressIndicator()
    }
}
