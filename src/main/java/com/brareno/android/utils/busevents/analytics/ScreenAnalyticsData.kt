/*
 * Screen name plus the activity's class names, read once at construction; a null activity leaves
 * both null.
 */
package com.brareno.android.utils.busevents.analytics

import android.app.Activity

class ScreenAnalyticsData(activity: Activity?, val screenName: String) {
    val className: String? = activity?.javaClass?.name
    val localClassName: String? = activity?.localClassName
}
