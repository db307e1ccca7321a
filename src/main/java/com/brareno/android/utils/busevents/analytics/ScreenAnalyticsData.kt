package com.brareno.android.utils.busevents.analytics

import android.app.Activity

class ScreenAnalyticsData(activity: Activity?, val screenName: String) {
    /**
     * Holds javaClass.name, the package-qualified name; null without an activity.
     */
    val classSimpleName: String? = activity?.javaClass?.name
    val classFullName: String? = activity?.localClassName
}
