/*
 * Runs the roster member detail screen. registerObservers loads the member, stats, team metadata,
 * viewer permissions and user profiles from the repository, stores them in lateinit fields, and
 * turns them into a flat list of section headers and rows that is published through
 * rosterDataLiveData. Row holders send list events to handleListItemEvent, which starts actions
 * such as resending invites, editing the invite email, opening phone or email apps and toggling
 * admin rights. Each action subscribes to a repository call and reports back through live data.
 * Those fields are set only in the load's success callback, so list events, FAB actions,
 * emailUpdated, removeRosterMember and uploadProfileImage all need a successful load to have run
 * first.
 */
package com.brareno.android.app.team.roster.detail

import android.content.Context
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.brareno.android.app.R
import com.brareno.android.app.account.accountpage.ProfilePictureMediaRepository
import com.brareno.android.app.guardians.GuardiansListData
import com.brareno.android.app.guardians.GuardiansListItemHolder
import com.brareno.android.app.team.roster.RosterAnalytics
import com.brareno.android.app.team.roster.detail.model.AdminListItemHolder
import com.brareno.android.app.team.roster.detail.model.PendingRosterMemberItemHolder
import com.brareno.android.app.team.roster.detail.model.StatsTableItem
import com.brareno.android.core.api.realm.models.local.TeamPermissions
import com.brareno.android.core.api.realm.models.v2.NginTeam
import com.brareno.android.core.api.realm.models.v2.ResultModel
import com.brareno.android.core.api.realm.models.v2.RosterGuardian
import com.brareno.android.core.api.realm.models.v2.RosteringPersona
import com.brareno.android.core.api.realm.models.v2.UserProfile
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.api.realm.models.v3.TeamInvite
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.core.base.UserFeedback
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.core.domain.RosterMemberModel
import com.brareno.android.core.domain.toRosterPersona
import com.brareno.android.core.list.AttributeViewItem
import com.brareno.android.core.list.ListEvent
import com.brareno.android.core.list.ListItem
import com.brareno.android.core.list.SectionHeaderItem
import com.brareno.android.utils.format.Format
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.utils.strings.orDefault
import com.brareno.android.utils.url.ExternalUrlUtils
import com.brareno.android.views.floatingactionbutton.FabData
import com.brareno.android.views.floatingactionbutton.FabMenuItem
import com.brareno.android.views.scrollingtablelayout.TableDataRow
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONException
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

/**
 * The three constructor values go to the repository through Koin parameters. seasonId, which
 * defaults to 0, is also forwarded unchanged to the roster edit navigation, and memberId names the
 * member for removal, invite email edits and photo uploads.
 */
