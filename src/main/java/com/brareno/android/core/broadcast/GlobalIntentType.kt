/*
 * Lists the kinds of global broadcast, each sent as a serializable intent extra.
 */
package com.brareno.android.core.broadcast

enum class GlobalIntentType {
	EVENT_SNACKBAR
}
