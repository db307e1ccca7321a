/*
 * Builds the state of a team page from loaded team data and turns user taps and push payloads into
 * intents. processTeamData stores the team, permissions, favorite and chat state. For admins it
 * first works out the roster and schedule CTA flags, and the schedule flag waits on an
 * asynchronous event count. processMenuItems then publishes one TeamPageData through LiveData:
 * either a zero state, or tool tiles with callouts and dialogs. Tool tiles tie together three
 * parallel arrays (labels, keys, icons) by the *_INDEX constants, so init loads them before
 * calling initialize().
 */
package com.brareno.android.app.team

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.brareno.android.app.R
import com.brareno.android.app.account.accountpage.settings.AccountSettingsActivity
import com.brareno.android.app.fcm.FcmAnalyticsUtils
import com.brareno.android.app.independentteams.IndependentTeamsActivity
import com.brareno.android.app.independentteams.IndependentTeamsMediaRepository
import com.brareno.android.app.mainnav.MainActivity
import com.brareno.android.app.messaging.chat.MainChatActivity
import com.brareno.android.app.messaging.chat.TeamChatIntent
import com.brareno.android.app.team.TeamMenuItemHolder.MenuItemPressed
import com.brareno.android.app.team.TeamViewModelData.TeamInfo
import com.brareno.android.app.team.TeamViewModelData.TeamPageData
import com.brareno.android.app.team.TeamViewModelData.TeamToolData
import com.brareno.android.app.team.base.BaseTeamActivity
import com.brareno.android.app.team.base.BaseTeamDetailViewModel
import com.brareno.android.app.team.media.MediaIntent
import com.brareno.android.app.team.media.detail.MediaDetailActivity
import com.brareno.android.app.team.media.detail.MediaDetailIntent
import com.brareno.android.app.team.media.gallery.MediaGalleryActivity
import com.brareno.android.app.team.media.list.MediaListActivity
import com.brareno.android.app.team.messages.list.MessagesListActivity
import com.brareno.android.app.team.news.NewsActivity
import com.brareno.android.app.team.news.detail.NewsDetailActivity
import com.brareno.android.app.team.standings.StandingsActivity
import com.brareno.android.app.team.stats.StatsActivity
import com.brareno.android.core.api.realm.models.v2.NginTeam
import com.brareno.android.core.api.realm.models.v3.getOrgName
import com.brareno.android.core.api.realm.utils.TeamModelUtils
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.core.base.UserFeedback
import com.brareno.android.core.base.ViewModelResource.Success
import com.brareno.android.core.list.ListEvent
import com.brareno.android.core.repositories.MyTeamsRepository
import com.brareno.android.core.utils.managers.ConfigurationManager
import com.brareno.android.core.utils.managers.UserPreferences
import com.brareno.android.schedule.repositories.ScheduleDataRepository
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.url.ExternalUrlUtils
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

