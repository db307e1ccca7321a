package com.brareno.android.app.mainnav

import android.content.Intent
import android.text.TextUtils
import com.brareno.android.app.fcm.FcmAnalyticsUtils
import com.brareno.android.app.messaging.chat.MainChatActivity
import com.brareno.android.app.messaging.chat.TeamChatIntent
import com.brareno.android.app.messaging.repositories.UserUnreadRepository
import com.brareno.android.app.rating.PlayStoreRatingManager
import com.brareno.android.app.team.base.BaseTeamActivity
import com.brareno.android.core.api.AppConfig
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v2.ReleaseNotesEndPoint
import com.brareno.android.core.base.BasePresenterContract
import com.brareno.android.core.intent.TeamIntent
import com.brareno.android.core.utils.managers.ConfigurationManager
import com.brareno.android.core.utils.managers.UserPreferences
import com.brareno.android.utils.BusProvider
import com.brareno.android.utils.busevents.NewSessionEvent
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.logging.SNLog
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.autoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import org.threeten.bp.temporal.ChronoUnit
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Presenter of MainActivity. MainActivity calls onStart, onStop and onDestroy itself, so this is
 * not a lifecycle observer. While started it keeps the Chats tab's unread dot in step with the
 * user's unread chats; it also shows the release notes once after an update and routes the chat
 * pushes that open MainActivity.
 */
class MainPresenter(view: MainActivityContract.View, private val scopeProvider: ScopeProvider) :
    BasePresenterContract, KoinComponent {

    private val weakView = WeakReference(view)
    private val userUnreadRepository: UserUnreadRepository by inject()
    private val appConfig: AppConfig by inject()
    private val configurationManager: ConfigurationManager by inject()
    private var unreadDisposable: Disposable? = null
    private var releaseNotesRequested = false

    override fun onStart() {
        // Each day the app is used counts as one session towards the rate-us prompt; the rating
        // manager registers on the bus when it is first made.
        PlayStoreRatingManager.getInstance()
        BusProvider.getInstance().post(NewSessionEvent(DateUtils.now().truncatedTo(ChronoUnit.DAYS)))
        unreadDisposable?.dispose()
        unreadDisposable = userUnreadRepository.getData()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ unread -> weakView.get()?.showChatsUnread(unread.hasUnread()) },
                { SNLog.w(TAG, "Error listening for unread chats: $it") })
    }

    override fun onStop() {
        unreadDisposable?.dispose()
        unreadDisposable = null
    }

    override fun onDestroy() {
        onStop()
        weakView.clear()
    }

    /**
     * On the first launch after install only the version is recorded. After an update (the stored
     * version differs from this one) the notes of the versions in between are fetched and shown
     * once; the version is recorded when they arrive, so a failed request is tried again on the
     * next start.
     */
    fun getReleaseNotes() {
        val prefs = UserPreferences.getInstance()
        val currentVersion = appConfig.versionName
        if (!prefs.appWasLaunchedBefore()) {
            prefs.setAppWasLaunched()
            prefs.setLoggedAppVersion(currentVersion)
            return
        }
        val previousVersion = prefs.loggedAppVersion
        if (releaseNotesRequested || TextUtils.isEmpty(previousVersion) || previousVersion == currentVersion) {
            return
        }
        releaseNotesRequested = true
        val endPoint = ReleaseNotesEndPoint(configurationManager.internalAppName, currentVersion, previousVersion)
        endPoint.doNotStoreModel()
        RxApi.createResultListSingle(endPoint)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribe({ response ->
                releaseNotesRequested = false
                prefs.setLoggedAppVersion(currentVersion)
                val notes = response.result.mapNotNull { it.note }.filter { it.isNotBlank() }
                if (notes.isNotEmpty()) {
                    weakView.get()?.showReleaseNotes(notes.joinToString("<br><br>"))
                }
            }, {
                releaseNotesRequested = false
                SNLog.w(TAG, "Error getting release notes: $it")
            })
    }

    /**
     * Handles a notification tap that opened MainActivity. Only chat messages target it: their
     * channel opens in the team chat.
     */
    fun processPushPacket(intent: Intent) {
        intent.getStringExtra("type")?.let { FcmAnalyticsUtils.postTapNotificationEvent(it) }
        val channelId = TeamChatIntent.getChannelId(intent)
        val teamId = TeamIntent.getTeamId(intent)
        if (channelId.isEmpty() || teamId.isNullOrEmpty()) {
            SNLog.w(TAG, "Push without a chat channel or team, nothing to open")
            return
        }
        val view = weakView.get() ?: return
        val teamIntent = BaseTeamActivity.createTeamPageIntent(view.activityContext, MainChatActivity::class.java, teamId)
        view.launchActivity(TeamChatIntent(teamIntent, channelId).entryFromPush())
    }

    companion object {
        private val TAG = MainPresenter::class.java.simpleName
    }
}
