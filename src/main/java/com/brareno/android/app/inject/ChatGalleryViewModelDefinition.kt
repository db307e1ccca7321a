/*
 * Creates a ChatGalleryViewModel from the caller's Koin parameters. The object is the factory
 * function that a module definition invokes.
 */
package com.brareno.android.app.inject

import com.brareno.android.app.messaging.chat.gallery.ChatGalleryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChatGalleryViewModelDefinition :
    Function2<Scope, DefinitionParameters, ChatGalleryViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChatGalleryViewModel {
        // Parameters are read by position, so callers must pass bucket first and path second.
        val (bucket: String, path: String) = parameters
        return ChatGalleryViewModel(bucket, path)
    }
}
