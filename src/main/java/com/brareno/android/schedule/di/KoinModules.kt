/*
 * Registers the schedule feature's repositories and view models with Koin. Each definition builds
 * a new object whenever one is requested. Definitions that take a nullable team id must be given
 * it as an injection parameter.
 */
package com.brareno.android.schedule.di

import com.brareno.android.schedule.listitems.ScheduleListItemContract
import com.brareno.android.schedule.listitems.ScheduleListItemRepository
import com.brareno.android.schedule.repositories.RsvpRepository
import com.brareno.android.schedule.repositories.RsvpRepositoryImpl
import com.brareno.android.schedule.repositories.ScheduleDataRepository
import com.brareno.android.schedule.repositories.ScheduleDataRepositoryImpl
import com.brareno.android.schedule.repositories.ScheduleRepository
import com.brareno.android.schedule.repositories.ScheduleRepositoryImpl
import com.brareno.android.schedule.ui.ScheduleViewModel
import com.brareno.android.schedule.ui.teameventcards.TeamEventsViewModel
import com.brareno.android.schedule.ui.teameventcards.UpcomingEventsRepository
import com.brareno.android.schedule.ui.teameventcards.UpcomingEventsRepositoryImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val koinScheduleModule =
    module {
        // The destructured parameter means callers must pass a team id, possibly null, through
        // parametersOf.
        factory<ScheduleDataRepository> { (teamId: String?) -> ScheduleDataRepositoryImpl(teamId) }
        factory<ScheduleRepository> { (teamId: String?) -> ScheduleRepositoryImpl(teamId) }
        // Takes no parameters.
        factory<RsvpRepository> { RsvpRepositoryImpl() }
        factory<ScheduleListItemContract.Repository> { ScheduleListItemRepository() }
        // A null team id is turned into an empty string here.
        factory<UpcomingEventsRepository> { (teamId: String?) ->
            UpcomingEventsRepositoryImpl(teamId.orEmpty())
        }

        // Koin keeps a created view model in its owner's store, so the team id passed first stays
        // for that owner.
        viewModel { (teamId: String?) -> ScheduleViewModel(teamId) }
        viewModel { (teamId: String?) -> TeamEventsViewModel(teamId) }
    }
