/*
 * Serializable holder for one chat image's thumbnail, preview and content values.
 */
package com.brareno.android.app.messaging.chat.media

import java.io.Serializable

data class ChatImageData(val thumbnailUrl: String? = null, val previewImage: String? = null, val contentUrl: String? = null): Serializable
