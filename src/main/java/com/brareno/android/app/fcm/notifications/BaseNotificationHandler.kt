/*
 * Turns a push payload for a team into a system notification. processNotification hops to the main
 * thread and calls the subclass's loadData. checkAndDisplayNotification then filters the payload
 * and, if it passes, builds a notification with a back-stack pending intent and grouped or single
 * content. Glide loads the team logo asynchronously, and once it finishes the notification and a
 * group summary are posted. Subclasses customise this through loadData and the open hooks, while
 * the payload and the large icon computed at construction are shared by every step.
 */
package com.brareno.android.app.fcm.notifications

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.service.notification.StatusBarNotification
import android.text.TextUtils

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.RemoteMessage
import com.brareno.android.app.R
import com.brareno.android.app.fcm.ApprovablePayload
import com.brareno.android.app.fcm.FcmAnalyticsUtils
import com.brareno.android.app.fcm.FcmManager
import com.brareno.android.app.fcm.FcmPayload
import com.brareno.android.app.fcm.payloads.MediaFcmPayload
import com.brareno.android.app.team.TeamActivity
import com.brareno.android.core.api.Api
import com.brareno.android.core.api.realm.models.v2.User
import com.brareno.android.core.repositories.MyTeamsRepository
import com.brareno.android.core.repositories.stores.PermissionsDataStore
import com.brareno.android.core.utils.managers.ConfigurationManager
import com.brareno.android.core.utils.managers.UserPreferences
import com.brareno.android.utils.bitmaps.BitmapUtility
import com.brareno.android.utils.drawable.ColorUtils
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.views.team.TSTeamLogoUtils

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Abstract base for payload-specific handlers. A subclass must supply loadData and may override
 * isNotificationImmutable, setNotificationContentByGroup, allowActionsForGroup and
 * editNotificationBuilder to change flags, content and actions.
 */
abstract class BaseNotificationHandler(protected var context: Context, protected var fcmPayload: FcmPayload) : KoinComponent {

    var userPreferences: UserPreferences = UserPreferences.getInstance()
    private val fcmManager: FcmManager by inject()
    private val configurationManager: ConfigurationManager by inject()
    private val myTeamsRepository: MyTeamsRepository by inject()
    private val permissionsDataStore: PermissionsDataStore by inject()
    /**
     * Only read on API 31 and above, where it chooses FLAG_IMMUTABLE when true and FLAG_MUTABLE
     * when false.
     */
    open val isNotificationImmutable = true
    /**
     * Computed once in init from imageBitmap, so it is null when the payload has no teamId. It is
     * the large icon used until Glide delivers a logo, and also when loading fails.
     */
    private val bigIcon: Bitmap?
    private val notificationManager: NotificationManagerCompat

    /**
     * Thumbnail URL of the payload's team, or an empty string when the repository has no such
     * team. Reading it with a null teamId throws through the !! operator.
     */
    val imageUrl: String
        get() = getTeamLogo(fcmPayload.teamId!!)

    /**
     * Guards teamId so that construction with a team-less payload yields null instead of throwing.
     */
    val imageBitmap: Bitmap?
        get() = if (fcmPayload.teamId != null) getTeamPlaceholderLogo(fcmPayload.teamId!!) else null

    abstract fun loadData()

    /**
     * Runs during construction, so the team repository is queried for the placeholder bitmap
     * before any subclass code executes.
     */
    init {
        this.bigIcon = imageBitmap
        notificationManager = NotificationManagerCompat.from(context)
    }

    /**
     * Posting to the main looper means loadData runs later on the main thread, not before this
     * method returns.
     */
    fun processNotification() {
        Handler(Looper.getMainLooper()).post { this.processBrareNoNotification() }
    }

    private fun processBrareNoNotification() {
        SNLog.v(TAG, "processBrareNoNotification")
        loadData()
    }

