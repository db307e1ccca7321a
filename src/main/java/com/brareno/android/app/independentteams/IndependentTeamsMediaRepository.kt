/*
 * Defines how a team logo image is uploaded by its Uri, emitting the resulting ThumbnailSet once.
 */
package com.brareno.android.app.independentteams

import android.net.Uri

import com.brareno.android.core.api.realm.models.v2.ThumbnailSet

import io.reactivex.Single

interface IndependentTeamsMediaRepository {
    fun uploadTeamLogoPicture(imageUri: Uri) : Single<ThumbnailSet>
}
