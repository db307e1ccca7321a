package com.brareno.android.core.api.retrofit

import com.brareno.android.core.api.realm.models.v3.Event
import com.brareno.android.core.api.realm.models.v3.EventNotRealm
import com.brareno.android.core.api.realm.models.v3.EventSeries
import com.brareno.android.core.api.retrofit.models.UpdateScore

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * updateScore and updateEvent send a PUT to the same path and differ only in their body, so the
 * server sees whichever fields that body serializes. Series calls name one event of the series
 * through the event_id query, and show_events goes as an Int. createRecurringEvent posts a plain
 * Event but gets back an EventSeries. updateEventSeries sends an EventNotRealm body instead.
 * Deletes read the "result" field as a String. Every call returns a Single that emits one wrapped
 * result or an error. When RetrofitManager builds these calls, they subscribe on Schedulers.io(),
 * so results arrive off the main thread.
 */
interface RetrofitEventService {

    /**
     * Update a team event score.
     * @param teamId The id of the team to update event score.
     * @param eventId The id of the event to update score.
     * @param score The score and result of an event to add to the server.
     * @return The updated team event.
     */
    @PUT("v3/calendar/team/{teamId}/event/{eventId}")
    fun updateScore(@Path("teamId") teamId: String, @Path("eventId") eventId: String, @Body score: UpdateScore): Single<RetrofitResponse<Event>>

    /**
     * Creates an event.
     * @param teamId The id of the team to create an event.
     * @param event The event to create.
     * @return The created event.
     */
    @POST("v3/calendar/team/{teamId}/event")
    fun createEvent(@Path("teamId") teamId: String, @Body event: Event): Single<RetrofitResponse<Event>>

    /**
     * Updates an event.
     * @param teamId The id of the team.
     * @param eventId The id of the event to update.
     * @param event The event to update.
     * @return The updated event.
     */
    @PUT("v3/calendar/team/{teamId}/event/{eventId}")
    fun updateEvent(@Path("teamId") teamId: String, @Path("eventId") eventId: String, @Body event: Event): Single<RetrofitResponse<Event>>

    /**
     * Creates an recurring event.
     * @param teamId The id of the team to create an event.
     * @param event The recurring event to create.
     * @return The created recurring event.
     */
    @POST("v3/calendar/team/{teamId}/event_series")
    fun createRecurringEvent(@Path("teamId") teamId: String, @Body event: Event): Single<RetrofitResponse<EventSeries>>

    /**
     * Deletes an event.
     * @param teamId The id of the team to delete an event.
     * @param eventId The id of the event to delete.
     * @return The server response.
     */
    @DELETE("v3/calendar/team/{teamId}/event/{eventId}")
    fun deleteEvent(@Path("teamId") teamId: String, @Path("eventId") eventId: String): Single<RetrofitResponse<String>>

    /**
     * Get an event series.
     * @param teamId The id of the team.
     * @param seriesId The series Id to get.
     * @param showEvents The show_events query value.
     * @return The event series.
     */
    @GET("v3/calendar/team/{teamId}/event_series/{seriesId}")
    fun getEventSeries(@Path("teamId") teamId: String, @Path("seriesId") seriesId: String, @Query("show_events") showEvents: Int): Single<RetrofitResponse<EventSeries>>

    /**
     * Updates an event series.
     * @param teamId The id of the team.
     * @param seriesId The series id to update.
     * @param eventId The event id to update.
     * @param showEvents The show_events query value.
     * @param event The recurring event to update.
     * @return The updated recurring event.
     */
    @PUT("v3/calendar/team/{teamId}/event_series/{seriesId}")
    fun updateEventSeries(@Path("teamId") teamId: String, @Path("seriesId") seriesId: String, @Query("event_id") eventId: String, @Query("show_events") showEvents: Int, @Body event: EventNotRealm): Single<RetrofitResponse<EventSeries>>

    /**
     * Deletes an recurring event series.
     * @param teamId The id of the team to delete an event series.
     * @param seriesId The id of the event series to delete.
     * @param eventId The id of an event of the series.
     * @return The server response.
     */
    @DELETE("v3/calendar/team/{teamId}/event_series/{seriesId}")
    fun deleteRecurringEvent(@Path("teamId") teamId: String, @Path("seriesId") seriesId: String, @Query("event_id") eventId: String): Single<RetrofitResponse<String>>
}