    /**
     * Checks run in this order and the first failure returns silently: global push setting
     * (ignored for chat handlers), empty body or title, unapproved message for a non-admin, media
     * created by the current user, then duplicate.
     */
    fun checkAndDisplayNotification() {
        if (this !is ChatNotificationHandler && !configurationManager.isPushNotificationsEnabled) {
            SNLog.v(TAG, "Push Notification is disabled")
            return
        }
        if (!TextUtils.isEmpty(fcmPayload.body) && !TextUtils.isEmpty(fcmPayload.title)) {
            // Any IApprovable handler must carry an ApprovablePayload, otherwise this cast throws
            // ClassCastException.
            if (this is IApprovable &&
                    !(fcmPayload as ApprovablePayload).isApproved && !isTeamAdmin) {
                SNLog.v(TAG, "Don't show unapproved messages for non admin")
                return
            }

            if (fcmPayload is MediaFcmPayload) {
                if (isCurrentUserCreatedMessage) {
                    SNLog.v(TAG, "Message was created by current user")
                    return
                }
            }
            // Runs before setNotificationContentByGroup increments the group count, so a rejected
            // duplicate does not change the count.
            if (GroupedNotificationHelper.getInstance().isDuplicateNotification(fcmPayload)) {
                SNLog.v(TAG, "Duplicate notification. Will not reshow")
                return
            }
            displayCyneLioNotification()

        } else {
            SNLog.v(TAG, "Message has empty body or title")
        }
    }
    /**
     * Valid only for a MediaFcmPayload because of the cast; it is read only inside the type check
     * above.
     */
    private val isCurrentUserCreatedMessage: Boolean
        get() = User.userId == (fcmPayload as MediaFcmPayload).creatorId

    fun displayCyneLioNotification() {
        createNotification(createPendingIntent())
    }

    /**
     * The back stack puts TeamActivity's parent chain under the payload's own intent, so Back from
     * the opened screen returns through TeamActivity's parents. Using notificationId as the
     * request code gives each notification its own PendingIntent.
     */
    private fun createPendingIntent(): PendingIntent {
        val intent = fcmPayload.createStartActivityIntent(context)
        val mStackBuilder = TaskStackBuilder.create(context)
        mStackBuilder.addParentStack(TeamActivity::class.java)
        mStackBuilder.addNextIntent(intent)
        return mStackBuilder.getPendingIntent(fcmPayload.notificationId, pendingIntentFlags)!!
    }

    /**
     * Example: on API 31 with isNotificationImmutable true this yields FLAG_UPDATE_CURRENT or
     * FLAG_IMMUTABLE, while on API 30 it yields FLAG_UPDATE_CURRENT alone.
     */
    private val pendingIntentFlags: Int
        get() {
            var flags = PendingIntent.FLAG_UPDATE_CURRENT
            flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                flags or (if (isNotificationImmutable)
                    PendingIntent.FLAG_IMMUTABLE
                else
                    PendingIntent.FLAG_MUTABLE)
            else
                flags
            return flags
        }

