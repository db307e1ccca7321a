/*
 * Singleton AdViewCache for welcome ads, tagged with its simple class name.
 */
package com.brareno.android.app.launch

import com.brareno.android.app.ads.AdViewCache

object WelcomeAdViewCache : AdViewCache() {
  override var classTag: String = javaClass.simpleName
}
