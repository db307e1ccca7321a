/*
 * Builds per-team FCM topic names from nginId, per-user reminder topics only when a uuid is given,
 * and notification channel ids grouped under teamId. Every name is computed once at construction,
 * and allTeamTopics collects the topics in a fixed order.
 */
package com.brareno.android.app.fcm

class TeamSubscribeTopics(teamId: String, nginId: String, uuid: String? = null) {
    val eventsTopicName = "events~team_id-$nginId"
    val gamesTopicName = "games~team_id-$nginId"
    val newsTopicName = "news~team_id-$nginId"
    val videosTopicName = "videos~team_id-$nginId"
    val photosTopicName = "photos~team_id-$nginId"
    val postsTopicName = "posts~team_id-$nginId"
    /**
     * A null or empty uuid makes this null, which keeps it out of allTeamTopics; the same holds
     * for the invitations topic below.
     */
    val eventAttendeesReminderTopic = if (uuid.isNullOrEmpty()) null else "event_attendee~team_id-$teamId~user_id-$uuid"
    val eventInvitationsReminderTopic = if (uuid.isNullOrEmpty()) null else "event_invitations~team_id-$nginId~user_id-$uuid"

    val notificationChannelGroup = "team_id-$teamId"

    val eventsUpdateNotificationChannelId = "event_updates~$notificationChannelGroup"
    val eventsRemindersNotificationChannelId = "event_reminders~$notificationChannelGroup"
    val mediaNotificationChannelId = "media~$notificationChannelGroup"

    /**
     * Always holds six topics, or eight when uuid is non-empty.
     */
    val allTeamTopics: List<String> = mutableListOf<String>().apply {
        add(eventsTopicName)
        add(gamesTopicName)
        add(newsTopicName)
        add(videosTopicName)
        add(photosTopicName)
        add(postsTopicName)
        eventAttendeesReminderTopic?.let { add(it) }
        eventInvitationsReminderTopic?.let { add(it) }

    }
}
