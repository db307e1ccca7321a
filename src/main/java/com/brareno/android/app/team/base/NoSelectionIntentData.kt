/*
 * Singleton emitted whenever a picker activity returns RESULT_CANCELED.
 */
package com.brareno.android.app.team.base

object NoSelectionIntentData: IntentData()
