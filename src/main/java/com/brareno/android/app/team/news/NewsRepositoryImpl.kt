/*
 * Streams a team's news from two sources. Each getData subscription may start an API fetch, then
 * emits the news already stored in Realm for the team. A successful fetch emits the fresh list and
 * replaces the stored news with it, and a failed fetch ends the stream with the error.
 */
package com.brareno.android.app.team.news

import com.brareno.android.core.api.realm.models.v1.News
import com.brareno.android.core.api.rx.ApiSingleObserver
import com.brareno.android.core.api.rx.RxApi
import com.brareno.android.core.api.rx.config.v1.NewsEndPoint
import com.brareno.android.core.base.BaseRepository
import com.brareno.android.core.repositories.stores.TeamDataStore
import com.brareno.android.utils.extensions.executeRealmAsyncTransaction
import com.brareno.android.utils.extensions.findAll
import com.brareno.android.utils.extensions.findFirst
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import org.koin.core.KoinComponent

class NewsRepositoryImpl(teamId: String) : BaseRepository(), NewsRepository, KoinComponent {

    /**
     * Resolved once at construction from the team store. An unknown team gives 0, which then
     * drives both the Realm queries and the endpoint.
     */
    internal var nginTeamId = getKoin().rootScope.get<TeamDataStore>().getAndRun(TeamDataStore.Key(teamId)) {
        it?.nginTeamId ?: 0
    }

    /**
     * Holds the emitter of the latest subscription. The API callbacks read it, so it must be set
     * before getNewsFromApi runs.
     */
    private lateinit var emitter: ObservableEmitter<List<News>>

    override fun getData(useCache: Boolean, refreshFromApi: Boolean): Observable<List<News>> {

        return Observable.create { emitter ->

            this.emitter = emitter

            if (refreshFromApi)
                getNewsFromApi()

            val list = News().findAll { it.equalTo("teamId", nginTeamId) }

            if (!emitter.isDisposed)
                emitter.onNext(list)

        }
    }

    private fun getNewsFromApi() {
        val point = NewsEndPoint(nginTeamId)
        point.doNotStoreModel()

        RxApi.createArraySingle(point)
            .subscribe(object : ApiSingleObserver<List<News>>() {
                override fun onSuccess(news: List<News>) {
                    if (!emitter.isDisposed)
                        emitter.onNext(news)

                    // The team's rows are deleted before the copy, so news missing from the
                    // response do not stay cached.
                    executeRealmAsyncTransaction { realm ->
                        realm.where(News::class.java)
                            .equalTo("teamId", nginTeamId)
                            .findAll().deleteAllFromRealm()

                        // Stamping teamId lets the cache query in getData and the delete above
                        // match these rows later.
                        for (newsItem in news) newsItem.teamId = nginTeamId
                        realm.copyToRealmOrUpdate(news)
                    }

                }

                override fun onError(t: Throwable) {
                    if (!emitter.isDisposed)
                        emitter.onError(t)
                }
            })
    }

    /**
     * Matches by id alone, across all teams, and returns null when nothing is stored.
     */
    override fun getNewsById(newsId: Int): News? {
        return News().findFirst { it.equalTo("id", newsId) }
    }
}
