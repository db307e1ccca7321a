/*
 * Holds a single shared composable that shows the default loading-more indicator.
 */
package io.getstream.chat.android.compose.ui.messages.list

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$MessagesKt` {
  internal val `lambda-1`: @Composable () -> Unit = { DefaultMessagesLoadingMoreIndicator() }
}
