/*
 * Hands the span's URL to the given callback when clicked, instead of URLSpan's default of opening
 * it with an intent.
 */
package com.brareno.android.utils.url

import android.text.style.URLSpan
import android.view.View

class ChromeTabsUrlSpan constructor(val messageWithUrlClicked: (url: String) -> Unit, url: String) : URLSpan(url) {

    override fun onClick(widget: View) {
        messageWithUrlClicked(getURL())
    }
}
