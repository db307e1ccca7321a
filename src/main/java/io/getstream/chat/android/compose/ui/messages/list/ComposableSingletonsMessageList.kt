/*
 * Provides two shared parameterless composables: an empty one and one showing the default
 * loading-more indicator.
 */
package io.getstream.chat.android.compose.ui.messages.list

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$MessageListKt` {
  internal val `lambda-1`: @Composable () -> Unit = { }

  internal val `lambda-2`: @Composable () -> Unit = { DefaultMessagesLoadingMoreIndicator() }
}
