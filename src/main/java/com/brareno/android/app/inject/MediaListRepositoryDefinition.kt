package com.brareno.android.app.inject

import com.brareno.android.app.team.media.list.fragment.MediaListRepository
import com.brareno.android.app.team.media.list.fragment.MediaListRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MediaListRepositoryDefinition :
    Function2<Scope, DefinitionParameters, MediaListRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MediaListRepository {
        // The parameters are positional: team id, media type, then the gallery and game ids.
        // The last two may be null, but their positions must still be passed.
        val (teamId: String, mediaType: Int, galleryId: Int?, gameId: Int?) = parameters

        return MediaListRepositoryImpl(
            teamId = teamId,
            mediaType = mediaType,
            galleryId = galleryId,
            gameId = gameId,
        )
    }
}
