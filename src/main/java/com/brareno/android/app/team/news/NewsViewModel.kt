/*
 * Loads a team's news when created and turns each list the repository emits into display rows. The
 * rows are held in newsData as a loading, success, empty or failure state. The repository can emit
 * twice, once for stored news and once for fetched news, so emissions are counted and the empty
 * state waits for the second one. Row actions look the item up by id and post an intent or a
 * feedback message to the base class's live events.
 */
package com.brareno.android.app.team.news

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.brareno.android.app.R
import com.brareno.android.app.fcm.notifications.GroupedNotificationHelper
import com.brareno.android.app.team.base.BaseTeamViewModel
import com.brareno.android.app.team.comments.CommentsActivity
import com.brareno.android.app.team.comments.CommentsIntent
import com.brareno.android.app.team.media.MediaIntent
import com.brareno.android.app.team.news.detail.NewsDetailActivity
import com.brareno.android.core.api.realm.models.v1.News
import com.brareno.android.core.base.UserFeedback
import com.brareno.android.core.base.ViewModelResource
import com.brareno.android.core.intent.TeamIntent
import com.brareno.android.core.utils.ShareUtility
import com.brareno.android.utils.datetime.DateUtils
import com.brareno.android.utils.logging.SNLog
import org.koin.core.parameter.parametersOf
import java.util.Date

class NewsViewModel(teamId: String) : BaseTeamViewModel(teamId) {

    companion object {
        private val TAG = NewsViewModel::class.java.simpleName
    }

    private val rootScope = getKoin().rootScope

    private val repository: NewsRepository by lazy {
        rootScope.get<NewsRepository> {
            parametersOf(teamId)
        }
    }
    private val context: Context by lazy { rootScope.get<Context>() }
    private var numNews: Int = 0

    internal val newsData: MutableLiveData<ViewModelResource<List<NewsViewData>>> = MutableLiveData()

    init {
        // Resets this team's grouped news notification count before loading starts.
        GroupedNotificationHelper.getInstance().resetNewsGroupedNotificationsCount(teamId)
        startUp()
    }

    private fun startUp() {
        pageSubtitle.value = context.getString(R.string.news_title)

        val message = context.getString(R.string.news_getting_news)
        newsData.value = ViewModelResource.Loading(message)

        // The subscription is added to onClearedDisposable so it is disposed with the view model.
        // An API refresh is always requested.
        onClearedDisposable.add(
            repository.getData(useCache = true, refreshFromApi = true)
                .subscribe(
                    {
                        // Counts every emission, empty or not, before processing it. For example,
                        // stored news with 3 items gives Success; a fetched list that is empty
                        // then makes numNews 2, so ZeroState replaces the list.
                        numNews++
                        processNews(it)
                    },
                    {
                        processError()
                    }
                ))
    }

    private fun processNews(newsItemsFromRepo: List<News>) {
        val items = ArrayList<NewsViewData>()

        for (newsItem in newsItemsFromRepo) {
            // Missing fields fall back to defaults: an empty title, the current time for a missing
            // date, and an empty photo URL.
            val title = newsItem.title ?: ""
            val date = DateUtils.zonedDateTimeFromDate(newsItem.news_date ?: Date())
            val dateStr = DateUtils.getDateTimeFormatMedium(context, date)
            val photoUrl = newsItem.thumbnails?.thumbnailUrl ?: ""
            val id = newsItem.id
            items.add(NewsViewData(title, dateStr, photoUrl, id))
        }

        // A first empty emission leaves the Loading state in place, so an empty cache alone never
        // shows the empty state.
        if (newsItemsFromRepo.isNotEmpty()) {
            newsData.value = ViewModelResource.Success(items)
        } else if (numNews >= 2) {
            newsData.value = ViewModelResource.ZeroState()
        }
    }

    private fun processError() {
        SNLog.e(TAG, "Error getting news list from API")
        val message = context.getString(R.string.news_error_message)
        newsData.value = ViewModelResource.Failure(message)
    }

    /**
     * Does nothing if the id is not stored. A commentElementId of -1 shows a comments-disabled
     * message instead of opening comments.
     */
    internal fun commentNews(newsId: Int) {

        val newsItem = repository.getNewsById(newsId)
            ?: return

        if (newsItem.commentElementId == -1) {
            val message = context.getString(R.string.comments_disabled)
            userFeedback.value = UserFeedback(message, true)
            return
        }

        val intent = createTeamPageIntent(context, CommentsActivity::class.java)
        launchIntentLiveEvent.value = CommentsIntent.build(intent, newsItem.commentElementId)
    }

    internal fun shareNews(newsId: Int) {

        val newsItem = repository.getNewsById(newsId)
            ?: return

        // The shared text is the title, or an empty string, followed by a space and the item's
        // URL.
        val message = (newsItem.title ?: "") + " " + newsItem.url_string
        launchIntentLiveEvent.value = ShareUtility.buildShareIntent(context, message)
    }

    /**
     * Unlike the other actions, this does not look the item up; the news id is passed as the media
     * id of the detail intent.
     */
    internal fun showDetails(newsId: Int) {
        val teamIntent =
            TeamIntent.Builder().setClass(NewsDetailActivity::class.java).setTeamId(teamId).build(context)
        val intent = MediaIntent.Builder().setTeamIntent(teamIntent).setMediaId(newsId).build()
        launchIntentLiveEvent.value = intent
    }

}
