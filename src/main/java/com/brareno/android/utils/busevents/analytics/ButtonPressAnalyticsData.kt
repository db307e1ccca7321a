package com.brareno.android.utils.busevents.analytics

/**
 * Action is always "Press" and category "Button"; only the label varies.
 */
class ButtonPressAnalyticsData(label: String? = null) //label could be the button's text
    : ActionAnalyticsData(ACTION_PRESS, CATEGORY_BUTTON, label)
