/*
 * Result delivered to observers of IntentViewModel after a picker activity returns.
 */
package com.brareno.android.app.team.base

sealed class IntentData
