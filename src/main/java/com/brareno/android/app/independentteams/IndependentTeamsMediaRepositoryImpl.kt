/*
 * Uploads a team logo through the inherited media upload flow and then records it against the
 * team. uploadTeamLogoPicture passes this repository's teamId and the image to uploadMediaPicture.
 * The onS3LoadComplete override sets the logo through the team service and then reloads the team
 * store.
 */
package com.brareno.android.app.independentteams

import android.net.Uri
import com.brareno.android.app.media.MediaRepository
import com.brareno.android.core.api.realm.models.v2.ThumbnailSet
import com.brareno.android.core.api.retrofit.RetrofitManager
import com.brareno.android.core.api.retrofit.RetrofitTeamService
import com.brareno.android.core.api.retrofit.models.IndependentTeamLogoKey
import com.brareno.android.core.repositories.stores.MyTeamsDataStore
import io.reactivex.Single

class IndependentTeamsMediaRepositoryImpl(val teamId: String) : MediaRepository(), IndependentTeamsMediaRepository {

    /**
     * Resolved lazily from the Koin root scope on first use, as is the store below.
     */
    private val retrofitManager: RetrofitManager by getKoin().rootScope.inject()

    private val myTeamsDataStore: MyTeamsDataStore by getKoin().rootScope.inject()

    override fun uploadTeamLogoPicture(imageUri: Uri): Single<ThumbnailSet> {
        return uploadMediaPicture(teamId, imageUri)
    }

    /**
     * Emits an empty ThumbnailSet only after the logo update and the forced refetch have both
     * succeeded; the server's reply is discarded.
     */
    override fun onS3LoadComplete(mediaId: String, encodedMediaKey: String): Single<ThumbnailSet> {
        return retrofitManager.retrofit.create(RetrofitTeamService::class.java)
            .updateTeamLogo(mediaId, IndependentTeamLogoKey(encodedMediaKey))
            .flatMap { myTeamsDataStore.fetch(true).map { ThumbnailSet() } }
            // The wrapped throwable is not rethrown; the original error propagates downstream.
            .doOnError { Throwable(it.cause) }
    }
}
