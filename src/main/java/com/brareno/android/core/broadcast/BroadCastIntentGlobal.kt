/*
 * Builds and reads app-wide broadcast intents. The companion creates snackbar-event intents tagged
 * with one shared action and a set of extras, and supplies a filter that matches that action.
 * Wrapping a received intent reads those extras back into fields, and the predicates classify the
 * event by comparing the stored type string with enum names.
 */
package com.brareno.android.core.broadcast

import android.content.Intent
import android.content.IntentFilter
import com.brareno.android.views.feedback.SnackBarEvent

class BroadCastIntentGlobal(val intent: Intent) {

	companion object {
		private const val ACTION_FILTER_GLOBAL = "com.brareno.android.GLOBAL"
		private const val INTENT_TYPE = "intent_type"
		private const val DATA = "data"
		private const val DATA_TYPE = "data_type"
		private const val TASK_ID = "task_id"

		fun getIntentFilter(): IntentFilter {
			val filter = IntentFilter()
			filter.addAction(ACTION_FILTER_GLOBAL)
			return filter
		}

		fun getSnackBarEventIntent(eventType: SnackBarEvent.SnackBarEventType, taskId: String? = null, stringDate: String? = null): Intent {
			val intent = Intent()
			intent.putExtra(INTENT_TYPE, GlobalIntentType.EVENT_SNACKBAR)
			intent.putExtra(DATA_TYPE, eventType.toString())
			// A null date or task id is stored as an empty string, so readers of these extras
			// never get null.
			intent.putExtra(DATA, stringDate ?: "")
			intent.putExtra(TASK_ID, taskId ?: "")
			intent.action = ACTION_FILTER_GLOBAL
			return intent
		}
	}

	/**
	 * The cast throws if this extra is missing or holds another type, so only intents built by the
	 * companion should be wrapped.
	 */
	val intentType: GlobalIntentType = intent.getSerializableExtra(INTENT_TYPE) as GlobalIntentType
	val dataType: String
	val data: String
	/**
	 * Stays empty unless the intent is a snackbar event.
	 */
	var taskId = ""

	init {
		when(intentType) {
			GlobalIntentType.EVENT_SNACKBAR -> {
				dataType = intent.getStringExtra(DATA_TYPE) ?: ""
				data = intent.getStringExtra(DATA) ?: ""
				taskId = intent.getStringExtra(TASK_ID) ?: ""
			}
			else -> {
				dataType = ""
				data = ""
			}
		}
	}

	fun isSnackBarEvent() = intentType == GlobalIntentType.EVENT_SNACKBAR

	fun isSuccessSnackBarEvent() = isSnackBarEvent() && dataType == SnackBarEvent.SnackBarEventType.COMPLETE.name

	fun isErrorSnackBarEvent() = isSnackBarEvent() && dataType == SnackBarEvent.SnackBarEventType.ERROR.name
}
