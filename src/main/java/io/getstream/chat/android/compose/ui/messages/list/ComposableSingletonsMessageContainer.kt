/*
 * Holds one shared composable lambda per message list item state type, so the same function
 * instances can be reused wherever a default renderer is needed. Three forward the state to a
 * default content composable; two render nothing.
 */
package io.getstream.chat.android.compose.ui.messages.list

import androidx.compose.runtime.Composable
import io.getstream.chat.android.ui.common.state.messages.list.DateSeparatorItemState
import io.getstream.chat.android.ui.common.state.messages.list.EmptyThreadPlaceholderItemState
import io.getstream.chat.android.ui.common.state.messages.list.SystemMessageItemState
import io.getstream.chat.android.ui.common.state.messages.list.ThreadDateSeparatorItemState
import io.getstream.chat.android.ui.common.state.messages.list.TypingItemState

internal object `ComposableSingletons$MessageContainerKt` {
  /**
   * Passes the item state straight through, adding no modifier or other arguments; the two lambdas
   * below follow the same shape.
   */
  internal val `lambda-1`: @Composable (DateSeparatorItemState) -> Unit =
      { DefaultMessageDateSeparatorContent(it) }

  internal val `lambda-2`: @Composable (ThreadDateSeparatorItemState) -> Unit =
      { DefaultMessageThreadSeparatorContent(it) }

  internal val `lambda-3`: @Composable (SystemMessageItemState) -> Unit =
      { DefaultSystemMessageContent(it) }

  // Typing items render nothing by default.
  internal val `lambda-4`: @Composable (TypingItemState) -> Unit = { }

  // Empty thread placeholders render nothing by default.
  internal val `lambda-5`: @Composable (EmptyThreadPlaceholderItemState) -> Unit = { }
}
