/*
 * Defines one callback that receives the URL string of a clicked link.
 */
package com.brareno.android.utils.url

interface ExternalUrlContract {
    fun onLinkClick(url: String)
}
