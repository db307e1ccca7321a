/*
 * Drives a team search screen: typed text is debounced before querying, Enter queries at once, and
 * results build up page by page into one list exposed as LiveData. cancelLoading gates any new
 * query text: it cancels the pending delay and the running request, clears paging and cached
 * results, and returns false when the text is unchanged. doSearch sends each request under a fresh
 * request id, appends teams and list rows on success, and steps the page back on failure. Pressing
 * a result opens the team screen and reports the query, team id and 1-based position.
 */
package com.brareno.android.app.search

import android.content.Context
import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brareno.android.app.R
import com.brareno.android.app.team.TeamActivity
import com.brareno.android.core.api.realm.models.v3.Team
import com.brareno.android.core.base.BaseViewModel
import com.brareno.android.core.base.SingleLiveEvent
import com.brareno.android.core.base.UserFeedback
import com.brareno.android.core.list.ListEvent
import com.brareno.android.core.list.ListItem
import com.brareno.android.utils.logging.SNLog

import java.util.UUID

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchViewModel : BaseViewModel() {
    
    companion object {
        private val TAG = SearchViewModel::class.java.simpleName

        /**
         * Debounce in milliseconds: a text change only searches after a full second with no newer
         * change, since each newer change cancels the pending job.
         */
        private const val DELAY_SEARCH_TIME = 1000L
        /**
         * Shorter queries, e.g. "abc" with 3 chars, show the empty zero state instead of calling
         * the repository.
         */
        private const val MIN_SEARCH_CHARS = 4

        /**
         * Codes posted once through actionLiveEvent for the view to act on.
         */
        const val CLEAR_SEARCH_ACTION = 1
        const val RESET_ADAPTER_ACTION = 2
        const val RESET_INFINITE_LOADING = 3
    }

    val searchResultsLiveData = MutableLiveData<List<ListItem>>()
    val actionLiveEvent = SingleLiveEvent<Int>()
    val clearSearchVisibleLiveData = MutableLiveData<Boolean>()

    private val searchRepo by lazy { getKoin().get<SearchRepository>() }
    private val context by lazy { getKoin().get<Context>() }

    /**
     * Both lists grow in step across pages: teamResults is searched for the pressed team,
     * searchResults is what the list shows.
     */
    private val searchResults = mutableListOf<ListItem>()
    private val teamResults = mutableListOf<Team>()

    /**
     * Regenerated for every request, including later pages, and sent with the press analytics
     * event.
     */
    private var requestId = ""
    private var resultsPage = 1
    private var searchQuery: String? = null
    private var delayJob: Job? = null
    private var cancelSearch: (() -> Unit)? = null
    private var searchInProgress = false
    private var allPagesLoaded = false

    private val noResultsZeroState by lazy {
        SearchZeroState("no results", R.string.search_no_result_state_title,
            R.string.search_no_result_state, R.drawable.ic_no_result)
    }

    private val emptyZeroState by lazy {
        SearchZeroState("empty", R.string.search_empty_state_title,
            R.string.search_empty_state, R.drawable.ic_search)
    }

    init {
        searchResultsLiveData.value = listOf(emptyZeroState)
    }

    fun handleSearchTextChanged(text: String) {
        // Unchanged text returns false, leaving any pending or running search alone.
        if (cancelLoading(text)) {
            delayJob = viewModelScope.launch {
                delay(DELAY_SEARCH_TIME)
                doSearch(text)
            }
        }
    }

    fun userPressedEnter(text: String) {
        if (cancelLoading(text)) doSearch(text)
    }

    fun clearPressed() {
        cancelLoading("")
        actionLiveEvent.value = CLEAR_SEARCH_ACTION
        searchResultsLiveData.value = listOf(emptyZeroState)
    }

    /**
     * Skipped while a request runs, so repeated scroll callbacks cannot ask for the same page
     * twice.
     */
    fun loadMoreResults() {
        if (!searchInProgress && !allPagesLoaded) {
            resultsPage++
            doSearch(searchQuery ?: "")
        }
    }

    override fun handleListItemEvent(event: ListEvent) {
        (event as? SearchTeamItemHolder.ItemPressed)?.let { pressed ->
            teamResults.firstOrNull { it.id == pressed.data.id }?.let { teamResult ->
                searchRepo.storeTeam(teamResult)
                // Adapter positions start at 0, so the first row reports index 1.
                val index = pressed.position + 1
                val intent = Intent(context, TeamActivity::class.java)
                intent.putExtra("team_id", teamResult.id)
                launchIntentLiveEvent.value = intent
                searchRepo.sendSearchRelevancy(searchQuery ?: "", pressed.data.id, index)
                    .subscribe({}, { SNLog.w(TAG, "Search relevancy not sent: $it") })

                analyticsUtils.sendActionEvent("Team", "View")
                analyticsUtils.sendActionEvent("$index - Press", "Team_Search", requestId, index.toLong())
            }
        }
    }

    private fun doSearch(checkText: String) {
        SNLog.v(TAG, "Searching:$checkText,page=$resultsPage")
        // Only the list is reset here; paging state stays as cancelLoading left it.
        if (checkText.isBlank() || checkText.length < MIN_SEARCH_CHARS) {
            searchResultsLiveData.value = listOf(emptyZeroState)
        } else {
            requestId = UUID.randomUUID().toString()
            searchInProgress = true
            progressIndicatorLiveData.value = true to null
            val searchRequest = searchRepo.loadSearchResults(checkText, resultsPage, requestId)
                .doFinally {
                    searchInProgress = false
                    progressIndicatorLiveData.value = false to null
                }.subscribe({
                    teamResults += it.result
                    searchResults += toSearchTeamList(it.result)
                    // Missing metadata counts as not the last page, so more pages can still be
                    // requested.
                    allPagesLoaded = it.metadata?.pagination?.last_page ?: false

                    // Later pages append, so this is empty only when no page so far returned any
                    // team.
                    if (searchResults.isEmpty()) {
                        searchResultsLiveData.value = listOf(noResultsZeroState)
                    } else {
                        searchResultsLiveData.value = searchResults.toList()
                    }
                }, {
                    // With nothing shown, searchQuery becomes "" so the same text passes
                    // cancelLoading again and retries; with rows shown, the view resets infinite
                    // loading so scrolling can retry.
                    if (searchResults.isEmpty()) {
                        searchQuery = ""
                    } else {
                        actionLiveEvent.value = RESET_INFINITE_LOADING
                    }
                    // Undoes the increment so the next loadMoreResults asks for the same page; a
                    // failed first page drops to 0, but cancelLoading sets 1 before the next
                    // query.
                    resultsPage--
                    hideKeyboardLiveEvent.value = true
                    userFeedback.value = UserFeedback(context.getString(R.string.error_with_search), true)
                })
            // Only the latest request is held, for cancelLoading and onCleared to dispose.
            cancelSearch = { searchRequest.dispose() }
        }
    }

    private fun cancelLoading(checkText: String) : Boolean {
        if (checkText != searchQuery) {
            delayJob?.cancel()
            cancelSearch?.invoke()
            // The clear button shows only for non-blank text.
            clearSearchVisibleLiveData.value = checkText.isNotBlank()
            actionLiveEvent.value = RESET_ADAPTER_ACTION
            searchQuery = checkText
            searchResults.clear()
            teamResults.clear()
            resultsPage = 1
            allPagesLoaded = false
            return true
        }
        return false
    }

    /**
     * Disposing stops the callbacks from posting to LiveData after the ViewModel is cleared.
     */
    override fun onCleared() {
        cancelSearch?.invoke()
        super.onCleared()
    }

    private fun toSearchTeamList(teamList: List<Team>): List<SearchTeamItem> =
        teamList.map {
            // Null id, name and sport become empty strings; the other fields pass through as they
            // are.
            SearchTeamItem(it.id ?: "",
                it.name ?: "",
                it.siteName,
                it.leagueName,
                it.teamLogo,
                it.teamColor,
                it.sport ?: "")
        }
}
