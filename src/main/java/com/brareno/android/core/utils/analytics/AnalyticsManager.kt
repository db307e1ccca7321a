/*
 * Fans out each analytics call to every registered input in list order, and logs one line per call
 * naming those inputs. Because it implements AnalyticsInput itself, it can stand wherever a single
 * input is expected. Clearing the user also invalidates the metadata repository's cache, and that
 * repository is fetched from Koin's root scope only on first use. updateLoggedInUserProperties
 * reads the default user profile and pushes date of birth, age and gender through setUserProperty,
 * so they reach all inputs.
 */
package com.brareno.android.core.utils.analytics

import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.repositories.meta.AnalyticsMetaDataRepository
import com.brareno.android.utils.busevents.analytics.UserActionEvent
import com.brareno.android.utils.busevents.analytics.UserScreenViewEvent
import com.brareno.android.utils.extensions.convertDOBtoAge
import com.brareno.android.utils.logging.SNLog
import org.koin.core.KoinComponent

class AnalyticsManager(private val inputs: List<AnalyticsInput>) : AnalyticsInput, KoinComponent {

    override val name = "Manager"

    /**
     * Built once in the constructor. For example, inputs named "A" and "B" give "A, B".
     */
    private val inputsAsString: String = inputs.joinToString(", "){ it.name }

    companion object {
        private val TAG: String = AnalyticsManager::class.java.simpleName
    }

    /**
     * Lazy, so Koin is not queried until clearUser first runs.
     */
    private val analyticsRepository: AnalyticsMetaDataRepository by lazy {
        getKoin().rootScope.get()
    }

    override fun setupUser(uuid: String?, email: String?) {
        SNLog.v(TAG, "setupUser($uuid, $email) -> $inputsAsString")
        inputs.forEach { it.setupUser(uuid, email) }
    }

    override fun clearUser() {
        SNLog.v(TAG, "clearing user -> $inputsAsString")
        inputs.forEach { it.clearUser() }
        // Runs after every input has cleared its user.
        analyticsRepository.invalidateCache()
    }

    override fun screenViewVisible(screenViewEvent: UserScreenViewEvent) {
        SNLog.v(TAG, "sending screen view ${screenViewEvent.screenData.screenName} -> $inputsAsString")
        inputs.forEach { it.screenViewVisible(screenViewEvent) }
    }

    override fun sendEvent(event: UserActionEvent) {
        // An event whose category is null is dropped without being logged or forwarded.
        if (event.actionData.category != null && event.actionData.category != null) {
            SNLog.v(TAG, "sending event: $event -> $inputsAsString")
            inputs.forEach { it.sendEvent(event) }
        }
    }

    fun updateLoggedInUserProperties(){
        val userProfile = UserProfile.defaultUserProfile

        userProfile?.date_of_birth?.let { dob ->
            val age = dob.convertDOBtoAge() ?: 0
            setUserProperty("dob", dob)
            setUserProperty("age", age)
        }
        // Gender is sent on its own, so a profile with a gender but no date of birth still sets
        // gender. A null profile sets nothing.
        userProfile?.gender?.let { setUserProperty("gender", it) }
    }

    override fun setUserProperty(property: String, value: Any) {
        SNLog.v(TAG, "setting user $property to $value -> $inputsAsString")
        inputs.forEach { it.setUserProperty(property, value) }
    }

}
