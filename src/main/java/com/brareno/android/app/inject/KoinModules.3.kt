package com.brareno.android.app.inject

import android.content.Context
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module

private const val DEVICE_PREFERENCES = "DevicePreferences"

val koinApplicationModule: Module = module {
    // App Needs
    single(definition = ConfigurationManagerDefinition)
    single(definition = AppConfigDefinition)
    // One app-wide preferences file, opened in private mode so other apps cannot read it. As a
    // single, every injection gets the same SharedPreferences instance.
    single {
        androidApplication().getSharedPreferences(DEVICE_PREFERENCES, Context.MODE_PRIVATE)
    }

    single(definition = SessionManagerDefinition)
    single(definition = RetrofitManagerDefinition)
    // Factories give a new repository on every lookup. Most of these read per-call parameters,
    // such as a team id, so they cannot be shared.
    factory(definition = NewsRepositoryDefinition)
    factory(definition = IndependentTeamsCrudRepositoryDefinition)
    single(definition = UserRepositoryDefinition)
    single(definition = FcmPersistManagerDefinition)
    single(definition = FcmFirebaseDefinition)
    single(definition = FcmSubscribeHandlerDefinition)
    single(definition = FcmChatChannelManagerDefinition)
    single(definition = FcmChannelHelperDefinition)
    single(definition = FcmManagerDefinition)
    factory(definition = EventDetailsRepositoryDefinition)
    factory(definition = AdsEnabledRepositoryDefinition)
    factory(definition = MediaListRepositoryDefinition)
    factory(definition = GameStatsMetaRepositoryDefinition)
    factory(definition = GamePlaysMetaRepositoryDefinition)
}

val viewModelModule: Module = module {
}