class TeamViewModel(
        teamId: String,
        arrivedFromDeepLink: Boolean = false,
        arrivedFromMyTeams: Boolean = false
) : BaseTeamDetailViewModel(teamId, arrivedFromDeepLink, arrivedFromMyTeams, true) {
  /**
   * Set only for Ngin teams; null for every other team.
   */
  private var nginTeam: NginTeam? = null
  private var showRosterCTA: Boolean = false
  private var isNginTeam: Boolean = false
  private var showScheduleCTA: Boolean = false
  /**
   * Starts true and is changed only for Ngin teams, so a team that is not an Ngin team always
   * counts as in season.
   */
  private var isInCurrentSeason: Boolean = true

  private var channelId: String? = null

  /**
   * teamMenuList, teamMenuKeys and teamToolsIcons are read by the same index. The resource arrays
   * must hold at least NEWS_INDEX + 1 entries, or the icon assignments in setupResources go out of
   * bounds.
   */
  private lateinit var teamMenuList: Array<String>
  private lateinit var teamMenuKeys: Array<String>
  private lateinit var teamToolsIcons: IntArray

  private val mediaRepository: IndependentTeamsMediaRepository by inject { parametersOf(teamId) }
  private val scheduleDataRepository: ScheduleDataRepository by inject{ parametersOf(teamId) }
  private val configurationManager: ConfigurationManager by inject()
  private val myTeamsRepository: MyTeamsRepository by inject()

  /**
   * Written only while a media push is handled; it stays 0 unless a stored Ngin team is found.
   */
  private var nginTeamInstanceId: Int = 0
  private var showChatRedDot = false

  /**
   * Carries FAN_DIALOG or GUARDIANS_DIALOG.
   */
  val showDialogLiveEvent = SingleLiveEvent<Int>()

  val showRosterCTALiveEvent: MutableLiveData<Boolean> = SingleLiveEvent()

  val showScheduleCTALiveEvent: MutableLiveData<Boolean> = SingleLiveEvent()

  val showNewTeamBannerLiveEvent: MutableLiveData<Boolean> = SingleLiveEvent()

  /**
   * The resources must be loaded before initialize(), because building the menu reads the label,
   * key and icon arrays.
   */
  init {
    setupResources()
    initialize()
  }

  /**
   * Copies the loaded data into fields first, because processMenuItems and the dialog checks read
   * those fields rather than teamPageData.
   */
  override fun processTeamData(teamPageData: TeamPageMetaRepository.Data) {
    team = teamPageData.teamData.team
    teamMenuItems = teamPageData.teamData.teamMenuItems
    isNginTeam = team.isNginTeam
    if (isNginTeam) {
      nginTeam = teamPageData.teamData.nginTeam
      // A missing season counts as not current, which later leads to the not-in-season zero state.
      isInCurrentSeason = nginTeam?.currentSeason?.isCurrent ?: false
    }
    teamPermissions = teamPageData.teamData.teamPermissions
    // The team counts as favorited when the user's team list holds an entry with this team's id.
    teamFavorited = teamPageData.myTeam.any { myTeam -> myTeam.id == this.teamId }
    showChatRedDot = teamPageData.hasUnreadChats
    channelId = teamPageData.chatChannelId

    if (isTeamAdmin()) {
      // Example: a roster of 0 or 1 members shows the roster CTA, and a roster of 2 hides it.
      showRosterCTA = teamPageData.teamData.rosterMembers.size <= MEMBERS_NUMBER_TO_HIDE_ROSTER_CTA
      // For admins the menu is built inside the event-count callback. processTeamInfo below may
      // therefore run before the menu is published.
      verifyEventsNumber()
    } else {
      processMenuItems()
    }
    processTeamInfo()
    showGuardiansContactNewFeatureIfNeeded()
  }

  private fun verifyEventsNumber() {
    // The count covers events from today's midnight up to one year ahead.
    val maxDay = DateUtils.zonedDateTimeNowMidnight().plusYears(NUMBER_OF_YEARS_TO_SHOW_SCHEDULE_CTA)
    scheduleDataRepository.getEventsCount(maxDay, true)
            .subscribe(
                    { eventsCount ->
                      showScheduleCTA = eventsCount <= EVENTS_NUMBER_TO_HIDE_SCHEDULE_CTA
                      processMenuItems()
                    },
                    { processMenuItems() }
            )
  }

  private fun setupResources() {
    teamMenuList = context.resources.getStringArray(R.array.teamMenuItems)
    teamMenuKeys = context.resources.getStringArray(R.array.teamMenuItemsKey)
    // Any entries past NEWS_INDEX keep icon 0.
    teamToolsIcons = IntArray(teamMenuList.size)
    teamToolsIcons[SCHEDULE_INDEX] = R.drawable.calendar_icon
    teamToolsIcons[ROSTER_INDEX] = R.drawable.roster_icon
    teamToolsIcons[CHAT_INDEX] = R.drawable.chat_icon
    teamToolsIcons[MESSAGES_INDEX] = R.drawable.email_icon
    teamToolsIcons[STANDINGS_INDEX] = R.drawable.podium_icon
    teamToolsIcons[STATS_INDEX] = R.drawable.notes_icon
    teamToolsIcons[PHOTOS_INDEX] = R.drawable.photos_icon
    teamToolsIcons[VIDEOS_INDEX] = R.drawable.videos_icon
    teamToolsIcons[NEWS_INDEX] = R.drawable.news_icon
  }

  /**
   * Picks exactly one of four outcomes. No menu items gives no tools. An EMPTY marker, restricted
   * access or an out-of-season team gives a zero state and returns early. Both CTAs showing gives
   * an empty tool list. Otherwise the matching tools are built.
   */
  private fun processMenuItems() {
    val list = arrayListOf<TeamToolData>()
    val data = TeamPageData(team.name ?: "")

    if (teamMenuItems.isEmpty()) {
      //no menu items, no tools
    } else if (teamMenuItems.size == 1 && teamMenuItems[0].display_name == "EMPTY" ||
            notAdminAndNotOnTeamAndPrivate() || !isInCurrentSeason) {
      // The zero-state path hides the favorite and share buttons and skips callouts, dialogs and
      // CTA events.
      defineZeroState(data)
      defineFavAndShare(data, false, false)
      teamPageDataLiveData.value = Success(data)
      return
    } else if (showScheduleCTA && showRosterCTA) {
      //empty list
    } else {
      buildTeamToolsArray(list)
    }
    data.menuItems = list
    // Favorite and share are shown to admins, or to anyone when the team is not disabled.
    if (teamPermissions.isAdmin() || !team.isDisabled) {
      defineFavAndShare(data, true, true)
      data.starFavorited = teamFavorited
    }
    // Independent teams get callouts and dialogs even when they have no tools.
    if (list.isNotEmpty() || isIndependentTeam()) {
      defineCallouts(data)
      showFanDialogIfFirstTime()
      showFavDialogIfNeeded(data)

    }
    if (list.isNotEmpty() && list.size > 1) {
      // The ids are the *_INDEX constants, so the tiles follow resource order.
      list.sortBy { it.id }
    }
    teamPageDataLiveData.value = Success(data)
    // The new-team banner needs both CTAs showing on an independent team.
    showNewTeamBannerLiveEvent.value = (showRosterCTA && showScheduleCTA && isIndependentTeam())
    showRosterCTALiveEvent.value = showRosterCTA
    showScheduleCTALiveEvent.value = showScheduleCTA
  }

  /**
   * True only for a viewer who is neither admin nor on the team, and only when the team is private
   * or out of season.
   */
  private fun notAdminAndNotOnTeamAndPrivate(): Boolean {
    return !teamPermissions.isAdmin() && !teamPermissions.isOnTeam() && (team.isPrivate || !isInCurrentSeason)
  }

  /**
   * The checks run in priority order. Example: an admin viewing a disabled private team gets the
   * private zero state, because the disabled check applies only to non-admins.
   */
  private fun defineZeroState(teamPageData: TeamPageData) {

    if (!teamPermissions.isAdmin() && team.isDisabled) {
      teamPageData.showDisabledTeamZeroState = true
    } else if (team.isPrivate) {
      teamPageData.showPrivateTeamZeroState = true
    } else if (!isInCurrentSeason) teamPageData.showNotInSeasonZeroState = true else {
      teamPageData.showZeroState = true
    }
  }

  private fun defineFavAndShare(teamPageData: TeamPageData, fav: Boolean, share: Boolean) {
    teamPageData.favoriteStarVisibility = fav
    teamPageData.shareButtonVisibility = share
  }

  /**
   * Each key index is compared with every menu item, case-insensitively. Two items with the same
   * display_name add two tiles. Roster and schedule tiles are skipped while their CTA is shown.
   */
  private fun buildTeamToolsArray(ttArrayList: ArrayList<TeamToolData>) {
    for (i in teamMenuKeys.indices) {
      for (menuItem in teamMenuItems) {
        if (teamMenuKeys[i].equals(menuItem.display_name, ignoreCase = true) &&
                (i != ROSTER_INDEX || !showRosterCTA) && (i != SCHEDULE_INDEX || !showScheduleCTA)) {
          val data = TeamToolData(i, teamMenuList[i], teamToolsIcons[i])
          if (i == CHAT_INDEX) {
            data.hasNewContent = showChatRedDot
          }
          ttArrayList.add(data)
        }
      }
    }
  }

  /**
   * Sets at most one callout. The fan callout takes precedence over the disabled and private ones.
   */
  private fun defineCallouts(teamPageData: TeamPageData) {
    if (teamPermissions.isFan()) {
      teamPageData.showFanCallout = true
    } else if (teamPermissions.isAdmin() && team.isDisabled) {
      teamPageData.showDisabledTeamCallout = true
    } else if (teamPermissions.isAdmin() && team.isPrivate && !isIndependentTeam()) {
      teamPageData.showPrivateTeamCallout = true
    }
  }

  override fun shareTeam() {
    val domainName = context.getString(R.string.team_web_link)
    val dynamicLinkDomain = context.getString(R.string.firebase_dynamic_link_domain)
    val appPackageName = context.packageName
    val appleAppStoreId = context.getString(R.string.ios_appstore_id)
    val bundleIdentifier = context.getString(R.string.ios_bundle_id)

    // A null share URI ends the method without posting any event.
    val link = team.getShareUri(domainName, dynamicLinkDomain, appPackageName, appleAppStoreId, bundleIdentifier,
            "ShareTeamInApp", "319609") ?: return
    // The builder itself is posted, so the observer decides how to build the link from it.
    val builder = FirebaseDynamicLinks.getInstance().createDynamicLink().setLongLink(link)
    SNLog.v(this, "Dynamic link: " + builder.buildDynamicLink().uri)

    shareTeamLiveEvent.value = builder
  }

  /**
   * Only bundles whose "push" extra equals "push" are handled. An article id takes precedence over
   * photo and video ids.
   */
  fun processPushPacket(extras: Bundle) {
    if ("push" != extras.getString("push")) {
      return
    }

    val type = extras.getString("type")
    if (type != null) {
      FcmAnalyticsUtils.postTapNotificationEvent(type)
    }

    val photoId = extras.getString("photo_id")
    val videoId = extras.getString("video_id")
    val articleId = extras.getString("article_id")

    if (!TextUtils.isEmpty(articleId)) {
      // An article id of "-1" opens the news list only.
      if ("-1" == articleId) {
        launchIntentLiveEvent.value = BaseTeamActivity.createTeamPageIntent(context, NewsActivity::class.java, teamId)
      } else {
        val mediaBuilder = MediaIntent.Builder()
        val mediaIntent = mediaBuilder.setTeamIntent(BaseTeamActivity.createTeamPageIntent(context, NewsDetailActivity::class.java, teamId))
                .setMediaId(articleId).build()

        // The news list is stacked under the article detail, so going back from the article
        // reaches the list.
        val intents = arrayOf(BaseTeamActivity.createTeamPageIntent(context, NewsActivity::class.java, teamId), mediaIntent)
        launchIntentsLiveEvent.value = intents
      }
    } else if (photoId != null && photoId.isNotEmpty() || videoId != null && videoId.isNotEmpty()) {
      val mediaBuilder = MediaIntent.Builder()
      // When both photo and video ids are present, the photo id wins.
      if (TextUtils.isEmpty(photoId)) {
        // 2 = video
        mediaBuilder.setMediaType(2).setMediaId(videoId)
      } else {
        // 1 = photo
        mediaBuilder.setMediaType(1).setMediaId(photoId)
      }

      val galleryId = extras.getString("gallery_id")

      // A "-1" media id opens the gallery's media list for the team instance, not a single item.
      if ("-1" == photoId || "-1" == videoId) {
        // The team data has not loaded yet when the push is handled, so the instance id is read
        // from the stored team. It stays 0 for a team that is not stored or not an Ngin team.
        nginTeamInstanceId = myTeamsRepository.findTeamById(teamId)?.takeIf { it.isNginTeam }?.originator_id?.toInt() ?: 0
        mediaBuilder.setTeamIntent(BaseTeamActivity.createTeamPageIntent(context, MediaListActivity::class.java, teamId))
                .setMediaId(galleryId)
                .setObjectTypeTeamInstance()
                .setObjectId(nginTeamInstanceId)
        launchIntentLiveEvent.value = mediaBuilder.build()
      } else {
        // Any other id opens that media item's detail screen with its gallery id.
        mediaBuilder.setTeamIntent(BaseTeamActivity.createTeamPageIntent(context, MediaDetailActivity::class.java, teamId))
        launchIntentLiveEvent.value = MediaDetailIntent.Builder()
                .setMediaIntent(mediaBuilder.build())
                .setGalleryId(galleryId)
                .build()
      }
    }
  }

  private fun processTeamInfo() {
    val teamName = team.name ?: ""
    // Independent teams show their organization name; other teams show the sub-season.
    val orgName: String = if (isIndependentTeam()) team.getOrgName().orEmpty() else team.subSeason
    val logoUrl = team.logo?.image_urls?.thumbnailUrl
    val sportIconName = team.sport ?: ""
    val color = TeamModelUtils.getTeamColor(team.primary_color)

    teamInfo.value = TeamInfo(teamName, orgName, logoUrl, sportIconName, color)
  }

  fun goToAccountSettingsPressed() {
    launchIntentLiveEvent.value = Intent(context, AccountSettingsActivity::class.java)
  }

  fun onContinueAsFanClicked() {
    teamAnalyticsUtils.continueAsFanEvent()
  }

  fun onFanPromptClosed() {
    teamAnalyticsUtils.closeFanPromptEvent()
  }

  fun goToEditScreen() {
    teamAnalyticsUtils.editTeamFABClicked()
    // The edit screen receives the team id and the request code under the extra keys it reads.
    val editTeamIntent = Intent(context, IndependentTeamsActivity::class.java).apply {
      putExtra("intent_activity_request_code", MainActivity.REQUEST_INDEPENDENT_TEAM)
      putExtra("teamId", teamId)
    }
    launchIntentLiveEvent.value = editTeamIntent
  }

  private fun showFanDialogIfFirstTime() {
    // The fan dialog needs a favorited fan team whose permissions allow the modal and that has not
    // shown it before. Without a deep link, the user must also have some favorites. The flag is
    // stored right after posting, so the dialog appears once per team.
    if ((if (arrivedFromDeepLink) teamFavorited else repository.hasFavorites()) && teamFavorited && teamPermissions.isFan()
            && !teamPermissions.disableTeamFanModal && !UserPreferences.getInstance().getHasShownFanModal(teamId)) {
      showDialogLiveEvent.value = FAN_DIALOG
      UserPreferences.getInstance().setHasShownFanModal(teamId)
    }
  }

  private fun showFavDialogIfNeeded(teamPageData: TeamPageData) {
    // needToShowFavDialog is cleared here, so later menu rebuilds do not set the favorites dialog
    // again.
    if (!teamFavorited && needToShowFavDialog) {
      teamPageData.showFavoritesDialog = true
      needToShowFavDialog = false
    }
  }

  fun verifyUpdatesForScheduleAndRoster() {
    // Guarding on teamToolsIcons avoids running before init has loaded the resources. Reloading
    // happens only while a CTA is shown, so the CTAs are checked again after the admin may have
    // added members or events.
    if (this::teamToolsIcons.isInitialized && isTeamAdmin()) {
      if (showScheduleCTA || showRosterCTA) {
        initialize()
      }
    }
  }

  /**
   * Other list events are ignored.
   */
  override fun handleListItemEvent(event: ListEvent) {
    if (event is MenuItemPressed) {
      teamMenuItemSelected(event.data)
    }
  }

  private fun teamMenuItemSelected(teamMenuData: TeamToolData) {
    // The tile id is the tool's index constant, as set in buildTeamToolsArray.
    when (teamMenuData.id) {
      SCHEDULE_INDEX -> goToScheduleScreen(false, false)
      ROSTER_INDEX -> goToRosterScreen(false, false)
      CHAT_INDEX -> {
        // Clears the unread marker locally. A later processTeamData overwrites it with
        // hasUnreadChats.
        showChatRedDot = false
        val chatIntent = TeamChatIntent(BaseTeamActivity.createTeamPageIntent(context, MainChatActivity::class.java, teamId), channelId)
        chatIntent.entryFromTeamPage()
        launchIntentLiveEvent.value = chatIntent
      }
      MESSAGES_INDEX -> {
        launchIntentLiveEvent.value = BaseTeamActivity.createTeamPageIntent(context, MessagesListActivity::class.java, teamId)
        teamAnalyticsUtils.messagesEvent()
      }
      STANDINGS_INDEX -> {
        launchIntentLiveEvent.value = BaseTeamActivity.createTeamPageIntent(context, StandingsActivity::class.java, teamId)
        teamAnalyticsUtils.standingsEvent()
      }
      STATS_INDEX -> {
        launchIntentLiveEvent.value = BaseTeamActivity.createTeamPageIntent(context, StatsActivity::class.java, teamId)
        teamAnalyticsUtils.statsEvent()
      }
      PHOTOS_INDEX -> {
        launchIntentLiveEvent.value = MediaIntent.Builder()
                .setTeamIntent(BaseTeamActivity.createTeamPageIntent(context, MediaGalleryActivity::class.java, teamId))
                .setMediaType(1)
                .build()
        teamAnalyticsUtils.photosEvent()
      }
      VIDEOS_INDEX -> {
        launchIntentLiveEvent.value = MediaIntent.Builder()
                .setTeamIntent(BaseTeamActivity.createTeamPageIntent(context, MediaGalleryActivity::class.java, teamId))
                .setMediaType(2)
                .build()
        teamAnalyticsUtils.videosEvent()
      }
      NEWS_INDEX -> {
        launchIntentLiveEvent.value = BaseTeamActivity.createTeamPageIntent(context, NewsActivity::class.java, teamId)
        teamAnalyticsUtils.newsEvent()
      }
    }
  }

  fun logCtaRosterPressed() {
    teamAnalyticsUtils.pressAddToRosterCTA()
  }

  fun logCtaSchedulePressed() {
    teamAnalyticsUtils.pressAddToScheduleCTA()
  }

  fun uploadTeamImage(imageUri: Uri) {
    teamAnalyticsUtils.teamLogoUpload()
    mediaRepository.uploadTeamLogoPicture(imageUri)
            .subscribe({ /*Nothing to do here*/ }, { uploadError ->
              val message = context.getString(R.string.upload_error)
              userFeedback.value = UserFeedback(message, true)
            })
  }

  private fun showGuardiansContactNewFeatureIfNeeded() {
    // Only team members can see the guardians onboarding, and only until it is dismissed under
    // GUARDIAN_DIALOG_SCREEN_NAME.
    if (!teamPermissions.isOnTeam()) return
    val guardiansOnboardingDismissed = configurationManager.isOnboardingDismissed(GUARDIAN_DIALOG_SCREEN_NAME)
    if (!guardiansOnboardingDismissed) showDialogLiveEvent.value = GUARDIANS_DIALOG
  }

  fun onPrivateTeamCTA() {
    val teamName = team.name
    // The team name is formatted into both the subject and the body of the access-request email.
    ExternalUrlUtils.launchEmailTo(context,
            subject = context.getString(R.string.private_team_request_subject, teamName),
            bodyText = context.getString(R.string.private_team_request_body, teamName))
    teamAnalyticsUtils.requestAccessEvent()
  }

  fun privateFanCalloutClicked() {
    // Follows the same permission rule that showFanDialogIfFirstTime applies, but skips the
    // once-per-team check.
    if (!teamPermissions.disableTeamFanModal) {
      showDialogLiveEvent.value = FAN_DIALOG
    }
  }

  fun getOrgId(): String {
    // Returns an empty string when the team has no organization details.
    return team.org_details?.id?.toString().orEmpty()
  }

  companion object {
    /**
     * The schedule CTA window is one year ahead. The roster CTA shows at 1 member or fewer, and
     * the schedule CTA shows at 0 events or fewer.
     */
    private const val NUMBER_OF_YEARS_TO_SHOW_SCHEDULE_CTA = 1L
    private const val MEMBERS_NUMBER_TO_HIDE_ROSTER_CTA = 1
    private const val EVENTS_NUMBER_TO_HIDE_SCHEDULE_CTA = 0
    /**
     * These indices must match positions in the teamMenuItems and teamMenuItemsKey string arrays.
     */
    private const val SCHEDULE_INDEX = 0
    private const val ROSTER_INDEX = 1
    private const val CHAT_INDEX = 2
    private const val MESSAGES_INDEX = 3
    private const val STANDINGS_INDEX = 4
    private const val STATS_INDEX = 5
    private const val PHOTOS_INDEX = 6
    private const val VIDEOS_INDEX = 7
    private const val NEWS_INDEX = 8
    /**
     * Values posted to showDialogLiveEvent.
     */
    const val FAN_DIALOG = 1
    const val GUARDIANS_DIALOG = 2
    const val GUARDIAN_DIALOG_SCREEN_NAME = "RosterGuardianContactOnboarding"
  }
}