class RosterDetailViewModel(
    private val teamId: String,
    private val seasonId: Int = 0,
    private val memberId: String
) : BaseViewModel() {

    private val context: Context by inject()
    /**
     * Koin builds this repository with teamId, seasonId and memberId in that order, so it is
     * scoped to this one member of this team and season.
     */
    private val repository: RosterDetailMetaRepository by inject { parametersOf(teamId, seasonId, memberId) }
    private val mediaRepository: ProfilePictureMediaRepository by inject()

    val rosterDataLiveData = MutableLiveData<ViewModelResource<ViewData>>()
    val launchEditEmailLiveData = SingleLiveEvent<Pair<String, String>>()
    val showRemoveDialogLiveData = SingleLiveEvent<Pair<String, String>>()
    val updatingAdminPermission = MutableLiveData<ViewModelResource<Boolean>>()

    /**
     * Read only by userIsAGuardian, which matches these profile ids against guardian ids to decide
     * whether pending guardians are shown to a non-admin viewer.
     */
    private var userProfiles: List<UserProfile> = mutableListOf()

    private lateinit var rosterMember: RosterMemberModel
    private lateinit var statsData: StatsData
    private var nginTeam: NginTeam? = null
    private lateinit var team: Team
    /**
     * These initializers run at construction and read the injected context, so the Koin context
     * must be resolvable when the view model is created. defaultValue is used both as placeholder
     * text and as the value compared against to pick the empty link color.
     */
    private val defaultValue = context.getString(R.string.default_value_string)
    private val linkEmptyColor = ContextCompat.getColor(context, R.color.color_content)
    private val linkColor = ContextCompat.getColor(context, R.color.colorAccent)

    private lateinit var teamPermissions: TeamPermissions

    private val rosterAnalytics = RosterAnalytics(teamId, "Roster Detail Page")

    /**
     * Holds listItemId values of guardians whose invite resend is still running.
     * populateGuardiansList reads it to set showInviteProgress whenever the list is rebuilt.
     */
    private val resendProgressSet = mutableSetOf<String>()

    /**
     * This disposes any earlier subscriptions and replaces the container before loading, because
     * RxJava disposes anything added to an already disposed CompositeDisposable right away.
     * Calling this again also cancels in-flight admin, invite and removal requests.
     */
    fun registerObservers() {
        rosterDataLiveData.value = ViewModelResource.Loading(context.getString(R.string.loading))
        onClearedDisposable.dispose()
        onClearedDisposable = CompositeDisposable()
        onClearedDisposable.add(repository.load(true).subscribe(
            { data ->
                rosterMember = data.rosterMember
                statsData = data.statsData
                nginTeam = data.teamMetaData.nginTeam
                team = data.teamMetaData.team
                teamPermissions = data.teamMetaData.teamPermissions
                userProfiles = data.userProfiles
                val rosterItems = createRosterItems()
                rosterDataLiveData.value = ViewModelResource.Success(
                    ViewData(
                        member = rosterMember,
                        memberItems = rosterItems,
                        displayChoosePhoto = teamPermissions.admin
                    )
                )
                // The FAB menu is built only on the first successful load. Later reloads keep the
                // first menu even if permissions or canInviteGuardian have changed.
                if (fabLiveData.value == null) {
                    fabLiveData.value = setupFab()
                }
            },
            {
                // On failure no field is assigned. After an earlier success the previous member
                // data stays in memory; on a first failure the lateinit fields remain
                // uninitialized.
                rosterDataLiveData.value = ViewModelResource.Failure("Error loading player")
                SNLog.d(RosterDetailViewModel::class.java.simpleName, "Error getting roster player from repo")
            }
        ))
    }

    /**
     * This delegates to the base class's onCleared. Because registerObservers recreates
     * onClearedDisposable itself, re-registering afterwards starts with a fresh container.
     */
    fun unRegisterObservers() {
        onCleared()
    }

    /**
     * Any event type not matched here is silently ignored, since the when has no else branch.
     */
    override fun handleListItemEvent(event: ListEvent) {
        when(event) {
            is PendingRosterMemberItemHolder.ResendInviteListEvent -> resendInviteClicked()
            is PendingRosterMemberItemHolder.EditEmailListEvent -> editEmailClicked()
            is GuardiansListItemHolder.PhoneClickedListEvent -> phoneClicked(event.guardiansListData)
            is GuardiansListItemHolder.EmailClickedListEvent -> emailClicked(event.guardiansListData)
            is GuardiansListItemHolder.ResendPendingGuardianListEvent -> resendGuardianInvite(event.guardiansListData)
            is AdminListItemHolder.SwitchAdmin -> modifyAdminPermissions(event.enable)
        }
    }

    /**
     * The switch's new state picks the direction. Both paths update rosterMember.isAdmin
     * optimistically and undo it if the request fails.
     */
    private fun modifyAdminPermissions(isAdmin: Boolean) {
        SNLog.d(TAG, "Modifying admin permissions to $isAdmin")
        if (isAdmin) {
            giveAdminPermissionsToPersona()
        } else {
            removeAdminPermissionsFromPersona()
        }
    }

    /**
     * isAdmin is cleared before toRosterPersona so the persona sent to the server already carries
     * the new value. If the request fails, the flag is set back to true. rosterDataLiveData is not
     * re-emitted; only updatingAdminPermission reports the outcome.
     */
    private fun removeAdminPermissionsFromPersona() {
        updatingAdminPermission.value = ViewModelResource.Loading(context.getString(R.string.loading))
        rosterMember.isAdmin = false
        onClearedDisposable.add(
            repository.updateTeamPermission(rosterMember.toRosterPersona())
                .subscribe(
                    {
                        SNLog.d(TAG, "Admin Permission was removed successfully")
                        updatingAdminPermission.value = ViewModelResource.Success(true)
                    },
                    {
                        SNLog.e(TAG, "Error removing Admin Permission")
                        rosterMember.isAdmin = true
                        updatingAdminPermission.value = ViewModelResource.Failure(context.getString(R.string.roster_error_updating_team_manager))
                    }
                )
        )
    }

    /**
     * This mirrors the removal path: it sets isAdmin to true before building the persona, and on
     * error it sets the flag back to false and posts the shared error string.
     */
    private fun giveAdminPermissionsToPersona() {
        updatingAdminPermission.value = ViewModelResource.Loading(context.getString(R.string.loading))
        rosterMember.isAdmin = true
        onClearedDisposable.add(
            repository.updateTeamPermission(rosterMember.toRosterPersona())
                .subscribe(
                    {
                        SNLog.d(TAG, "Admin Permission was assigned successfully")
                        updatingAdminPermission.value = ViewModelResource.Success(true)
                    },
                    {
                        SNLog.e(TAG, "Error assigning Admin Permission")
                        rosterMember.isAdmin = false
                        updatingAdminPermission.value =
                                ViewModelResource.Failure(context.getString(R.string.roster_error_updating_team_manager))
                    }
                )
        )
    }

    /**
     * The local URI is stored as a temporary thumbnail while the upload runs. doFinally clears it
     * after either success or error. team must already be loaded, and a null org_details passes a
     * null organisation id on to the upload.
     */
    fun uploadProfileImage(imageUri: Uri) {
        repository.updateTempThumbnail(imageUri.toString())
        mediaRepository.uploadRosterMemberProfilePicture(memberId, imageUri, team.org_details?.id)
            .doFinally { repository.updateTempThumbnail(null) }
            .subscribe(
                { SNLog.d(TAG, "Thumbnail updated successfully") },
                { userFeedback.value = UserFeedback(context.getString(R.string.upload_error), true) }
            )
    }

    /**
     * Inside run, value refers to progressIndicatorLiveData.value. Both callbacks turn the
     * indicator off. Only success fires finishLiveEvent, while failure keeps the screen open and
     * shows an error.
     */
    fun removeRosterMember() {
        progressIndicatorLiveData.run {
            value = true to context.getString(R.string.removing_roster_member, rosterMember.firstName)
            onClearedDisposable.add(
                repository.removeRosterMember(memberId, rosterMember.originatorId)
                    .subscribe({
                        value = false to null
                        userFeedback.value = UserFeedback(
                            context.getString(R.string.removed_roster_member, rosterMember.firstName)
                        )
                        finishLiveEvent.value = true
                    }, {
                        value = false to null
                        userFeedback.value = UserFeedback(
                            context.getString(R.string.error_removing_roster_member, rosterMember.firstName),
                            true
                        )
                    })
            )
        }
    }

    /**
     * Returns the repository Single unchanged. The Throws annotation only tells Java callers that
     * a JSONException may be thrown.
     */
    @Throws(JSONException::class)
    private fun editInvitationEmailFlowable(email: String): Single<ResultModel<TeamInvite>> =
        repository.editInvitationEmail(memberId, email)

    @Throws(JSONException::class)
    private fun inviteMemberFlowable(email: String): Single<ResultModel<TeamInvite>> =
        repository.inviteMember(email)
    private fun resendInvitationFlowable(): Single<ResultModel<TeamInvite>> = repository.resendInvitation()

    /**
     * The progress indicator is switched on by emailUpdated before this runs, and doFinally
     * switches it off after success or error. On success, the returned TeamInvite is saved locally
     * through updateInvitationStatus.
     */
    @Throws(JSONException::class)
    private fun inviteMember(email: String) {
        onClearedDisposable.add(
            inviteMemberFlowable(email)
                .doFinally { progressIndicatorLiveData.value = false to null }
                .subscribe(
                    { resultModel ->
                        updateInvitationStatus(email, resultModel)
                        userFeedback.value =
                            UserFeedback(context.getString(R.string.roster_add_email_success))
                    },
                    {
                        userFeedback.value =
                            UserFeedback(context.getString(R.string.roster_add_email_error), true)
                    }
                )
        )
    }

    /**
     * This works like inviteMember but edits the existing invite for memberId. Success and failure
     * show their own edit-specific messages.
     */
    @Throws(JSONException::class)
    private fun editInvitationEmail(email: String) {
        onClearedDisposable.add(
            editInvitationEmailFlowable(email)
                .doFinally { progressIndicatorLiveData.value = false to null }
                .subscribe(
                    { resultModel ->
                        updateInvitationStatus(email, resultModel)
                        userFeedback.value =
                            UserFeedback(context.getString(R.string.roster_edit_email_success))
                    },
                    {
                        userFeedback.value =
                            UserFeedback(context.getString(R.string.roster_edit_email_error), true)
                    }
                )
        )
    }

    /**
     * wasInvited picks the path. A member who was never invited gets a new invite sent to the
     * email, and an invited member has the invite's email edited. The same progress message is
     * shown for both.
     */
    @Throws(JSONException::class)
    fun emailUpdated(email: String) {
        progressIndicatorLiveData.value =
            true to context.getString(R.string.roster_adding_email)
        if (!rosterMember.wasInvited) {
            inviteMember(email)
        } else {
            editInvitationEmail(email)
        }
    }

    /**
     * rowPosition rises by two for each player whose stat module exists and has stat types: for
     * two such players, the total rows get 1 and 3 and the game rows get 2 and 4. Players with a
     * missing module or null stat_types are skipped without advancing it. The header and table are
     * appended whenever playerStats is non-empty, even if no rows were produced.
     */
    private fun buildStatsAndDisplay(rosterItems: MutableList<ListItem>) {
        if (statsData.playerStats.isNotEmpty()) {
            val tableItems = arrayListOf<TableDataRow>()
            var rowPosition = 0
            statsData.playerStats.forEach { player ->
                val statModule = statsData.statModules[player.stat_module_id]
                if (statModule != null) {
                    val statTypes = statModule.stat_types
                    val subseasonId = player.subseason_id
                    statTypes?.let {
                        val validStatTypes = getVisibleStatTypes(player, statTypes)
                        ++rowPosition
                        generateTotalStatRows(context, statsData, statModule, subseasonId, player, validStatTypes, tableItems, rowPosition)
                        ++rowPosition
                        generateGameStatRows(context, statsData, statModule, subseasonId, validStatTypes, tableItems, rowPosition)
                    }
                }
            }
            with(rosterItems) {
                add(SectionHeaderItem(context.getString(R.string.stats_player_title)))
                add(StatsTableItem(tableItems))
            }
        }
    }

    /**
     * This is an unchecked cast. Callers pass only results of inviteMember and
     * editInvitationEmail, which are typed as ResultModel<TeamInvite>.
     */
    private fun updateInvitationStatus(email: String, resultModel: ResultModel<*>) {
        updateInvitationStatusTS(email, resultModel.result as TeamInvite)
    }

    /**
     * The local update is not added to onClearedDisposable, and its result is only logged, so
     * failures never reach the user.
     */
    private fun updateInvitationStatusTS(email: String, teamInvite: TeamInvite) {
        repository.updateInvitation(memberId, teamInvite)
            .subscribe({
                SNLog.v(TAG, "Invitation date updated")
            }, {
                SNLog.v(TAG, "Error updating invitation data")
            })
    }

    /**
     * Rows are built in a fixed order: contact header and guardians, the pending member section,
     * the player information header, jersey, position or title, team attributes, the admin switch,
     * then stats. firstHeaderUndecided stays true until some header has been added; it is passed
     * as the second SectionHeaderItem argument so only the first header gets true. For example,
     * with no guardians and an accepted member, the Player information header receives true.
     */
    private fun createRosterItems(): List<ListItem> {
        val rosterItems = mutableListOf<ListItem>()
        var firstHeaderUndecided = true
        val guardianList = populateGuardiansList(rosterMember.rosteringPersona)
        if (guardianList.isNotEmpty()) {
            val contactInfoString = context.getString(R.string.contact_information)
            rosterItems.add(SectionHeaderItem(contactInfoString, hideTopHeader = true))
            rosterItems.addAll(guardianList)
            firstHeaderUndecided = false
        }
        firstHeaderUndecided = addMemberDetails(rosterMember, rosterItems, firstHeaderUndecided)
        rosterItems.add(SectionHeaderItem(context.getString(R.string.player_information), firstHeaderUndecided))
        addJerseyDetails(rosterMember, rosterItems)
        addPositionToDetails(rosterMember, rosterItems)
        addAttributesToDetails(rosterMember, rosterItems)
        addAdminToDetails(rosterMember, rosterItems)
        buildStatsAndDisplay(rosterItems)
        return rosterItems
    }

    /**
     * A section is added only for admin viewers of a member whose invite is not accepted. The
     * status reads pending or not sent, resend is offered only while pending, and the action reads
     * add for a never-invited member or edit otherwise. The returned flag is false once this
     * header has been added.
     */
    private fun addMemberDetails(
        rosterMember: RosterMemberModel,
        rosterItems: MutableList<ListItem>,
        firstHeaderUndecided: Boolean
    ): Boolean {
        var firstHeaderStillUndecided = firstHeaderUndecided
        if (teamPermissions.admin && !rosterMember.isInviteAccepted) {
            rosterItems.add(
                SectionHeaderItem(
                    context.getString(R.string.pending_member),
                    firstHeaderStillUndecided
                )
            )
            firstHeaderStillUndecided = false
            val pendingData = PendingData()
            pendingData.inviteStatus =
                if (rosterMember.isInvitePending)
                    context.getString(R.string.roster_status_pending)
                else
                    context.getString(R.string.roster_status_not_sent)
            pendingData.resendInviteShow = rosterMember.isInvitePending
            pendingData.email = rosterMember.inviteEmail.orDefault(defaultValue)
            pendingData.emailActionText =
                if (!rosterMember.wasInvited)
                    context.getString(R.string.roster_email_add)
                else
                    context.getString(R.string.roster_email_edit)
            rosterItems.add(pendingData)
        }
        return firstHeaderStillUndecided
    }

    /**
     * This row is added only for players with a non-blank jersey number; staff never get it.
     */
    private fun addJerseyDetails(rosterMember: RosterMemberModel, rosterItems: MutableList<ListItem>) {
        if (rosterMember.isPlayer && !rosterMember.jerseyNumber.isNullOrBlank()) {
            rosterItems.add(
                AttributeViewItem(
                    context.getString(R.string.hint_player_jersey),
                    rosterMember.jerseyNumber.orDefault(defaultValue),
                    true
                )
            )
        }
    }

    /**
     * For a player, positions are joined with a slash, so ["Forward","Midfield"] becomes
     * "Forward/Midfield", and null positions go through orDefault(defaultValue). For anyone else,
     * the title is shown under the coach title hint.
     */
    private fun addPositionToDetails(
        rosterMember: RosterMemberModel,
        rosterItems: MutableList<ListItem>
    ) {
        rosterItems.add(
            if (rosterMember.isPlayer) {
                AttributeViewItem(
                    context.getString(R.string.hint_position),
                    rosterMember.positions?.joinToString("/").orDefault(defaultValue),
                    true
                )
            } else {
                AttributeViewItem(
                    context.getString(R.string.hint_coach_title),
                    rosterMember.title.orDefault(defaultValue),
                    true
                )
            }
        )
    }

    /**
     * The team's player or coach variables are chosen by member type, and nothing is added when
     * nginTeam is null. Attributes whose name exactly equals "Date of Birth" or "Gender" are
     * skipped, and each remaining value is read from metadataAttrs by that name.
     */
    private fun addAttributesToDetails(rosterMember: RosterMemberModel, rosterItems: MutableList<ListItem>) {
        val attributes = if (rosterMember.isPlayer)
            nginTeam?.player_variables
        else
            nginTeam?.coach_variables
        attributes?.forEach {
            it.name?.let { name ->
                if (name != "Date of Birth" && name != "Gender") {
                    rosterItems.add(
                        AttributeViewItem(
                            name,
                            rosterMember.metadataAttrs
                                ?.getValue(name).orDefault(defaultValue),
                            true
                        )
                    )
                }
            }
        }
    }

    /**
     * The admin switch appears only when the viewer is an admin and the member is staff. The blank
     * header only adds visual separation.
     */
    private fun addAdminToDetails(
        rosterMember: RosterMemberModel,
        rosterItems: MutableList<ListItem>
    ) {
        if (teamPermissions.isAdmin() && rosterMember.isStaff) {
            // separate the coach info and admin permission widget
            rosterItems.add(SectionHeaderItem(""))
            rosterItems.add(AdminData(rosterMember.isAdmin))
        }
    }

    /**
     * The analytics event fires as soon as the request is subscribed, whether the resend later
     * succeeds or fails.
     */
    private fun resendInviteClicked() {
        progressIndicatorLiveData.value =
            true to context.getString(R.string.roster_resending_invite)
        onClearedDisposable.add(
            resendInvitationFlowable()
                .doFinally { progressIndicatorLiveData.value = false to null }
                .subscribe(
                    {
                        userFeedback.value = UserFeedback(
                            context.getString(R.string.roster_resend_invite_success)
                        )
                    },
                    {
                        userFeedback.value =
                            UserFeedback(context.getString(R.string.roster_resend_invite_error), true)
                    }
                )
        )
        rosterAnalytics.detailsResendInvite()
    }

    /**
     * Each branch emits a message-and-title pair, with the message first. A never-invited member
     * gets add wording; otherwise it is edit wording, and each branch logs its own analytics
     * event.
     */
    private fun editEmailClicked() {
        if (!rosterMember.wasInvited) {
            launchEditEmailLiveData.value = context.getString(R.string.roster_add_email_message) to
                    context.getString(R.string.roster_add_email_dialog_title, rosterMember.firstName)
            rosterAnalytics.detailsAddEmail()
        } else {
            launchEditEmailLiveData.value = context.getString(R.string.roster_edit_email_message) to
                    context.getString(R.string.roster_edit_email_dialog_title, rosterMember.firstName)
            rosterAnalytics.detailsEditEmail()
        }
    }

    /**
     * The displayed email string is passed as is, so an owner or guardian with no email hands the
     * defaultValue placeholder to the email launcher.
     */
    private fun emailClicked(guardian: GuardiansListData) {
        ExternalUrlUtils.launchEmailTo(context, guardian.emailAddress)
        rosterAnalytics.launchEmailApp()
    }

    private fun phoneClicked(guardian: GuardiansListData) {
        // The length counts characters of the display-formatted string, including any formatting.
        // Shorter values return before the dialer opens or analytics is logged.
        if (guardian.phoneNumber.length < 8) return // a minimum phone number length would be 8 digits
        ExternalUrlUtils.launchPhonecallTo(context, guardian.phoneNumber)
        rosterAnalytics.launchPhoneApp()
    }

    /**
     * The early return fires only when both guardian lists are non-null and empty and there is no
     * owner email. Null lists fail the isEmpty check, so a persona with null lists and a blank
     * email still gets an owner row. Otherwise the owner is always first, then accepted guardians,
     * then pending ones.
     */
    private fun populateGuardiansList(rosteringPersona: RosteringPersona?): List<GuardiansListData> {
        // check to see if we have any guardians first
        if (rosteringPersona == null || !showGuardianInfo || (rosteringPersona.guardians?.isEmpty() == true && rosteringPersona.pendingGuardians?.isEmpty() == true && rosteringPersona.ownerPrimaryEmail.isNullOrBlank()))
            return listOf<GuardiansListData>()

        val guardianList = arrayListOf<GuardiansListData>()

        // add primary contact first
        guardianList.add(populateOwnerGuardian(rosteringPersona))

        // add all the actual guardians
        rosteringPersona.guardians?.forEach { guardian ->
            val item = populateCommonGuardiansData(guardian)
            // The private-contact status appears only to non-admin viewers, and only for guardians
            // who chose not to share contact information.
            item.statusVisibility = statusIsVisibleAccordingToShowCI(item.showContactInfo)
            if (item.statusVisibility) {
                item.status = context.getString(R.string.contact_information_private)
            }
            guardianList.add(item)
        }

        //also add all the pending guardians
        if (teamPermissions.admin || userIsAGuardian(guardianList)) {
            rosteringPersona.pendingGuardians?.forEach { guardian ->
                val item = populateCommonGuardiansData(guardian)
                item.statusVisibility = true
                item.status = context.getString(R.string.roster_guardian_status_pending)
                // This keeps the resend spinner visible across the list rebuilds that
                // resendGuardianInvite triggers before and after its request.
                item.showInviteProgress = resendProgressSet.contains(item.listItemId)
                item.isPendingGuardian = true
                guardianList.add(item)
            }
        }
        return guardianList
    }

    /**
     * Missing name parts become empty strings, and a blank email becomes defaultValue. Each link
     * color is chosen by comparing the shown text with defaultValue. Only the first phone number
     * is used, and the self flag comes from the roster member rather than from the persona.
     */
    private fun populateOwnerGuardian(rosteringPersona: RosteringPersona): GuardiansListData {
        return GuardiansListData().apply {
            id = rosteringPersona.ownerPersonaId
            isOwner = true
            fullName = rosteringPersona.ownerFullName ?: ""
            firstName = rosteringPersona.ownerFirstName ?: ""
            lastName = rosteringPersona.ownerLastName ?: ""
            val ownerEmail = rosteringPersona.ownerPrimaryEmail
            emailAddress = if (ownerEmail.isNullOrBlank()) defaultValue else ownerEmail
            emailColor = if (emailAddress == defaultValue) linkEmptyColor else linkColor
            // only the first phone number is shown, if it is not blank
            val num = if (!rosteringPersona.ownerPhoneNumbers.isNullOrEmpty() &&
                !rosteringPersona.ownerPhoneNumbers?.first()?.number.isNullOrBlank())
                rosteringPersona.ownerPhoneNumbers?.first()?.number
            else
                null
            phoneNumber = Format.convertPhoneNumberForDisplay(num, defaultValue)
            phoneNumberColor =  if (phoneNumber == defaultValue) linkEmptyColor else linkColor
            showContactInfo = rosteringPersona.showContactInformation
            statusVisibility = statusIsVisibleAccordingToShowCI(showContactInfo)
            if (statusVisibility) {
                status = context.getString(R.string.contact_information_private)
            }
            imageUrl = rosteringPersona.ownerCroppedIconUrl ?: ""
            isSelfPersona = rosterMember.isRosteringPersonaSelf
        }
    }

    private fun populateCommonGuardiansData(guardian: RosterGuardian): GuardiansListData {
        return GuardiansListData().apply {
            // A positive userId is preferred. A guardian with userId 0 gets personaListenerId, and
            // that id is what userIsAGuardian compares against profile ids.
            id = if (guardian.userId>0) guardian.userId else guardian.personaListenerId
            isOwner = false
            val personalEmail = guardian.primaryEmail

            // Without a full name, the raw primary email is shown as the name, or an empty string
            // if that is null too.
            fullName = guardian.fullName?: personalEmail.orEmpty()
            firstName =  guardian.firstName ?: ""
            lastName =  guardian.lastName ?: ""

            emailAddress = if (personalEmail.isNullOrBlank()) defaultValue else personalEmail
            emailColor = if (emailAddress == defaultValue) linkEmptyColor else linkColor

            // only the first phone number is shown, if it is not blank
            val num = if (!guardian.phoneNumbers.isNullOrEmpty() &&
                !guardian.phoneNumbers?.first()?.number.isNullOrBlank())
                guardian.phoneNumbers?.first()?.number
            else
                null
            phoneNumber = Format.convertPhoneNumberForDisplay(num, defaultValue)
            phoneNumberColor = if (phoneNumber == defaultValue) linkEmptyColor else linkColor

            showContactInfo = guardian.showContactInformation
            imageUrl = guardian.getCroppedIconUrl() ?: ""
        }
    }

    /**
     * For an admin viewer this is always false. For a non-admin viewer it is true exactly when the
     * guardian hides contact information.
     */
    private fun statusIsVisibleAccordingToShowCI(showCI: Boolean): Boolean {
        return !teamPermissions.admin && !showCI
    }

    /**
     * Returns true when any loaded user profile id equals any listed guardian id. An empty profile
     * list always gives false.
     */
    private fun userIsAGuardian(guardianList: List<GuardiansListData>): Boolean {
        val userPersonaId = userProfiles.map { it.id }.toSet()
        val guardianIds = guardianList.map { it.id }.toSet()
        return userPersonaId.intersect(guardianIds).isNotEmpty()
    }

    /**
     * The guardian's id is added and the list rebuilt so its row shows a spinner. doFinally
     * removes the id and rebuilds again after either outcome. Two analytics events are sent, one
     * before and one after subscribing.
     */
    private fun resendGuardianInvite(guardian: GuardiansListData) {
        analyticsUtils.sendActionEvent("Press", "Guardians", "Resend")
        resendProgressSet.add(guardian.listItemId)
        updateRosterList()
        onClearedDisposable.add(repository.resendGuardianInvite(guardian)
            .doFinally {
                resendProgressSet.remove(guardian.listItemId)
                updateRosterList()
            }
            .subscribe(
                { userFeedback.value = UserFeedback(context.getString(R.string.success_resend_guardian_invite)) },
                { userFeedback.value = UserFeedback(context.getString(R.string.error_resend_guardian_invite), true) }
            ))
        rosterAnalytics.resendGuardianInvite()
    }

    /**
     * An invisible FAB is returned when the viewer is not an admin or the member type is null. The
     * menu starts as remove, then edit; add guardian is inserted at index 0 when allowed, giving
     * add, remove, edit.
     */
    private fun setupFab(): FabData {
        if (!displayFab)
            return FabData(false, 0)

        // Only a type exactly equal to "player" gets the player wording. Any other non-null type
        // uses the staff wording.
        val removeTitle = context.getString(if (rosterMember.type == "player") R.string.remove_roster_player else R.string.remove_roster_staff)

        val fabMenuItems = mutableListOf(
            FabMenuItem(
                R.drawable.ic_delete_black_24dp,
                removeTitle,
                optionAction = {
                    showRemoveDialogWarning(removeTitle)
                }
            ),
            FabMenuItem(
                R.drawable.ic_edit_black,
                context.getString(R.string.edit_roster_info),
                optionAction = {
                    navigateToRosterCrud()
                }
            )
        )
        if (rosterMember.canInviteGuardian) {
            fabMenuItems.add(0, FabMenuItem(
                R.drawable.ic_add_black,
                context.getString(R.string.account_add_guardian),
                optionAction = {
                    navigateToGuardianInvite()
                }
            ))
        }

        return FabData(
            displayFab,
            R.drawable.ic_edit_black,
            { rosterAnalytics.playerDetailsFab() },
            fabMenuItems
        )
    }

    private fun showRemoveDialogWarning(removeTitle: String) {
        // A null first name becomes an empty string in the dialog pair. The second value is the
        // same remove title shown in the menu.
        showRemoveDialogLiveData.value = (rosterMember.firstName ?: "") to removeTitle
        rosterAnalytics.fabRemovePlayer()
    }

    /**
     * The guardian invite screen is opened for the member's persona as a roster persona. A null
     * roster id is sent as an empty string.
     */
    private fun navigateToGuardianInvite() {
        val action = RosterDetailFragmentDirections.actionRosterDetailFragmentToGuardianInviteFragment()
        action.teamId = teamId
        action.profileId = rosterMember.personaId
        action.isRosterPersona = true
        action.rosterId = rosterMember.id ?: ""
        launchDirectionsLiveEvent.value = action
        rosterAnalytics.fabAddGuardian()
    }

    /**
     * The roster edit screen is opened in edit mode with this screen's teamId, memberId and
     * seasonId. A null member type is sent as an empty string.
     */
    private fun navigateToRosterCrud() {
        val action = RosterDetailFragmentDirections.actionRosterDetailFragmentToRosterCrudFragment()
        action.teamId = teamId
        action.memberType = rosterMember.type ?: ""
        action.rosterId = memberId
        action.seasonId = seasonId
        action.crudAction = "edit"
        launchDirectionsLiveEvent.value = action
        rosterAnalytics.fabEditInfo()
    }

    private val displayFab: Boolean
        get() = teamPermissions.admin && rosterMember.type != null

    val showGuardianInfo: Boolean
        get() = true

    /**
     * The whole list is rebuilt from the current fields. postValue is used because this also runs
     * from doFinally, which may be off the main thread. Several posts made before the main thread
     * runs keep only the last one.
     */
    private fun updateRosterList() {
        val rosterItems = createRosterItems()
        rosterDataLiveData.postValue(
            ViewModelResource.Success(
                ViewData(
                    member = rosterMember,
                    memberItems = rosterItems,
                    displayChoosePhoto = teamPermissions.admin
                )
            )
        )
    }

    /**
     * The screen state posted on success. displayChoosePhoto mirrors the viewer's admin flag, and
     * memberItems is the list from createRosterItems.
     */
    data class ViewData(
        val member: RosterMemberModel,
        val memberItems: List<ListItem> = emptyList(),
        val displayChoosePhoto: Boolean = false,
        val tempImageUri: Uri? = null
    )
}