    private fun createNotification(defaultPendingIntent: PendingIntent) {
        var pendingIntent = defaultPendingIntent
        // Throws if teamId is null. An unknown team gives an empty name, so the app name is used
        // as the subtext instead.
        val teamName = getTeamName(fcmPayload.teamId!!)
        val subText = if (TextUtils.isEmpty(teamName))
            context.getString(R.string.brareno_app_name)
        else
            teamName
        val channelId = fcmManager.getPushChannelId(fcmPayload)
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(bigIcon)
                .setSubText(subText)
                .setContentIntent(pendingIntent)
                .setGroup(fcmPayload.groupName)

        // When the content is grouped, the payload is marked grouped and the intent is rebuilt
        // afterwards, so the tap target is created from the updated payload.
        val isGroupedContent = setNotificationContentByGroup(notificationBuilder)
        if (isGroupedContent) {
            fcmPayload.setGrouped()
            pendingIntent = createPendingIntent()
        }
        // A single notification always allows actions. A grouped one allows them only when the
        // subclass opts in.
        val allowActions = !isGroupedContent || allowActionsForGroup()

        // The Glide callbacks run later, so they capture these final copies. Both the success and
        // failure callbacks post the notification. If building the request throws, the catch posts
        // it immediately with bigIcon.
        try {
            val finalPendingIntent = pendingIntent
            val finalAllowActions = allowActions
            Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .apply(RequestOptions()
                            .placeholder(BitmapDrawable(context.resources, imageBitmap)))
                    .into(object : SimpleTarget<Bitmap>(250, 250) {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            notificationBuilder.setLargeIcon(resource)
                            displayNotifications(notificationBuilder, finalPendingIntent, finalAllowActions)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            notificationBuilder.setLargeIcon(bigIcon)
                            displayNotifications(notificationBuilder, finalPendingIntent, finalAllowActions)
                        }
                    })
        } catch (exception: Exception) {
            notificationBuilder.setLargeIcon(bigIcon)
            displayNotifications(notificationBuilder, pendingIntent, allowActions)
        }
    }

    /**
     * The helper counts notifications per notificationId and resourceId. On a count of 1 the title
     * and body are shown and the default sound is set, returning false. Example: a third message
     * for the same resource gives a count of 3, so the helper's grouped text becomes the title,
     * the content text is cleared, no sound is set and true is returned. The big-text style
     * carries the body in both cases.
     */
    open fun setNotificationContentByGroup(notificationBuilder: NotificationCompat.Builder): Boolean {
        val groupedNotificationCount = GroupedNotificationHelper.getInstance().incrementSetGroupedNotificationCount(fcmPayload.notificationId, fcmPayload.resourceId)
        val textStyle = NotificationCompat.BigTextStyle()
        textStyle.bigText(fcmPayload.body)
        textStyle.setSummaryText(fcmPayload.title)
        notificationBuilder.setStyle(textStyle)
        return if (groupedNotificationCount > 1) {
            notificationBuilder.setContentTitle(GroupedNotificationHelper.getInstance().getGroupedContentText(context, groupedNotificationCount, fcmPayload))
                    .setContentText(null)
            true
        } else {
            notificationBuilder.setContentTitle(fcmPayload.title)
                    .setContentText(fcmPayload.body)
            setDefaultSound(notificationBuilder)
            false
        }
    }

    fun setDefaultSound(notificationBuilder: NotificationCompat.Builder) {
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
    }

    /**
     * editNotificationBuilder is skipped when actions are not allowed, and then the unedited
     * builder is shown. The notification is posted before the summary, so the summary's scan of
     * active notifications already sees it.
     */
    private fun displayNotifications(notificationBuilder: NotificationCompat.Builder, pendingIntent: PendingIntent, allowActions: Boolean) {
        var editedNotificationBuilder: NotificationCompat.Builder? = null
        if (allowActions) {
            editedNotificationBuilder = editNotificationBuilder(notificationBuilder)
        }
        if (editedNotificationBuilder == null) {
            editedNotificationBuilder = notificationBuilder
        }
        displayNotification(context, editedNotificationBuilder.build(), fcmPayload.notificationId)
        sendStackNotification(pendingIntent)
        FcmAnalyticsUtils.postDisplayedEvent(fcmPayload)
    }

    // Posts a group summary listing the titles of this group's active notifications
    private fun sendStackNotification(pendingIntent: PendingIntent) {
        // Summaries are skipped on API 23 and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            return
        }
        val list = ArrayList<StatusBarNotification>()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val activeNotifications = manager.activeNotifications
        for (statusBarNotification in activeNotifications) {
            // Collects active notifications in this payload's group, leaving out any whose id is
            // STACK_NOTIFY_ID.
            if (fcmPayload.groupName == statusBarNotification.notification.group
                    && statusBarNotification.id != BaseNotificationHandler.STACK_NOTIFY_ID) {
                list.add(statusBarNotification)
            }
        }
        // A group with zero or one matching notification gets no summary.
        if (list.size <= 1) {
            return
        }
        val style = NotificationCompat.InboxStyle()
        for (statusBarNotification in list) {
            val title = statusBarNotification.notification.extras.get(Notification.EXTRA_TITLE) as String?
            if (title != null) {
                style.addLine(title)
            }
        }
        val teamName = getTeamName(fcmPayload.teamId!!)
        style.setSummaryText(teamName)
        val notificationBuilder = NotificationCompat.Builder(context, fcmManager.getPushChannelId(fcmPayload))
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentText(teamName)
                .setStyle(style)
                .setContentIntent(pendingIntent)
                .setGroup(fcmPayload.groupName)
                .setGroupSummary(true)
        val stackNotificationBuilder = editStackNotificationBuilder(notificationBuilder)
        // The summary is posted under the payload's stackNotificationId, so each new summary for
        // that id replaces the previous one.
        notificationManager.notify(fcmPayload.stackNotificationId, stackNotificationBuilder.build())
    }

    private fun getTeamName(teamId: String): String {
        val teamNameUsed = myTeamsRepository.getFromTeamId(teamId)?.name
        return teamNameUsed ?: ""
    }

    private fun getTeamLogo(teamId: String): String {
        val teamLogoUrl = myTeamsRepository.getFromTeamId(teamId)?.teamThumbnail
        return teamLogoUrl ?: ""
    }

    private fun getTeamPlaceholderLogo(teamId: String): Bitmap? {
        // Starts from the launcher icon. When the team is known, that icon is replaced by its
        // sport placeholder tinted with the team colour, and a null sport throws through the !!
        // operator.
        var bitmap:Bitmap? = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
        val team = myTeamsRepository.getFromTeamId(teamId)
        if (team != null) {
            val placeHolderDrawable =
                TSTeamLogoUtils.getTeamPlaceholderDrawable(context, team.sport!!)!!
            ColorUtils.setDrawableTintColor(placeHolderDrawable, team.teamColor)
            bitmap = BitmapUtility.getBitmapFromDrawable(placeHolderDrawable)
        }
        return bitmap
    }

    /**
     * The permissions store answers first. If it gives null for an isNginTeam team,
     * originator_permissions.admin is used. Example: store null, isNginTeam true and
     * originator_permissions null gives false. An unknown team also gives false.
     */
    val isTeamAdmin: Boolean
        get() {
            var isAdmin: Boolean? = false
            val team = myTeamsRepository.getFromTeamId(fcmPayload.teamId!!)
            if (team != null) {
                isAdmin = permissionsDataStore.getAndRun(
                    PermissionsDataStore.Key(
                    team,
                    null)
                ) {
                    it?.admin
                }
                if (isAdmin == null && team.isNginTeam) {
                    isAdmin = if (team.originator_permissions != null) {
                        team.originator_permissions!!.admin
                    } else {
                        false
                    }
                }
            }
            return isAdmin == true
        }

    /**
     * Hook that lets a subclass keep actions on grouped notifications; by default they are
     * dropped.
     */
    open fun allowActionsForGroup(): Boolean {
        return false
    }

    /**
     * Hook for adding actions or other changes to the per-message notification; by default the
     * builder is returned unchanged.
     */
    open fun editNotificationBuilder(builder: NotificationCompat.Builder): NotificationCompat.Builder {
        return builder
    }

    /**
     * Hook applied to the group summary before it is posted; it returns the builder unchanged.
     */
    fun editStackNotificationBuilder(builder: NotificationCompat.Builder): NotificationCompat.Builder {
        return builder
    }

    val isSignedIn: Boolean
        get() = Api.getInstance().isAuthenticated

    /**
     * Enqueues one-time work that only runs once a network connection is available; inputData is
     * attached only when it is non-null.
     */
    fun startWorker(workerClass: Class<out Worker>, inputData: Data?) {
        val builder: OneTimeWorkRequest.Builder = OneTimeWorkRequest.Builder(workerClass)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        if (inputData != null) {
            builder.setInputData(inputData)
        }
        WorkManager.getInstance(context).enqueue(builder.build())
    }

    companion object {
        private val TAG: String = BaseNotificationHandler::class.java.simpleName
        private const val STACK_NOTIFY_ID = 123

        /**
         * Delegates to the payload and logs an error when the payload has no handler for its type.
         */
        @JvmStatic
        fun getNotificationHandler(context: Context, payload: FcmPayload, message: RemoteMessage? = null): BaseNotificationHandler? {
            val handler = payload.getNotificationHandler(context, message)
            if (handler == null) {
                SNLog.e(TAG, "getNotificationHandler(). MessageType.UNDEFINED. return null")
            }
            return handler
        }

        /**
         * A null context or notification throws through the !! operators. Notifying again with the
         * same id replaces the earlier notification.
         */
        @JvmStatic
        fun displayNotification(context: Context?, notification: Notification?, notificationId: Int) {
            val notificationManagerCompat = NotificationManagerCompat.from(context!!)
            notificationManagerCompat.notify(notificationId, notification!!)
            SNLog.v(TAG, "creating push with notification id = $notificationId")
        }

        @JvmStatic
        fun removeNotification(context: Context?, notificationId: Int) {
            SNLog.v(TAG, "removeNotification id = $notificationId")
            NotificationManagerCompat.from(context!!).cancel(notificationId)
        }
    }
}
