/*
 * Handles a news push in three steps: it fetches the news item from the API, stores it in Realm
 * tagged with the team id, and then asks the base handler to display the notification.
 * checkAndDisplayNotification runs on both success and error, so a failed fetch still reaches it.
 */
package com.brareno.android.app.fcm.notifications

import android.content.Context
import com.brareno.android.app.fcm.payloads.NewsFcmPayload
import com.brareno.android.core.api.realm.models.v1.News
import com.brareno.android.core.api.rx.ApiSingleObserver
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v1.NewsEndPoint
import com.brareno.android.utils.extensions.RealmInteractor
import com.brareno.android.utils.extensions.executeRealmAsyncTransaction
import com.brareno.android.utils.logging.SNLog

class NewsNotificationHandler(context: Context, val payload: NewsFcmPayload) : BaseNotificationHandler(context,
    payload), RealmInteractor{

    override fun loadData() {
        SNLog.v(TAG, "loadNews")
        // If nginTeamId is null, no request is made and this method never calls
        // checkAndDisplayNotification.
        payload.nginTeamId?.toInt()?.let { teamId ->
            val newsEndPoint = NewsEndPoint(teamId)
            newsEndPoint.setId(payload.newsId)
            // The endpoint does not store the model itself. onSuccess writes it instead, so teamId
            // can be set on it before the write.
            newsEndPoint.doNotStoreModel()
            RxApi.createSingle(newsEndPoint).subscribe(object: ApiSingleObserver<News>() {
                override fun onSuccess(news: News) {
                    SNLog.v(TAG, "loadNews onSuccess")
                    executeRealmAsyncTransaction { realm ->
                        news.teamId = teamId
                        realm.copyToRealmOrUpdate(news)
                    }
                    checkAndDisplayNotification()
                }

                override fun onError(e: Throwable) {
                    SNLog.e(TAG, "loadNews onError")
                    checkAndDisplayNotification()
                }
            })
        }
    }

    companion object {
        private val TAG = NewsNotificationHandler::class.java.simpleName
    }
}
