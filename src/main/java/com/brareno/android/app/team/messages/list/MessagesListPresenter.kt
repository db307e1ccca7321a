/*
 * Adds page-specific behaviour on top of the base messages list presenter by forwarding its
 * callbacks to the view, cast to MessagesListContract.View. It sets the subtitle at construction,
 * passes the team ids on team load, and shows the menu once alert preferences arrive.
 */
package com.brareno.android.app.team.messages.list

import com.brareno.android.app.R
import com.brareno.android.app.team.base.BaseTeamContract
import com.brareno.android.core.api.realm.models.v2.AlertPreference

open class MessagesListPresenter(view: BaseTeamContract.View) :
    BaseMessagesListPresenter(view)
{
    /**
     * The view is re-cast on every read, so a null view makes each call below a no-op.
     */
    private val messagesView: MessagesListContract.View?
        get() = view as MessagesListContract.View?

    init {
        messagesView?.setPageSubtitle(R.string.messages)
    }

    override fun onOpenCreateMessage() {
        messagesView?.openCreateMessage()
    }

    override fun onTeamLoaded() {
        messagesView?.setNginTeamAttributes(nginTeamId, nginTeamInstanceId)
    }

    override fun onAlertPreferencesLoaded(alertPreferences: List<AlertPreference>) {
        // Only the arrival of the preferences matters here, and the list contents are ignored.
        messagesView?.setMenuVisibility(true)
    }
}
