/*
 * Builds the AnalyticsManager from a list of inputs that use the application context, AppConfig
 * flags and string resources. FBAnalyticsInput and MParticleAnalyticsInput are always added.
 * GAAnalyticsInput is added only for release builds, using property ids from ConfigurationManager.
 */
package com.brareno.android.app.inject

import android.content.Context
import com.brareno.android.app.R
import com.brareno.android.core.api.AppConfig
import com.brareno.android.core.utils.analytics.AnalyticsInput
import com.brareno.android.core.utils.analytics.AnalyticsManager
import com.brareno.android.core.utils.analytics.FBAnalyticsInput
import com.brareno.android.core.utils.analytics.GAAnalyticsInput
import com.brareno.android.core.utils.analytics.MParticleAnalyticsInput
import com.brareno.android.core.utils.managers.ConfigurationManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AnalyticsManagerDefinition : Function2<Scope, DefinitionParameters, AnalyticsManager> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): AnalyticsManager {
    val application: Context = scope.androidApplication()
    val config = scope.get<AppConfig>()
    val mPartKey = application.getString(R.string.mparticle_key)
    val mPartSecret = application.getString(R.string.mparticle_secret)
    // The list is handed to AnalyticsManager in insertion order: [FB, MParticle, GA] for a release
    // build, otherwise [FB, MParticle].
    val inputs = ArrayList<AnalyticsInput>()
    inputs.add(FBAnalyticsInput(application))
    // The key and secret come from string resources, and the debug flag comes from AppConfig
    // rather than from the release flag checked below.
    inputs.add(MParticleAnalyticsInput(application, mPartKey, mPartSecret, config.isDebugBuild))
    // Google Analytics is only reported from release builds
    if (config.isRelease) {
      // ConfigurationManager is resolved only inside this branch, so non-release builds never
      // request it from the scope.
      val googleAnalyticsTracker = scope.get<ConfigurationManager>().googleAnalyticsPropertyIds
      inputs.add(GAAnalyticsInput(application, googleAnalyticsTracker))
    }
    return AnalyticsManager(inputs)
  }
}
