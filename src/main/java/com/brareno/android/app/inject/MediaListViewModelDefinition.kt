/*
 * Koin factory that builds a MediaListViewModel from a media key, an Intent and a Bundle, all
 * passed when it injects.
 */
package com.brareno.android.app.inject

import android.content.Intent
import android.os.Bundle

import com.brareno.android.app.team.media.list.fragment.MediaListViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MediaListViewModelDefinition : (Scope, DefinitionParameters) -> MediaListViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MediaListViewModel {
        // The three parameters are read by position in this order: the String key, then the
        // Intent, then the Bundle.
        val (mediaKey: String, intent: Intent, bundle: Bundle) = parameters
        return MediaListViewModel(mediaKey, intent, bundle)
    }
}
